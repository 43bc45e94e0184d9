/*
 * Lists course chapters as groups and their sections as children. It also supplies a header view
 * to its base class: getHeaderView inflates the same layout as a chapter row, and
 * onUpdateHeaderView fills it with a given chapter's name. Each section row shows its name, a
 * free-trial badge and a major-required badge, which hides the trial badge. A tap passes the
 * section id to the subclass through onSectionClicked.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.CourseChaptersData;

import java.util.List;

public abstract class CourseHeaderPinnedListAdapter extends HeaderPinnedExpandableListAdapter {
    private final Context context;
    private final List<CourseChaptersData.Chapter> chapters;

    protected CourseHeaderPinnedListAdapter(Context context, List<CourseChaptersData.Chapter> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    @Override
    public View getHeaderView(ViewGroup parent) {
        // Returned unbound; its text is set later through onUpdateHeaderView.
        return LayoutInflater.from(context).inflate(R.layout.item_group_chapter, parent, false);
    }

    @Override
    public void onUpdateHeaderView(int groupPosition, View headerView) {
        CourseChaptersData.Chapter chapter = chapters.get(groupPosition);
        // Looks up the TextView on each call rather than caching it.
        TextView tvChapter = headerView.findViewById(R.id.tvChapter);
        tvChapter.setText(chapter.getName());
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chapters.get(groupPosition).getSections().size();
    }

    @Override
    public CourseChaptersData.Chapter getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public CourseChaptersData.Chapter.Section getChild(int groupPosition, int childPosition) {
        return chapters.get(groupPosition).getSections().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChapterViewHolder holder;

        // A new row gets a holder cached in its tag; a recycled row reuses it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_chapter, parent, false);
            holder = new ChapterViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }

        CourseChaptersData.Chapter chapter = chapters.get(groupPosition);
        holder.tvChapter.setText(chapter.getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SectionViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_section, parent, false);
            holder = new SectionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        final CourseChaptersData.Chapter.Section section = chapters.get(groupPosition).getSections().get(childPosition);
        holder.tvTitle.setText(section.getName());

        // canTrial is numeric here: zero hides the trial badge, and any other value shows it.
        if (section.canTrial() == 0) {
            holder.tvFreeTrial.setVisibility(View.GONE);
        } else {
            holder.tvFreeTrial.setVisibility(View.VISIBLE);
        }

        // Checked after the trial badge, so a major-course-required section never shows the trial
        // badge.
        if (section.isMajorCourseRequired()) {
            holder.llMajorCourseRequired.setVisibility(View.VISIBLE);
            holder.tvFreeTrial.setVisibility(View.GONE);
        } else {
            holder.llMajorCourseRequired.setVisibility(View.GONE);
        }

        // The listener is set again on each bind so that it holds this row's section, and only its
        // id is passed on.
        convertView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                int sectionId = section.getId();
                onSectionClicked(sectionId);
            }
        });

        return convertView;
    }

    protected abstract void onSectionClicked(int sectionId);

    private static class ChapterViewHolder {
        private final TextView tvChapter;

        private ChapterViewHolder(View view) {
            tvChapter = view.findViewById(R.id.tvChapter);
        }
    }

    private static class SectionViewHolder {
        private final TextView tvTitle;
        private final TextView tvFreeTrial;
        private final LinearLayout llMajorCourseRequired;

        private SectionViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tvTitle);
            tvFreeTrial = view.findViewById(R.id.tvFreeTrial);
            llMajorCourseRequired = view.findViewById(R.id.llMajorCourseRequired);
        }
    }
}
