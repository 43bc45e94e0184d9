/*
 * Renders course chapters, each row holding a title and a nested list of its sections, and reports
 * a section tap to the subclass along with the chapter it belongs to. Subclasses supply
 * onSectionItemClicked; the adapter keeps the chapter list by reference.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CourseChaptersData;

import java.util.List;

public abstract class ChapterRecyclerViewAdapter extends RecyclerView.Adapter<ChapterRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = ChapterRecyclerViewAdapter.class.getName();

    private List<CourseChaptersData.Chapter> chapters;
    /**
     * One pool shared by every nested section list, so section item views scrolled out of one
     * chapter can be reused by another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public ChapterRecyclerViewAdapter(List<CourseChaptersData.Chapter> chapters) {
        this.chapters = chapters;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder(ViewGroup, int) called");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.rvSection.setRecycledViewPool(recycledViewPool);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseChaptersData.Chapter chapter = chapters.get(position);
        holder.tvTitle.setText(chapter.getName());
        // A new section adapter on every bind captures this row's position as the chapter index,
        // so a recycled holder always reports the chapter it currently shows.
        holder.rvSection.setAdapter(new SectionRecyclerViewAdapter(chapter.getSections()) {
            @Override
            protected void onSectionClicked(int indexOfSection, int coursePageIndex) {
                ChapterRecyclerViewAdapter.this.onSectionItemClicked(indexOfSection, position, coursePageIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    protected abstract void onSectionItemClicked(int indexOfSection, int chapterIndex, int coursePageIndex);

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView rvSection;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            rvSection = itemView.findViewById(R.id.rvSection);
            // Each nested list gets its own vertical layout manager; only the view pool is shared.
            rvSection.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
