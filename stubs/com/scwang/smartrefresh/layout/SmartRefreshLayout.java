// Stand-in for SmartRefreshLayout 1.x: a layout around one content view. Pulling the content down
// past the header's height (or up past the footer's, at the end of the content) starts a refresh
// (or a load-more) and calls the app's listener; the finish calls put the content back. Children
// that are a ClassicsHeader or ClassicsFooter act as the header and footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private int headerHeight, footerHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    private float downY, offset;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = footerHeight = dp(60);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Only ClassicsHeader and ClassicsFooter children are taken as header and footer in this stub,
     * while the library accepts any child that implements its header or footer interface.
     */
    private InternalClassics part(Class<?> type) {
        for (int i = 0; i < getChildCount(); i++) {
            if (type.isInstance(getChildAt(i))) {
                return (InternalClassics) getChildAt(i);
            }
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof InternalClassics)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        int width = resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child instanceof ClassicsHeader ? headerHeight : child instanceof ClassicsFooter ? footerHeight : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                child.layout(0, -headerHeight, width, 0);
            } else if (child instanceof ClassicsFooter) {
                child.layout(0, height, width, height + footerHeight);
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                super.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull(dy)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    moveTo(dy > 0 ? Math.max(0, dy - touchSlop) / 2 : Math.min(0, dy + touchSlop) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        startRefresh();
                    } else if (-offset >= footerHeight) {
                        startLoadMore();
                    } else {
                        moveTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canPull(float dy) {
        View content = content();
        if (refreshing || loading || content == null) {
            return false;
        }
        if (dy > touchSlop) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        return dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1);
    }

    private void moveTo(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        InternalClassics header = part(ClassicsHeader.class), footer = part(ClassicsFooter.class);
        if (header != null && offset > 0 && !refreshing) {
            header.setState(offset >= headerHeight ? InternalClassics.STATE_RELEASE : InternalClassics.STATE_PULL);
        }
        if (footer != null && offset < 0 && !loading) {
            footer.setState(-offset >= footerHeight ? InternalClassics.STATE_RELEASE : InternalClassics.STATE_PULL);
        }
    }

    private void startRefresh() {
        moveTo(headerHeight);
        refreshing = true;
        setNoMoreData(false);
        InternalClassics header = part(ClassicsHeader.class);
        if (header != null) {
            header.setState(InternalClassics.STATE_WORKING);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        moveTo(-footerHeight);
        loading = true;
        InternalClassics footer = part(ClassicsFooter.class);
        if (footer != null) {
            footer.setState(InternalClassics.STATE_WORKING);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Starts a refresh as if the content had been pulled down, once the view's queue runs. */
    public void autoRefresh() {
        // This stub sets the header straight at its full height, while the library animates the
        // header into view before the refresh listener runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && !refreshing && !loading) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            InternalClassics header = part(ClassicsHeader.class);
            if (header != null) {
                header.setState(InternalClassics.STATE_FINISHED);
            }
            // The content snaps back at once here, while the library shows the finished state for
            // a moment and then animates the header away.
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (loading) {
            loading = false;
            InternalClassics footer = part(ClassicsFooter.class);
            if (footer != null) {
                footer.setState(InternalClassics.STATE_FINISHED);
            }
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    @Override
    public void setHeaderHeight(float heightDp) {
        headerHeight = dp(heightDp);
        requestLayout();
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }
}
