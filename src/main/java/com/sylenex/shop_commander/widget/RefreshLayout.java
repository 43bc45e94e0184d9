/*
 * Pull-to-refresh layout that builds its own classic header and footer in code, so layouts using
 * it need no child views for them. The header hides its last-refresh time and uses size 15 for its
 * icon and title. Load-more is switched off, so the added footer is never triggered by pulling up.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshLayout extends SmartRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Header
        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        header.setDrawableSize(15);
        header.setTextSizeTitle(15f);
        LayoutParams headerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Both indicators span the full width and wrap their own height.
        addView(header, headerLayoutParams);

        // Footer
        ClassicsFooter footer = new ClassicsFooter(context);
        LayoutParams footerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(footer, footerLayoutParams);

        // 禁用加载更多功能
        setEnableLoadMore(false);
    }
}
