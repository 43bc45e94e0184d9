// Stand-in for SmartRefreshLayout 1.x's classic header/footer base: a spinner and a title whose
// text follows the layout's state (pulling, ready to release, working, finished).
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class InternalClassics extends LinearLayout {
    public static final int STATE_PULL = 0, STATE_RELEASE = 1, STATE_WORKING = 2, STATE_FINISHED = 3;

    private final String[] titles;
    /**
     * Only a spinner is kept in this stub, whereas the library's classic header and footer also
     * show an arrow image while pulling.
     */
    protected final ProgressBar progress;
    protected final TextView title;

    protected InternalClassics(Context context, String... titles) {
        super(context);
        this.titles = titles;
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        title = new TextView(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_PULL);
    }

    public void setState(int state) {
        title.setText(titles[state]);
        progress.setVisibility(state == STATE_WORKING ? View.VISIBLE : View.GONE);
    }

    public void setDrawableSize(float sizeDp) {
        int size = (int) (sizeDp * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LayoutParams(size, size));
    }

    public void setTextSizeTitle(float size) {
        title.setTextSize(size);
    }
}
