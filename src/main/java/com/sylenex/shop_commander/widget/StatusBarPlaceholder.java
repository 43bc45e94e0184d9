/*
 * Measures to the status bar height given by StatusBarUtils, taking whatever width the parent
 * offers.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.sylenex.shop_commander.R;
import com.sylenex.utils.StatusBarUtils;

public class StatusBarPlaceholder extends View {

    public StatusBarPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);

        Drawable background = getBackground();
        // Below API level M, a pure white color background is replaced by colorDefaultStatusBar;
        // any other background, and any newer API level, keeps the color from the attributes.
        if (background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == 0xFFFFFFFF && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setBackgroundColor(getResources().getColor(R.color.colorDefaultStatusBar));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec size whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), StatusBarUtils.getHeight(getContext()));
    }

}
