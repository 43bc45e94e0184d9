/*
 * Shows a list of remark strings, one per row, each placed into the row's single text view.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;

import java.util.List;

public class PrivilegeRemarkRecyclerViewAdapter extends RecyclerView.Adapter<PrivilegeRemarkRecyclerViewAdapter.ViewHolder> {

    /**
     * Kept by reference. getItemCount and onBindViewHolder both read this list, so the row count
     * follows its current size.
     */
    private final List<String> remarks;

    public PrivilegeRemarkRecyclerViewAdapter(List<String> remarks) {
        this.remarks = remarks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privilege_remark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each position maps straight to the string at that index, with no filtering or
        // formatting.
        String remark = remarks.get(position);
        holder.tvRemark.setText(remark);
    }

    @Override
    public int getItemCount() {
        return remarks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvRemark;

        private ViewHolder(View view) {
            super(view);
            tvRemark = view.findViewById(R.id.tvRemark);
        }
    }
}
