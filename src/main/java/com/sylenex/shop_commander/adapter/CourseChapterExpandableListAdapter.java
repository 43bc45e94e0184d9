/*
 * Binds course chapters as groups and their sections as children of an expandable list, showing
 * each section's title, duration, studied label and trial, major-required or lock badges. The
 * section flagged checked gets the highlight colour, is handed to the subclass through
 * onItemChecked, and its holder is remembered in currentSectionViewHolder.
 * SectionViewHolder.updatePlayingView writes isCheckedSectionPlaying, and the next bind of the
 * checked row reads it back, so the playing indicator survives view recycling. A tap on another
 * section goes to onItemClicked. A tap on the current one calls onPlayVideo or onPauseVideo and
 * flips the indicator, or opens the VIP dialog when the section lacks permission.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.OpenVipDialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;

import java.util.List;

public abstract class CourseChapterExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<CourseVideoPlayingData.Chapter> chapters;
    /**
     * Holder currently bound to the checked section, if any. Clicks compare against it to tell a tap on
     * the current section from a switch to another one.
     */
    private SectionViewHolder currentSectionViewHolder;
    /**
     * Last value passed to updatePlayingView. The checked row reapplies it on bind, so scrolling
     * that row away and back keeps its playing indicator.
     */
    private boolean isCheckedSectionPlaying;

    protected CourseChapterExpandableListAdapter(Context context, CourseVideoPlayingData courseVideoPlayingData) {
        this.context = context;
        this.chapters = courseVideoPlayingData.getChapters();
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
    public CourseVideoPlayingData.Chapter getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public CourseVideoPlayingData.Chapter.Section getChild(int groupPosition, int childPosition) {
        return chapters.get(groupPosition).getSections().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions only: child ids restart at zero in every chapter, and hasStableIds
        // reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChapterViewHolder holder;

        // A new row gets an inflated layout and a holder cached in its tag; a recycled row reuses
        // the holder from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_course_chapter, parent, false);
            holder = new ChapterViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }

        CourseVideoPlayingData.Chapter chapter = chapters.get(groupPosition);
        holder.tvCourseChapter.setText(chapter.getTitle());

        // The arrow icon follows the group's expansion state on each bind.
        if (isExpanded) {
            holder.ivRetractSpread.setImageResource(R.mipmap.ic_narrow_up);
        } else {
            holder.ivRetractSpread.setImageResource(R.mipmap.ic_narrow_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SectionViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_course_section, parent, false);
            holder = new SectionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        // A recycled row may still show the previous section's studied label or playing indicator,
        // so these are reset before this section's state is applied.
        holder.tvStudied.setVisibility(View.GONE);
        holder.flPlaying.setVisibility(View.GONE);
        holder.ivPlay.setVisibility(View.VISIBLE);

        final CourseVideoPlayingData.Chapter.Section section = chapters.get(groupPosition).getSections().get(childPosition);

        // The checked section registers its holder again on each bind, so currentSectionViewHolder
        // follows whichever row now shows it. The playing indicator is restored only when the
        // section has permission.
        if (section.isChecked()) {
            setChecked(section, holder, true);
            onItemChecked(section, holder);
            currentSectionViewHolder = holder;
            if (chapters.get(groupPosition).getSections().get(childPosition).hasPermission())
                holder.updatePlayingView(isCheckedSectionPlaying);
        } else {
            setChecked(section, holder, false);
            // A recycled holder that no longer shows the checked section is dropped here, so a tap
            // on its new section is not taken as a tap on the current one.
            if (currentSectionViewHolder == holder)
                currentSectionViewHolder = null;
        }

        if (section.isFinished()) {
            holder.tvStudied.setVisibility(View.VISIBLE);
        }

        holder.tvSectionTitle.setText(section.getTitle());
        // Duration is split by 60 with minutes uncapped and seconds padded to two digits, e.g. 125
        // gives 2:05 and 3725 gives 62:05.
        int duration = section.getDuration();
        int min = duration / 60;
        int sec = duration % 60;
        String strSec = sec < 10 ? "0" + sec : "" + sec;
        holder.tvDuration.setText(String.format("时长：%d:%s", min, strSec));

        // The lock shows, and the play icon hides, only when the section is neither
        // major-course-required, trial-enabled nor permitted.
        if (section.isMajorCourseRequired()) {
            holder.ivLock.setVisibility(View.GONE);
        } else {
            if (section.canTrial()) {
                holder.ivLock.setVisibility(View.GONE);
            } else {
                if (section.hasPermission())
                    holder.ivLock.setVisibility(View.GONE);
                else {
                    holder.ivLock.setVisibility(View.VISIBLE);
                    holder.ivPlay.setVisibility(View.GONE);
                }
            }
        }

        // The listener is set again on each bind, so it captures this bind's holder and section.
        convertView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Holders are compared rather than sections, and this works because the bind of
                // the checked section records its holder.
                if (holder != currentSectionViewHolder) {
                    onItemClicked(section);
                    return;
                }

                // Clicking the current section toggles playback, or asks for VIP without permission
                if (section.hasPermission()) {
                    // The indicator's visibility decides between play and pause, so on a tap the
                    // view, not isCheckedSectionPlaying, gives the current state.
                    if (holder.flPlaying.getVisibility() == View.GONE) {
                        onPlayVideo();
                        if (chapters.get(groupPosition).getSections().get(childPosition).hasPermission())
                            holder.updatePlayingView(true);
                    } else {
                        onPauseVideo();
                        if (chapters.get(groupPosition).getSections().get(childPosition).hasPermission())
                            holder.updatePlayingView(false);
                    }
                } else {
                    OpenVipDialog.show(v.getContext());
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * When checked, only the title colour changes, and the badges and play icon keep the
     * visibility they already have on the row.
     */
    private void setChecked(CourseVideoPlayingData.Chapter.Section section, SectionViewHolder holder, boolean checked) {
        if (checked) {
            holder.tvSectionTitle.setTextColor(context.getResources().getColor(R.color.colorCurrentPlayback));
        } else {
            holder.tvSectionTitle.setTextColor(context.getResources().getColor(R.color.colorCurrentDefault));

            if (section.canTrial()) {
                holder.tvFreeTrial.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.tvFreeTrial.setVisibility(View.GONE);
            }

            // Applied after the trial badge, so major-course-required wins and hides both the
            // trial badge and the play icon.
            if (section.isMajorCourseRequired()) {
                holder.llMajorCourseRequired.setVisibility(View.VISIBLE);
                holder.tvFreeTrial.setVisibility(View.GONE);
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.llMajorCourseRequired.setVisibility(View.GONE);
            }

            // Set last, so the finished colour replaces the default colour for unchecked rows.
            if (section.isFinished()) {
                holder.tvSectionTitle.setTextColor(context.getResources().getColor(R.color.colorVideoSectionFinished));
            }
        }
    }

    /**
     * Called on each bind of the checked section with the holder that shows it, so a subclass can
     * keep that holder and later call updatePlayingView.
     */
    protected abstract void onItemChecked(CourseVideoPlayingData.Chapter.Section section, SectionViewHolder sectionViewHolder);

    /**
     * Called for a tap on any row other than the current section. The adapter does not change
     * which section is checked; that is left to the subclass.
     */
    protected abstract void onItemClicked(CourseVideoPlayingData.Chapter.Section section);

    protected abstract void onPlayVideo();

    protected abstract void onPauseVideo();

    private static class ChapterViewHolder {
        private final TextView tvCourseChapter;
        private final ImageView ivRetractSpread;

        private ChapterViewHolder(View view) {
            tvCourseChapter = view.findViewById(R.id.tvCourseChapter);
            ivRetractSpread = view.findViewById(R.id.ivRetractSpread);
        }
    }

    /**
     * Non-static so updatePlayingView can write the adapter's playing state, and public because
     * onItemChecked passes it to subclasses.
     */
    public class SectionViewHolder {
        private final FrameLayout flPlaying;
        private final ImageView ivPlay;
        private final ImageView ivLock;
        private final TextView tvStudied;
        private final TextView tvSectionTitle;
        private final TextView tvFreeTrial;
        private final TextView tvDuration;
        private final LinearLayout llMajorCourseRequired;

        private SectionViewHolder(View view) {
            flPlaying = view.findViewById(R.id.flPlaying);
            ivPlay = view.findViewById(R.id.ivPlay);
            ivLock = view.findViewById(R.id.ivLock);
            tvStudied = view.findViewById(R.id.tvStudied);
            tvSectionTitle = view.findViewById(R.id.tvSectionTitle);
            tvFreeTrial = view.findViewById(R.id.tvFreeTrial);
            tvDuration = view.findViewById(R.id.tvDuration);
            llMajorCourseRequired = view.findViewById(R.id.llMajorCourseRequired);
        }

        /**
         * Records the state for later rebinds first. Playing shows the indicator and hides the
         * play icon; stopping hides the indicator and shows the play icon only while the lock is
         * hidden.
         */
        public void updatePlayingView(boolean isPlaying) {
            isCheckedSectionPlaying = isPlaying;

            if (isPlaying) {
                if (ivLock.getVisibility() == View.VISIBLE) {
                    flPlaying.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                } else {
                    flPlaying.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                }
            } else {
                if (ivLock.getVisibility() == View.VISIBLE)
                    flPlaying.setVisibility(View.GONE);
                else {
                    flPlaying.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
