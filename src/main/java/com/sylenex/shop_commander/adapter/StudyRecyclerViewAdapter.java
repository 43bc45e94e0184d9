/*
 * An abstract adapter: a subclass supplies onItemClicked. Each bound row loads the study's
 * thumbnail into a rounded image and, on tap, passes the id of the study's video. The list is read
 * directly at each bind, so a change to it needs the adapter to be notified.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.StudiesData;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One cover picture per study; a tap hands the id of the course's video to onItemClicked.
 */
public abstract class StudyRecyclerViewAdapter extends RecyclerView.Adapter<StudyRecyclerViewAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and each bind.
     */
    private final List<StudiesData.Study> studies;

    public StudyRecyclerViewAdapter(List<StudiesData.Study> studies) {
        this.studies = studies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StudiesData.Study study = studies.get(position);
        // A recycled row's earlier image load is replaced by this one.
        Glide.with(holder.itemView).load(study.getThumb()).into(holder.ivPic);
        // A new listener is set on every bind and captures this row's study, so a recycled view
        // reports its current study.
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The argument named courseID receives the id of the study's video.
                onItemClicked(study.getVideo().getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return studies.size();
    }

    /**
     * Receives the video id of the tapped study.
     */
    protected abstract void onItemClicked(int courseID);

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView ivPic;

        private ViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused for every bind.
            ivPic = view.findViewById(R.id.ivPic);
        }
    }
}
