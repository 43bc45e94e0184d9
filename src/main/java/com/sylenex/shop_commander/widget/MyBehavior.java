/*
 * Extends AppBarLayout.ScrollingViewBehavior without changing it. Each override passes its
 * arguments straight to the superclass and returns that result.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MyBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * The no-argument constructor is for attaching the behaviour in code.
     */
    public MyBehavior() {
    }

    /**
     * The (Context, AttributeSet) constructor is the one CoordinatorLayout uses when a behaviour
     * is named in layout XML.
     */
    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // This and the two overrides below return or do exactly what the superclass does. Any
        // change to nested scrolling belongs in these bodies.
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
