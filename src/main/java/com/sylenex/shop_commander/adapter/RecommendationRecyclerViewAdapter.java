/*
 * Lists recommended videos, each showing a date, a name and a thumbnail. Tapping an item hands its
 * video id to a subclass through onItemClicked. Each bind captures its recommendation in the click
 * handler, so a tap reports the id of the item that row was bound to.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.VideoInformationData;
import com.sylenex.shop_commander.tool.DateFormatter;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.sylenex.utils.ImageUtils;

import java.util.List;

public abstract class RecommendationRecyclerViewAdapter
        extends RecyclerView.Adapter<RecommendationRecyclerViewAdapter.ViewHolder> {

    private final List<VideoInformationData.Recommendation> recommendations;

    protected RecommendationRecyclerViewAdapter(List<VideoInformationData.Recommendation> recommendations) {
        this.recommendations = recommendations;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommendation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VideoInformationData.Recommendation recommendation = recommendations.get(position);
        int time = recommendation.getTime();
        // The integer time is formatted with a year-month-day pattern, so only the date is shown
        // and not the time of day.
        holder.tvTime.setText(DateFormatter.timestampToString(time, "yyyy-MM-dd"));
        holder.tvTitle.setText(recommendation.getName());
        ImageUtils.loadInto(holder.itemView,
                recommendation.getThumb(),
                holder.ivThumb,
                R.mipmap.ic_video_cover_placeholder);

        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The id is read at tap time from the recommendation captured when the row was
                // bound.
                int id = recommendation.getId();
                onItemClicked(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendations.size();
    }


    /**
     * Receives the video id of the tapped recommendation, and subclasses decide what opening it
     * means.
     */
    protected abstract void onItemClicked(int recommendationVideoId);

    /**
     * Holds the row's time, title and rounded thumbnail views, found once for each inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTime;
        private final TextView tvTitle;
        private final RoundedImageView ivThumb;

        private ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivThumb = itemView.findViewById(R.id.ivThumb);
        }
    }
}
