/*
 * Lists the courses studied under one heading. Each row has a thumbnail, a title, and either a
 * video type label or an article block with a type label and a read count. A clicked course is
 * forwarded to the subclass through onItemClicked. The constructor is package-private, so
 * subclasses sit in this package; MyStudyItemRecyclerViewAdapter creates one per day group as an
 * anonymous subclass.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MyStudyCourse;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.sylenex.utils.ImageUtils;

import java.util.List;

public abstract class MyStudyCourseRecyclerViewAdapter extends RecyclerView.Adapter<MyStudyCourseRecyclerViewAdapter.ViewHolder> {

    private final List<MyStudyCourse> myStudyCourses;

    /**
     * The given list is kept by reference, and the adapter reads it both at bind time and in
     * getItemCount.
     */
    MyStudyCourseRecyclerViewAdapter(List<MyStudyCourse> myStudyCourses) {
        this.myStudyCourses = myStudyCourses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_study_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MyStudyCourse myStudyCourse = myStudyCourses.get(position);
        ImageUtils.loadInto(holder.itemView, myStudyCourse.getThumb(), holder.ivCourseIcon, R.mipmap.ic_video_cover_placeholder);
        holder.tvCourseTitle.setText(myStudyCourse.getTitle());
        // Type 4 shows the video label. Every other type is treated as an article, with a type
        // label and a read count. The matching view is made visible here and the other is hidden.
        if (myStudyCourse.getType() == 4) {
            holder.tvMyStudyCourseVideoType.setText(myStudyCourse.getTypeTitle());
            holder.tvMyStudyCourseVideoType.setVisibility(View.VISIBLE);
            holder.llArticle.setVisibility(View.GONE);
        } else {
            holder.tvMyStudyCourseVideoType.setVisibility(View.GONE);
            holder.tvMyStudyCourseArticleType.setText(myStudyCourse.getTypeTitle());
            // The count is followed by a fixed text suffix, so 30 shows as 30 with that suffix.
            holder.tvAccessCount.setText(myStudyCourse.getAccessCount() + "人阅读");
            holder.llArticle.setVisibility(View.VISIBLE);
        }
        // The course is captured in a final local, so each click reports the course that was bound
        // to this row.
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                onItemClicked(myStudyCourse);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myStudyCourses.size();
    }

    /**
     * Implemented by each subclass and called once per click with the tapped row's course.
     */
    protected abstract void onItemClicked(MyStudyCourse myStudyCourse);

    /**
     * Holds both the video label and the article block so that one layout serves every type.
     * Binding decides which of the two is shown.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView ivCourseIcon;

        private final TextView tvCourseTitle;

        private final TextView tvMyStudyCourseVideoType;

        private final LinearLayout llArticle;

        private final TextView tvMyStudyCourseArticleType;

        private final TextView tvAccessCount;

        private ViewHolder(View view) {
            super(view);
            ivCourseIcon = view.findViewById(R.id.ivCourseIcon);
            tvCourseTitle = view.findViewById(R.id.tvCourseTitle);
            tvMyStudyCourseVideoType = view.findViewById(R.id.tvMyStudyCourseVideoType);
            llArticle = view.findViewById(R.id.llArticle);
            tvMyStudyCourseArticleType = view.findViewById(R.id.tvMyStudyCourseArticleType);
            tvAccessCount = view.findViewById(R.id.tvAccessCount);
        }
    }
}
