package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * A new touch stops the fling of the given NestedScrollView, so the fling no longer drives the
 * app bar against the finger.
 */
public class MyCoordinatorLayout extends CoordinatorLayout {

    private NestedScrollView nestedScrollView;

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && nestedScrollView != null) {
            nestedScrollView.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
