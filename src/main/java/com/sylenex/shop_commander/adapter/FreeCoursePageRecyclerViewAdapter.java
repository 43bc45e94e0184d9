/*
 * Binds a list of IndexData.FreeCourseVideo items to RecyclerView rows inflated from
 * item_free_course_page, one row per list element. onCreateViewHolder inflates a row, and the
 * ViewHolder looks up the icon and two text views once. onBindViewHolder fills those views from
 * the element at the given position and attaches a click handler. A click reports the video id
 * through the abstract onItemClicked, so each concrete subclass decides what a click does.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.IndexData;
import com.sylenex.shop_commander.tool.ImageLoader;

import java.util.List;

public abstract class FreeCoursePageRecyclerViewAdapter extends RecyclerView.Adapter<FreeCoursePageRecyclerViewAdapter.ViewHolder> {

    /**
     * Kept by reference and never copied, so getItemCount and onBindViewHolder always read the
     * caller's current list; the caller must notify the adapter after changing it.
     */
    private List<IndexData.FreeCourseVideo> freeCourseVideos;

    public FreeCoursePageRecyclerViewAdapter(List<IndexData.FreeCourseVideo> freeCourseVideos) {
        this.freeCourseVideos = freeCourseVideos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // lets the layout's XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_course_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IndexData.FreeCourseVideo freeCourseVideo = freeCourseVideos.get(position);
        // Hands the thumbnail, the row view, the target icon and a placeholder resource to
        // ImageLoader.loadInto.
        ImageLoader.loadInto(holder.itemView, freeCourseVideo.getThumb(), holder.ivFreeCourseIcon, R.mipmap.ic_placeholder_free_open_course);
        holder.tvFreeCourseTitle.setText(freeCourseVideo.getName());
        holder.tvAccessCount.setText(freeCourseVideo.getClick_num() + "人在看");
        // A new listener is set on every bind, replacing the one from the item this recycled row
        // showed before, so a click reports the id of the video now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(freeCourseVideo.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return freeCourseVideos.size();
    }

    protected abstract void onItemClicked(int id);

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivFreeCourseIcon;
        private TextView tvFreeCourseTitle;
        private TextView tvAccessCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFreeCourseIcon = itemView.findViewById(R.id.ivFreeCourseIcon);
            tvFreeCourseTitle = itemView.findViewById(R.id.tvFreeCourseTitle);
            tvAccessCount = itemView.findViewById(R.id.tvAccessCount);
        }
    }
}
