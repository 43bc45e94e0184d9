/*
 * Groups settlement items by the month of their time and binds one row per group, with the group's
 * items in a nested list. Groups are rebuilt from the whole list on every getItemCount and every
 * bind, so the grouping depends on item order and its cost grows with the list.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.SettlementDetailsData;
import com.sylenex.shop_commander.tool.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per month of settlement time, each holding a nested list of that month's items. Runs of
 * consecutive items in the same month make one row, as in IncomePaymentDetailsRecyclerViewAdapter.
 */
public class SettlementDetailsRecyclerViewAdapter extends RecyclerView.Adapter<SettlementDetailsRecyclerViewAdapter.ViewHolder> {

    /**
     * Read fresh on every regrouping, so changes made after construction show after a refresh.
     */
    private final List<SettlementDetailsData.Item> items;

    public SettlementDetailsRecyclerViewAdapter(List<SettlementDetailsData.Item> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settlement_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Regroups all items only to pick this row's group; every group holds at least one item,
        // so get(0) always finds one.
        List<SettlementDetailsData.Item> group = groupItems().get(position);
        holder.tvTime.setText(monthOf(group.get(0)));
        // A new nested adapter on every bind, so a recycled row shows only this group.
        holder.rvItem.setAdapter(new SettlementDetailsItemRecyclerViewAdapter(group));
    }

    @Override
    public int getItemCount() {
        return groupItems().size();
    }

    private static String monthOf(SettlementDetailsData.Item item) {
        // Serves as both the grouping key and the row title: the time is read as yyyy-MM-dd
        // HH:mm:ss and rewritten as year and month only, so items on different days of one month
        // compare equal.
        return DateFormatter.format(item.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年M月");
    }

    private ArrayList<List<SettlementDetailsData.Item>> groupItems() {
        ArrayList<List<SettlementDetailsData.Item>> groups = new ArrayList<>();
        List<SettlementDetailsData.Item> group = null;
        for (SettlementDetailsData.Item item : items) {
            // Starts a new group whenever the month differs from the first item of the current
            // group; items of months A, A, B, A give three groups: A A, then B, then A.
            if (group == null || !monthOf(item).equals(monthOf(group.get(0)))) {
                group = new ArrayList<>();
                groups.add(group);
            }
            group.add(item);
        }
        return groups;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTime;
        private final RecyclerView rvItem;

        private ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            rvItem = itemView.findViewById(R.id.rvItem);
            // Each row's inner list gets its vertical layout manager once, when the holder is
            // created, rather than on every bind.
            rvItem.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
