// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: the pull-down header with a title and an
// optional "last updated" time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.util.Date;

public class ClassicsHeader extends InternalClassics {
    private final TextView lastTime;

    public ClassicsHeader(Context context) {
        super(context, "下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成");
        lastTime = new TextView(context);
        addView(lastTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        if (state == STATE_FINISHED) {
            lastTime.setText("上次更新 " + DateFormat.format("MM-dd HH:mm", new Date()));
        }
    }

    public void setEnableLastTime(boolean enable) {
        lastTime.setVisibility(enable ? View.VISIBLE : View.GONE);
    }
}
