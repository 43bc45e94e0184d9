/*
 * Base class for expandable list adapters that also supply a header view to pin above the list.
 * Subclasses create the header in getHeaderView and refresh it for a group position in
 * onUpdateHeaderView. All ids are 0, ids are not stable, and children cannot be selected.
 */
package com.sylenex.shop_commander.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * 支持HeaderView悬浮的可展开ExpandableListAdapter
 */
public abstract class HeaderPinnedExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * 返回一个HeaderView
     */
    public abstract View getHeaderView(ViewGroup parent);

    /**
     * 更新HeaderView
     */
    public abstract void onUpdateHeaderView(int groupPos, View headerView);

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
