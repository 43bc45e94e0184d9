/*
 * Shows starred items in two layouts chosen by each item's type id. Type 1 uses an article row
 * with a teacher name and a read count, and types 4, 5 and 6 share a video row with a type label.
 * The type id doubles as the RecyclerView view type: onCreateViewHolder picks the layout from it,
 * and onBindViewHolder fills only the fields of the matching branch. Clicks go to the subclass's
 * onItemClicked.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MyStarsData;
import com.sylenex.utils.ImageUtils;

import java.util.List;

public abstract class MyStarRecyclerViewAdapter extends RecyclerView.Adapter<MyStarRecyclerViewAdapter.ViewHolder> {

    private final List<MyStarsData.MyStar> myStars;

    protected MyStarRecyclerViewAdapter(List<MyStarsData.MyStar> myStars) {
        this.myStars = myStars;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the raw type id means holders are reused only between items with the same id,
        // which keeps each row's layout matched to its type.
        return myStars.get(position).getTypeId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only ids 1, 4, 5 and 6 are given a layout; any other id leaves this at 0.
        int layoutId = 0;
        switch (viewType) {
            case 1:
                layoutId = R.layout.item_my_star_article;
                break;
            case 4:
            case 5:
            case 6:
                layoutId = R.layout.item_my_star_video;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyStarsData.MyStar myStar = myStars.get(position);
        // Thumbnail and title are set for every type, and the video cover placeholder resource is
        // passed along with the image.
        ImageUtils.loadInto(holder.itemView.getContext(), myStar.getThumb(), holder.ivThumb, R.mipmap.ic_video_cover_placeholder);
        holder.tvTitle.setText(myStar.getCourseTitle());
        switch (myStar.getTypeId()) {
            case 1:
                holder.tvTeacherName.setText(myStar.getTeacherName());
                // The click count is followed by a fixed text suffix, so a count of 12 shows as 12
                // with that suffix.
                holder.tvAccessCount.setText(myStar.getClickCount() + "人阅读");
                break;
            case 4:
            case 5:
            case 6:
                holder.tvType.setText(myStar.getCourseType());
                break;
        }
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                onItemClicked(myStar);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myStars.size();
    }

    protected abstract void onItemClicked(MyStarsData.MyStar myStar);

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivThumb;

        private final TextView tvTitle;

        private final TextView tvType;

        private final TextView tvTeacherName;

        private final TextView tvAccessCount;

        /**
         * Every field is looked up regardless of layout. onBindViewHolder writes only the fields
         * of the branch that matches the holder's type.
         */
        private ViewHolder(View view) {
            super(view);
            ivThumb = view.findViewById(R.id.ivThumb);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvType = view.findViewById(R.id.tvType);
            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvAccessCount = view.findViewById(R.id.tvAccessCount);
        }
    }
}
