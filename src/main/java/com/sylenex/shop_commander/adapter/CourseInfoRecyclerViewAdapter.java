/*
 * Fills a RecyclerView with one image per course info entry, loading each entry's URL into the
 * row's ImageView.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.utils.ImageUtils;

import java.util.List;

public class CourseInfoRecyclerViewAdapter extends RecyclerView.Adapter<CourseInfoRecyclerViewAdapter.ViewHolder> {
    private final List<CourseVideoPlayingData.CourseInfo> courseInfoList;

    public CourseInfoRecyclerViewAdapter(List<CourseVideoPlayingData.CourseInfo> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseVideoPlayingData.CourseInfo courseInfo = courseInfoList.get(position);
        // Passes the row view and a video-cover placeholder resource to ImageUtils along with the
        // URL.
        ImageUtils.loadInto(holder.itemView, courseInfo.getUrl(), holder.ivPic, R.mipmap.ic_video_cover_placeholder);
    }

    @Override
    public int getItemCount() {
        return courseInfoList.size();
    }

    /**
     * Holds the row's single ImageView, looked up once when the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPic;

        private ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.ivPic);
        }
    }
}
