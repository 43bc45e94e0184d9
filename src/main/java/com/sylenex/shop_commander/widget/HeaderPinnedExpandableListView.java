/*
 * Shows an ExpandableListView with every group expanded and a header view drawn over its top edge.
 * The header is bound to whichever group is first on screen. Each scroll callback maps the first
 * visible flat position to its group, rebinds the header through the adapter only when that group
 * changes, and shifts the header up as the next group's row reaches it. setAdapter must run before
 * scrolling matters, since it creates and adds the header and enables the header logic. An
 * optional OnScrollListener receives the raw first visible flat position.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.sylenex.shop_commander.adapter.HeaderPinnedExpandableListAdapter;

public class HeaderPinnedExpandableListView extends FrameLayout {
    private final ExpandableListView expandableListView;
    private HeaderPinnedExpandableListAdapter expandableListAdapter;
    private View headerView;
    private OnScrollListener onScrollListener;

    public HeaderPinnedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        expandableListView = createExpandableListView(context);
        addView(expandableListView);
    }

    private ExpandableListView createExpandableListView(Context context) {
        ExpandableListView expandableListView = new ExpandableListView(context);
        expandableListView.setDivider(null);
        expandableListView.setGroupIndicator(null);
        expandableListView.setVerticalScrollBarEnabled(false);
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The group last bound into the header. Starting at -1 means the first scroll with an
            // adapter always binds.
            private int firstVisibleGroupPosition = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The outside listener is told about every scroll, even before an adapter is set.
                if (onScrollListener != null) {
                    onScrollListener.onScroll(firstVisibleItem);
                }

                // Header work is skipped while no adapter is set, because headerView is still null
                // until setAdapter runs. Rebinding happens only on a group change, but translation
                // is updated on every scroll.
                if (expandableListAdapter != null) {
                    int groupPosition = getGroupPosition(firstVisibleItem);
                    if (firstVisibleGroupPosition != groupPosition) {
                        expandableListAdapter.onUpdateHeaderView(groupPosition, headerView);
                        firstVisibleGroupPosition = groupPosition;
                    }
                    translateHeaderViewVertically(groupPosition);
                }
            }
        });
        return expandableListView;
    }

    /**
     * Gets an ExpandableListView group view for the specified group position.
     *
     * @param expandableListView the expandable list view
     * @param groupPosition      the group position which is not the flat list position
     * @return if the flat list position is invisible, null will be returned
     */
    private View getGroupView(ExpandableListView expandableListView, int groupPosition) {
        // The group index is packed into an expandable position and converted to a flat list
        // index. Subtracting the first visible position gives the on-screen child index, and
        // getChildAt returns null when that index is outside the visible children.
        long flatListPosition = expandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
        return expandableListView.getChildAt((int) flatListPosition - expandableListView.getFirstVisiblePosition());
    }

    /**
     * Translates the header view vertically according to the position of the next group view.
     */
    private void translateHeaderViewVertically(int firstVisibleGroupPosition) {
        // For example, with a header 100px tall and the next group's row at top 60, translationY
        // becomes -40, so the header's bottom meets that row. With the row at 120, or not on
        // screen, translationY is 0.
        View nextGroupView = getGroupView(expandableListView, firstVisibleGroupPosition + 1);
        if (nextGroupView == null) {
            headerView.setTranslationY(0);
        } else {
            int headerHeight = headerView.getHeight();
            int nextGroupViewTop = nextGroupView.getTop();
            if (nextGroupViewTop < headerHeight) {
                headerView.setTranslationY(nextGroupViewTop - headerHeight);
            } else {
                headerView.setTranslationY(0);
            }
        }
    }

    /**
     * Only groups present now are expanded. Groups added to the adapter later are not expanded by
     * this call.
     */
    private void expandAllGroups(HeaderPinnedExpandableListAdapter adapter) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    public void setAdapter(HeaderPinnedExpandableListAdapter adapter) {
        expandableListView.setAdapter(adapter);
        expandAllGroups(adapter);

        // The header is added after the list, so the FrameLayout draws it on top of the list.
        headerView = adapter.getHeaderView(this);
        addView(headerView);

        // Assigned last, so a scroll callback that fires during setAdapter or expandGroup sees a
        // null adapter and does not touch the not-yet-added header.
        this.expandableListAdapter = adapter;
    }

    public void setSelectedGroup(int groupPosition) {
        expandableListView.setSelectedGroup(groupPosition);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnGroupClickListener(ExpandableListView.OnGroupClickListener onGroupClickListener) {
        expandableListView.setOnGroupClickListener(onGroupClickListener);
    }

    /**
     * getExpandableListPosition gives a packed value, and getPackedPositionGroup takes the group
     * index from it. A child row maps to its parent group.
     */
    public int getGroupPosition(int flatListPosition) {
        //The expandable list position consists of the group position and its child position.
        long expandableListPosition = expandableListView.getExpandableListPosition(flatListPosition);
        return ExpandableListView.getPackedPositionGroup(expandableListPosition);
    }

    public interface OnScrollListener {
        void onScroll(int flatListPosition);
    }
}
