/*
 * Bar that builds, in code, a clickable area at its end edge containing a close icon, sized and
 * placed from five dimension attributes of the BlankCloseBar styleable, each defaulting to 0 when
 * unset. Tapping the area finishes the activity given to setActivity, so the host has to call
 * setActivity before the user can tap.
 */
package com.sylenex.shop_commander.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public class BlankCloseBar extends FrameLayout {

    private Activity activity;

    public BlankCloseBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BlankCloseBar);

        FrameLayout iconLayout = new FrameLayout(context);
        // Index 1 sets the clickable area's width; it fills the bar's height and sits at the end
        // edge.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(array.getDimensionPixelSize(1, 0), FrameLayout.LayoutParams.MATCH_PARENT);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.END;
        iconLayout.setLayoutParams(params);

        ImageView ivClose = new ImageView(context);
        // Icon width comes from index 4 and height from index 0; indexes 3 and 2 give its top and
        // right margins.
        LayoutParams param = new LayoutParams(array.getDimensionPixelSize(4, 0), array.getDimensionPixelSize(0, 0));
        param.gravity = Gravity.END;
        param.topMargin = array.getDimensionPixelSize(3, 0);
        param.rightMargin = array.getDimensionPixelSize(2, 0);
        ivClose.setImageResource(R.mipmap.ic_close);
        iconLayout.addView(ivClose, param);

        addView(iconLayout);

        iconLayout.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                activity.finish();
            }
        });

        // Every attribute is read before this point; the array must not be used after it is
        // recycled.
        array.recycle();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
