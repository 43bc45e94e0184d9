/*
 * Adds a share button to the right end of the back title bar: a frame with the full height of the
 * bar holding a share icon at its right, centred vertically. Sizes and margin come from the
 * ShareBackTitleBar styled attributes and default to zero. A click anywhere on the frame, not only
 * on the icon, calls the listener set through setOnShareClickListener.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylenex.shop_commander.R;

public class ShareBackTitleBar extends BackTitleBar {
    private ImageView ivShare;
    private  FrameLayout flShare;

    public ShareBackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the numbers below are attribute indices within R.styleable.ShareBackTitleBar
        TypedArray styles=context.obtainStyledAttributes(attrs,R.styleable.ShareBackTitleBar);
        flShare=new FrameLayout(context);
        ivShare=new ImageView(context);
        ivShare.setImageResource(R.mipmap.ic_share_article);
        // Icon width and height come from attributes 3 and 0; a missing attribute gives a zero
        // size and an invisible icon.
        int iconW=styles.getDimensionPixelSize(3,0);
        int iconH=styles.getDimensionPixelSize(0,0);
        FrameLayout.LayoutParams iconParams=new FrameLayout.LayoutParams(iconW,iconH);
        iconParams.gravity=Gravity.RIGHT| Gravity.CENTER_VERTICAL;
        iconParams.rightMargin=styles.getDimensionPixelSize(2,0);
        flShare.addView(ivShare,iconParams);
        // The frame's width, from attribute 1, sets the tap area, which can be wider than the
        // icon.
        int shareW=styles.getDimensionPixelSize(1,0);
        RelativeLayout.LayoutParams flParams=new RelativeLayout.LayoutParams(shareW, ViewGroup.LayoutParams.MATCH_PARENT);
        // The frame's layout params are RelativeLayout params pinned to the parent's right edge.
        flParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        this.addView(flShare,flParams);
        // Recycled only after every attribute has been read.
        styles.recycle();
    }

    /**
     * Each call replaces the frame's click listener, so only the last listener set receives
     * clicks.
     */
    public void setOnShareClickListener(final OnShareClickListener onShareClickListener){
        flShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClickListener.onShareClicked();
            }
        });
    }

    public interface OnShareClickListener{
        void onShareClicked();
    }
}
