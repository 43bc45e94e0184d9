package com.sylenex.swipe_back;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's whole window content. Dragging it from the left edge moves it with the
 * finger; let go past SCROLL_THRESHOLD of the width (or flung right) it slides out and the activity
 * finishes, else it slides back. Disabled through setEnabled(false).
 */
public class SwipeBackLayout extends FrameLayout {

    private static final float SCROLL_THRESHOLD = 0.3f;

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private Activity activity;
    private View contentView;
    private int contentLeft;
    private float scrollPercent;
    /**
     * Cleared once a drag has passed the threshold, so onScrollOverThreshold is told once a drag.
     */
    private boolean belowThreshold = true;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the window's content into this layout, and this layout into the window.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        contentView = decorView.getChildAt(0);
        decorView.removeView(contentView);
        addView(contentView);
        decorView.addView(this);
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isEnabled() && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The down event has been through onInterceptTouchEvent: given again, the edge touch would
        // be reported twice.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragHelper.processTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A relayout during a drag keeps the content where the finger put it.
        contentView.offsetLeftAndRight(contentLeft);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            belowThreshold = true;
            for (SwipeListener listener : swipeListeners) {
                listener.onEdgeTouch(edgeFlags);
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, child.getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            scrollPercent = (float) left / changedView.getWidth();
            if (belowThreshold && scrollPercent >= SCROLL_THRESHOLD) {
                belowThreshold = false;
                for (SwipeListener listener : swipeListeners) {
                    listener.onScrollOverThreshold();
                }
            }
            if (scrollPercent >= 1 && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            boolean close = xvel > 0 || scrollPercent > SCROLL_THRESHOLD;
            dragHelper.settleCapturedViewAt(close ? releasedChild.getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener listener : swipeListeners) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
