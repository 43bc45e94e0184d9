/*
 * Binds free open courses to RecyclerView rows that show a cover, title, duration, view count,
 * like count and like icon. Two areas of each row send clicks to abstract hooks with the course
 * id: the video area goes to onItemClicked, and the like area goes to onLikeClicked. onLikeClicked
 * also receives the row's like views so the subclass can update them in place.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.FreeOpenCoursesData;
import com.sylenex.utils.ImageUtils;

import java.util.List;

public abstract class FreeOpenCourseRecyclerViewAdapter
        extends RecyclerView.Adapter<FreeOpenCourseRecyclerViewAdapter.ViewHolder> {

    private final List<FreeOpenCoursesData.FreeOpenCourse> freeOpenCourses;

    protected FreeOpenCourseRecyclerViewAdapter(List<FreeOpenCoursesData.FreeOpenCourse> freeOpenCourses) {
        this.freeOpenCourses = freeOpenCourses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_free_open_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        final FreeOpenCoursesData.FreeOpenCourse freeOpenCourse = freeOpenCourses.get(pos);
        // 封面图片
        ImageUtils.loadInto(holder.itemView.getContext(), freeOpenCourse.getThumb(), holder.ivThumb,
                R.mipmap.ic_placeholder_free_open_course);
        // 标题
        holder.tvTitle.setText(freeOpenCourse.getTitle());
        // 时长
        int duration = freeOpenCourse.getDuration();
        // The duration is split into minutes and zero-padded seconds, for example 125 becomes
        // "2:05". Minutes are not split into hours, so 3725 becomes "62:05".
        int minute = duration / 60;
        int second = duration % 60;
        holder.tvDuration.setText(String.format("视频时长：%d:%02d", minute, second));
        // 观看人数
        int clickCount = freeOpenCourse.getClickCount();
        // From 10000 up, the count is shown in units of ten thousand with one decimal (12345
        // becomes "1.2万人观看"). Below that, the exact number is shown.
        if (clickCount >= 10000) {
            holder.tvClickCount.setText(String.format("%.1f万人观看", clickCount / 10000f));
        } else {
            holder.tvClickCount.setText(String.format("%d人观看", clickCount));
        }
        // 点赞的个数
        holder.tvLikeCount.setText("" + freeOpenCourse.getLikeCount());
        // 点赞
        if (freeOpenCourse.isLiked() == 0) {
            holder.ivLike.setImageResource(R.mipmap.ic_like_gray);
            // The tag records the like state that was drawn, with false for not liked and true for
            // liked. onLikeClicked receives this view, so the subclass can read the state.
            holder.ivLike.setTag(false);
        } else {
            holder.ivLike.setImageResource(R.mipmap.ic_like_orange);
            holder.ivLike.setTag(true);
        }
        // 播放
        holder.flVideoPlaying.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // Both listeners are replaced on every bind and capture the course object, so a
                // reused holder reports the course it currently shows.
                onItemClicked(freeOpenCourse.getId());
            }
        });
        // 点赞
        holder.llLike.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The count text and icon are passed so the subclass can change them after a like
                // without rebinding the row.
                onLikeClicked(freeOpenCourse.getId(), holder.tvLikeCount, holder.ivLike);
            }
        });
    }

    @Override
    public int getItemCount() {
        return freeOpenCourses.size();
    }

    protected abstract void onItemClicked(int id);
    protected abstract void onLikeClicked(int id, TextView tvLikeCount, ImageView ivLike);

    /**
     * Finds every view of the item layout once, when the holder is created, so binds do no
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivThumb;
        private final ImageView ivLike;
        private final TextView tvTitle;
        private final TextView tvDuration;
        private final TextView tvClickCount;
        private final TextView tvLikeCount;
        private final FrameLayout flVideoPlaying;
        private final LinearLayout llLike;

        private ViewHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            ivLike = itemView.findViewById(R.id.ivLike);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            tvClickCount = itemView.findViewById(R.id.tvClickCount);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            flVideoPlaying = itemView.findViewById(R.id.flVideoPlaying);
            llLike = itemView.findViewById(R.id.llLike);
        }
    }
}
