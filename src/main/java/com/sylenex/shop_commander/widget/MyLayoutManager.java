/*
 * Records the sign of each scroll in lastScrollDelta, then reports through the listener: the first
 * child attached, each child detached with the direction of the scroll that removed it, and the
 * snapped page whenever scrolling comes to rest.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one item per page and reports pages to an OnViewPagerListener:
 * a page leaving the screen, and the page the list settles on.
 */
public class MyLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /**
     * Sign of the last scroll: positive towards the next page.
     */
    private int lastScrollDelta;

    /**
     * The orientation decides which of the two scroll overrides records the delta.
     */
    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        pagerSnapHelper.attachToRecyclerView(view);
        // Removing first keeps a re-attach from registering this manager twice, which would report
        // every page event twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // The count is 1 when the first child of an empty list appears, so init fires once each
        // time the list fills from empty.
        if (onViewPagerListener != null && getChildCount() == 1) {
            onViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (onViewPagerListener != null) {
            // Example: dy 40 gives isNext true and dy -40 gives false; a zero delta counts as
            // next.
            onViewPagerListener.onPageRelease(lastScrollDelta >= 0, getPosition(view));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            // findSnapView picks the child nearest the snap point and returns null when there are
            // no children.
            View snapView = pagerSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // With 10 items, position 9 is reported as the bottom.
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before super, because views scrolled off are detached inside that call and
        // onPageRelease reads the new direction.
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public interface OnViewPagerListener {

        void onInitComplete();

        /**
         * @param isNext true when the list moved towards the next page
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * @param isBottom true for the last page
         */
        void onPageSelected(int position, boolean isBottom);
    }
}
