/*
 * Shows a list of industry hotspot entries, one title row each, and opens the article screen for
 * the tapped entry. The list given to the constructor is read directly on every bind and count, so
 * the caller must notify the adapter after changing it.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.ArticleActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.IndexData;

import java.util.List;

public class IndustryHotspotRecyclerViewAdapter

        extends RecyclerView.Adapter<IndustryHotspotRecyclerViewAdapter.ViewHolder> {


    /**
     * Backing list, held by reference rather than copied; its size sets the row count.
     */
    private final List<IndexData.IndustryHotspot> industryHotspotList;


    public IndustryHotspotRecyclerViewAdapter(List<IndexData.IndustryHotspot> industryHotspotList) {

        this.industryHotspotList = industryHotspotList;

    }


    @NonNull

    @Override

    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.item_industry_hotspot, parent, false);

        return new ViewHolder(view);

    }


    @Override

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Marked final so the click listener below can capture this item; each bind installs a
        // fresh listener, so a recycled row opens the item it shows now.
        final IndexData.IndustryHotspot hotspot = industryHotspotList.get(position);

        holder.tvTitle.setText(hotspot.getName());


        holder.itemView.setOnClickListener(new OnViewClickListener() {

            @Override

            public void onViewClicked(View v) {

                // Passes the hotspot id rather than the position, so the target stays right even
                // if the list later shifts.
                ArticleActivity.start(v.getContext(),hotspot.getId());

            }

        });

    }


    @Override

    public int getItemCount() {

        return industryHotspotList.size();

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;


        private ViewHolder(@NonNull View itemView) {

            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);

        }

    }

}
