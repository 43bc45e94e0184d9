/*
 * Groups a flat list of income and payment records into month sections. Each section is shown as a
 * month heading above a nested RecyclerView driven by IncomePaymentDetailsItemRecyclerViewAdapter.
 * groupIncomePaymentItems rebuilds the sections from detailsItems on every getItemCount and every
 * bind, without caching. Changes to the held list therefore appear after any notify call.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.IncomePaymentDetailsData;
import com.sylenex.shop_commander.reply.IncomePaymentDetailsItem;
import com.sylenex.shop_commander.tool.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class IncomePaymentDetailsRecyclerViewAdapter extends RecyclerView.Adapter<IncomePaymentDetailsRecyclerViewAdapter.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        final private TextView tvTime;
        final private RecyclerView rvItem;

        private ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            rvItem = itemView.findViewById(R.id.rvItem);
            // Each nested list gets its layout manager once, at creation; only its adapter changes
            // on bind.
            rvItem.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }

    private final List<IncomePaymentDetailsData.DetailsItem> detailsItems;

    public IncomePaymentDetailsRecyclerViewAdapter(List<IncomePaymentDetailsData.DetailsItem> detailsItems) {
        this.detailsItems = detailsItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_payment_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Regroups the whole list for each bound row, so one bind costs a pass over all records.
        IncomePaymentDetailsItem incomePaymentDetailsItem = groupIncomePaymentItems().get(position);

        holder.tvTime.setText(incomePaymentDetailsItem.getTime());
        // A new nested adapter is created on each bind, replacing whatever the recycled holder
        // showed before.
        holder.rvItem.setAdapter(new IncomePaymentDetailsItemRecyclerViewAdapter(incomePaymentDetailsItem.getItems()));
    }

    @Override
    public int getItemCount() {
        return groupIncomePaymentItems().size();
    }

    /**
     * Merges only consecutive records that share a month, so the input must be ordered by time to
     * get one section per month. Records in months A, A, B, A give three sections: A with two
     * records, then B, then A with one.
     */
    private ArrayList<IncomePaymentDetailsItem> groupIncomePaymentItems() {
        ArrayList<IncomePaymentDetailsItem> incomePaymentDetailsItems = new ArrayList<>();
        // There is no increment here; the inner loop advances i. It always takes at least the
        // record at i, whose month matches itself, so the outer loop ends.
        for (int i = 0; i < detailsItems.size();) {
            IncomePaymentDetailsData.DetailsItem detailsItem = detailsItems.get(i);
            // Parses the time with "yyyy-MM-dd HH:mm:ss" and reformats it as year and month, so
            // every record's time must follow that input pattern.
            String monthAndYear = DateFormatter.format(detailsItem.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年M月");

            IncomePaymentDetailsItem incomePaymentDetailsItem = new IncomePaymentDetailsItem();
            incomePaymentDetailsItem.setTime(monthAndYear);
            ArrayList<IncomePaymentDetailsData.DetailsItem> list = new ArrayList<>();
            while (i < detailsItems.size()) {
                IncomePaymentDetailsData.DetailsItem detailsItem2 = detailsItems.get(i);
                if (monthAndYear.equals(DateFormatter.format(detailsItem2.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年M月"))) {
                    list.add(detailsItem2);
                    i++;
                } else break;
            }
            incomePaymentDetailsItem.setItems(list);

            incomePaymentDetailsItems.add(incomePaymentDetailsItem);
        }
        return incomePaymentDetailsItems;
    }
}
