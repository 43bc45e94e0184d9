/*
 * Lists course chapters by their index names and colors each row by the chapter's own checked
 * flag. Binding reads isChecked from the model every time, so a recycled row never keeps the
 * highlight of the chapter it showed before. The subclass receives the tapped position through
 * onItemClicked. Any change of selection has to be made in the chapter objects and then rebound
 * for the colors to follow.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.CourseChaptersData;

import java.util.List;

/**
 * 课程大纲项适配器
 *
 */

public abstract class ChapterIndexRecyclerViewAdapter extends RecyclerView.Adapter
        <ChapterIndexRecyclerViewAdapter.ViewHolder> {

    private final List<CourseChaptersData.Chapter> chapters;

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvIndex;

        private ViewHolder(View view) {
            super(view);
            tvIndex = view.findViewById(R.id.tvIndex);
        }

        /**
         * Checked rows use colorPrimary behind the index text and unchecked rows use colorDefault.
         * Both branches set a color, so a recycled row is always overwritten.
         */
        private void setChecked(boolean checked) {
            if (checked) {
                tvIndex.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorPrimary));
            } else {
                tvIndex.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorDefault));
            }
        }
    }

    protected ChapterIndexRecyclerViewAdapter(List<CourseChaptersData.Chapter> chapters) {
        this.chapters = chapters;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_index,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CourseChaptersData.Chapter chapter = chapters.get(position);
        holder.tvIndex.setText(chapter.getIndexName());
        holder.setChecked(chapter.isChecked());
        // The position captured here is the one at bind time. The index passed to onItemClicked
        // points into the chapters list given to the constructor.
        holder.itemView.setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClicked(View v) {
                onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    protected abstract void onItemClicked(int index);
}
