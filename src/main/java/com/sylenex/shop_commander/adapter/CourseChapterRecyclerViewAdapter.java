/*
 * Lists the chapters of one course's playing data. Each row shows the chapter title, a
 * collapse/expand toggle and a nested list of that chapter's sections. On each bind a new
 * CourseSectionRecyclerViewAdapter is built for the row. Its click and checked callbacks are
 * forwarded to the abstract onSectionItemClicked and onSectionItemChecked, with the chapter
 * position added. Only the row whose index equals getChapterCheckedIndex passes the section
 * checked index to its nested adapter. The nested list is then scrolled to the section whose id
 * equals the playing data's id.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData.Chapter;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData.Chapter.Section;

import java.util.List;

/**
 * 课程章节 适配器
 */

public abstract class CourseChapterRecyclerViewAdapter extends RecyclerView.Adapter<CourseChapterRecyclerViewAdapter.ViewHolder> {

    private final static String TAG = CourseChapterRecyclerViewAdapter.class.getName();

    /**
     * Chapter list taken from the playing data; getItemCount and onBindViewHolder read it by
     * position.
     */
    private List<Chapter> chapters;
    /**
     * Kept so each bind can read the checked chapter and section indexes and the id used to find
     * the section to scroll to.
     */
    private CourseVideoPlayingData courseVideoPlayingData;

    public CourseChapterRecyclerViewAdapter(CourseVideoPlayingData courseVideoPlayingData) {
        // With null data both fields stay null and nothing else is set up here.
        if(courseVideoPlayingData == null)return;
        this.chapters = courseVideoPlayingData.getChapters();
        this.courseVideoPlayingData = courseVideoPlayingData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder(ViewGroup, int) called");

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_chapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        Log.d(TAG, "onBindViewHolder(ViewHolder, int) called");

        final Chapter chapter = chapters.get(position);

        viewHolder.tvCourseChapter.setText(chapter.getTitle());
        // Every bind resets the row to expanded, because a recycled holder may carry the collapsed
        // state of another chapter; that state lives only in the arrow's tag.
        viewHolder.rvCourseSection.setVisibility(View.VISIBLE);
        viewHolder.ivRetractSpread.setImageResource(R.mipmap.ic_narrow_up);
        viewHolder.ivRetractSpread.setTag("Spread");

        // Toggles by the tag string: "Spread" hides the section list and shows the down arrow, and
        // any other tag shows the list again with the up arrow.
        viewHolder.flRetractSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((String) viewHolder.ivRetractSpread.getTag()).equals("Spread")) {
                    viewHolder.rvCourseSection.setVisibility(View.GONE);
                    viewHolder.ivRetractSpread.setImageResource(R.mipmap.ic_narrow_down);
                    viewHolder.ivRetractSpread.setTag("Retract");
                } else {
                    viewHolder.rvCourseSection.setVisibility(View.VISIBLE);
                    viewHolder.ivRetractSpread.setImageResource(R.mipmap.ic_narrow_up);
                    viewHolder.ivRetractSpread.setTag("Spread");
                }
            }
        });

        CourseSectionRecyclerViewAdapter courseSectionRecyclerViewAdapter;

        // Only the checked chapter's section adapter receives getSectionCheckedIndex; every other
        // chapter uses the one-argument constructor.
        if (courseVideoPlayingData.getChapterCheckedIndex() == position) {

            courseSectionRecyclerViewAdapter = new CourseSectionRecyclerViewAdapter(chapter.getSections(),
                    courseVideoPlayingData.getSectionCheckedIndex()) {
                @Override
                public void onItemClicked(Section section, int sectionPosition) {

                    // position is the chapter index captured at bind time, so the callback gets
                    // both the chapter and the section position.
                    CourseChapterRecyclerViewAdapter.this.onSectionItemClicked(section, position, sectionPosition);
                }

                @Override
                public void onItemChecked(Section section) {
                    CourseChapterRecyclerViewAdapter.this.onSectionItemChecked(section);
                }
            };
        } else {

            courseSectionRecyclerViewAdapter = new CourseSectionRecyclerViewAdapter(chapter.getSections()) {
                @Override
                public void onItemClicked(Section section, int sectionPosition) {

                    CourseChapterRecyclerViewAdapter.this.onSectionItemClicked(section, position, sectionPosition);
                }

                @Override
                public void onItemChecked(Section section) {
                    CourseChapterRecyclerViewAdapter.this.onSectionItemChecked(section);
                }
            };
        }

        // Replaces whatever adapter the recycled nested list held from an earlier bind.
        viewHolder.rvCourseSection.setAdapter(courseSectionRecyclerViewAdapter);

        //定位课程节
        int checkedCourseSectionId = courseVideoPlayingData.getId();
        // Only sections of the bound chapter are matched, so j is an index inside this row's list.
        List<Chapter> chapters = courseVideoPlayingData.getChapters();
        // -1 means no match and no scrolling. Example: a row bound at position 1 has section ids
        // 7, 9 and 12, and getId() is 9; j becomes 1 and the list scrolls to its second item. If
        // an id repeats, the last match wins.
        int checkedCourseSectionPosition = -1;
        for (int i = 0; i < chapters.size(); i++) {
            List<Section> sections = chapters.get(i).getSections();
            for (int j = 0; j < sections.size(); j++) {
                if (i == position && checkedCourseSectionId == sections.get(j).getId()) {
                    checkedCourseSectionPosition = j;
                }
            }
        }
        if (checkedCourseSectionPosition != -1)
            viewHolder.rvCourseSection.scrollToPosition(checkedCourseSectionPosition);//定位课程节
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public abstract void onSectionItemClicked(Section section, int chapterPosition, int sectionPosition);


    public abstract void onSectionItemChecked(Section section);


    /**
     * Each row owns a nested RecyclerView; its vertical LinearLayoutManager is set once here,
     * while its adapter is swapped on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCourseChapter;
        private FrameLayout flRetractSpread;
        private ImageView ivRetractSpread;
        private RecyclerView rvCourseSection;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCourseChapter = itemView.findViewById(R.id.tvCourseChapter);
            flRetractSpread = itemView.findViewById(R.id.flRetractSpread);
            ivRetractSpread = itemView.findViewById(R.id.ivRetractSpread);

            rvCourseSection = itemView.findViewById(R.id.rvCourseSection);
            rvCourseSection.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
