/*
 * A LinearLayout that adds to its measured height the total height of its visible children,
 * leaving out any ViewPager or RadioGroup, and exposes that total as maxOffsetY.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * 支持的最大偏移量是子控件（不含 ViewPager、RadioGroup 及隐藏的控件）加起来的高度
 */
public class VerticalLinearLayout extends LinearLayout {

    private int maxOffsetY;

    public VerticalLinearLayout(Context context) {
        super(context);
        init();
    }

    public VerticalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with an 800 px height from the parent and visible headers of 120 and 80 px
        // beside a ViewPager, maxOffsetY is 200 and the layout is measured at exactly 1000.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int tempHeight = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE ||
                    child instanceof ViewPager || child instanceof RadioGroup) {
                continue;
            }
            // A parent height spec of 0 has mode UNSPECIFIED, so each child reports its own
            // preferred height.
            measureChildWithMargins(child, widthMeasureSpec, 0, 0, 0);
            tempHeight += child.getMeasuredHeight();
        }

        maxOffsetY = tempHeight;

        // The parent's height mode is replaced by EXACTLY.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + maxOffsetY, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This is 0 until the first measure pass and is updated by every later pass.
     */
    public int getMaxOffsetY() {
        return maxOffsetY;
    }

}
