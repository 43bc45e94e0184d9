/*
 * Shows FenLeiVip categories in a grid where one category can be checked at a time, and tells the
 * subclass which one the user picked. Each cell draws from the item's isChecked, hasPrivilege and
 * discount flags. A click flips the checked flags in the shared list and redraws the whole grid.
 * The ViewHolder records the drawn checked state in ctvPrice's tag, and the click handler reads
 * that tag.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MemberLevelData;

import java.util.List;

public abstract class FenLeiVipCategoryGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<MemberLevelData.FenLeiVip> fenLeiVipList;
    /**
     * Holds the index of the item that was last checked by a click. It starts at 0, so the first
     * click unchecks item 0, whatever the items' own flags say.
     */
    private int currentChecked;

    protected FenLeiVipCategoryGridViewAdapter(Context context,
                                               List<MemberLevelData.FenLeiVip> fenLeiVipList) {
        this.context = context;
        this.fenLeiVipList = fenLeiVipList;
    }

    @Override
    public int getCount() {
        return fenLeiVipList.size();
    }

    @Override
    public MemberLevelData.FenLeiVip getItem(final int position) {
        return fenLeiVipList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_fenlei_vip_category, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        final MemberLevelData.FenLeiVip fenLeiVip = fenLeiVipList.get(position);
        // setChecked also writes true or false into ctvPrice's tag, and the click handler reads
        // that tag.
        if (fenLeiVip.isChecked()) {
            viewHolder.setChecked(true);
        } else {
            viewHolder.setChecked(false);
        }
        // setOpened runs after setChecked, so the opened background replaces the checked or
        // unchecked one. The else branch restores the original name colors and the visibility of
        // the views, because a recycled cell may have been drawn as opened before.
        if (fenLeiVip.hasPrivilege()) {
            viewHolder.setOpened();
        } else {
            viewHolder.ctvName.setTextColor(viewHolder.nameColors);
            viewHolder.llOpened.setVisibility(View.GONE);
            viewHolder.ctvPrice.setVisibility(View.VISIBLE);
        }
        viewHolder.ctvName.setText(fenLeiVip.getName());
        // For discounted items the discount price is shown instead of the list price, with "/年"
        // appended to either one.
        if (fenLeiVip.isDiscount()) {
            viewHolder.ctvPrice.setText(String.format("%s/年", fenLeiVip.getDiscountPrice()));
        } else {
            viewHolder.ctvPrice.setText(String.format("%s/年", fenLeiVip.getPrice()));
        }
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.llItem.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // Only a cell that was last drawn unchecked reacts, so tapping the checked item
                // does nothing and onItemChecked is not repeated.
                if (finalViewHolder.ctvPrice.getTag().equals(false)) {
                    fenLeiVip.setChecked(true);
                    // The new item is flagged before the old one is cleared, and
                    // notifyDataSetChanged then redraws every cell from the flags. currentChecked
                    // is updated before the subclass is notified.
                    fenLeiVipList.get(currentChecked).setChecked(false);
                    notifyDataSetChanged();
                    currentChecked = position;
                    onItemChecked(fenLeiVip);
                }
            }
        });
        return convertView;
    }

    protected abstract void onItemChecked(MemberLevelData.FenLeiVip fenLeiVip);

    private static class ViewHolder {

        private final LinearLayout llItem;
        private final CheckedTextView ctvName;
        private final CheckedTextView ctvPrice;
        private final LinearLayout llOpened;
        /**
         * Holds the name colors from the inflated layout, so the else branch in getView can undo
         * the fixed color that setOpened sets.
         */
        private final ColorStateList nameColors;

        private ViewHolder(View view) {
            llItem = view.findViewById(R.id.llItem);
            ctvName = view.findViewById(R.id.ctvName);
            ctvPrice = view.findViewById(R.id.ctvPrice);
            llOpened = view.findViewById(R.id.llOpened);
            nameColors = ctvName.getTextColors();
        }

        /**
         * Sets the background, the checked state of both texts and the ctvPrice tag together, so
         * the tag always matches what is drawn.
         */
        private void setChecked(boolean isChecked) {
            if (isChecked) {
                llItem.setBackgroundResource(R.drawable.fen_lei_vip_category_item_checked_background);
                ctvName.setChecked(true);
                ctvPrice.setChecked(true);
                ctvPrice.setTag(true);
            } else {
                llItem.setBackgroundResource(R.drawable.fenlei_vip_category_item_unchecked_background);
                ctvName.setChecked(false);
                ctvPrice.setChecked(false);
                ctvPrice.setTag(false);
            }
        }

        /**
         * Marks the category as already opened. It shows the opened badge, hides the price and
         * gives the name a fixed color.
         */
        private void setOpened() {
            llItem.setBackgroundResource(R.drawable.fenlei_vip_category_item_opened_background);
            ctvName.setTextColor(Color.parseColor("#F24724"));
            llOpened.setVisibility(View.VISIBLE);
            ctvPrice.setVisibility(View.GONE);
        }
    }
}
