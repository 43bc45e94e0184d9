/*
 * Lists the sections of one chapter. Each title is coloured by its finished state, and the section
 * flagged as checked is marked as now playing. A free-trial label or a required-course block is
 * shown when the section calls for it. Taps go to the abstract onItemClicked with the section and
 * its position. Binding a checked section also calls the abstract onItemChecked through
 * ViewHolder.setChecked, so that callback fires on every such bind, including rebinds after
 * scrolling.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData.Chapter.Section;

import java.util.List;

/**
 * 课程节 列表适配器
 */

public abstract class CourseSectionRecyclerViewAdapter extends RecyclerView.Adapter<CourseSectionRecyclerViewAdapter.ViewHolder> {

    private final static String TAG = CourseSectionRecyclerViewAdapter.class.getName();

    private List<Section> sections;

    /**
     * Stays -1 when the adapter is built with the one-argument constructor.
     */
    private int sectionCheckedIndex = -1;//正在播放的节索引

    private ViewHolder checkedViewHolder;

    public CourseSectionRecyclerViewAdapter(List<Section> sections) {

        this.sections = sections;
    }

    public CourseSectionRecyclerViewAdapter(List<Section> sections, int sectionCheckedIndex) {

        this.sections = sections;
        this.sectionCheckedIndex = sectionCheckedIndex;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder(ViewGroup, int) called");

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_section, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        final Section section = sections.get(position);

        //已播放完的显示浅灰色
        if (section.isFinished())
            viewHolder.tvCourseTitle.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorVideoSectionFinished));
        else
            viewHolder.tvCourseTitle.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorCurrentDefault));

        // Runs after the finished colour is set, so a checked section's playback colour overrides
        // it; an unchecked row only hides the playing icon and keeps the colour set above.
        if (section.isChecked())
            viewHolder.setChecked(true, section);//设置(定位置)正播放的课程节
        else
            viewHolder.ivPlaying.setVisibility(View.GONE);

        viewHolder.tvCourseTitle.setText(section.getTitle());

        viewHolder.tvFreeTrial.setVisibility(section.canTrial() ? View.VISIBLE : View.GONE);//试看标题

        //课程节必修课程信息
        if (section.isMajorCourseRequired()) {
            // Required-course rows hide the free-trial label even when canTrial is true, so this
            // check must run after the visibility set from canTrial.
            viewHolder.llMajorCourseRequired.setVisibility(View.VISIBLE);
            viewHolder.tvFreeTrial.setVisibility(View.GONE);
        } else
            viewHolder.llMajorCourseRequired.setVisibility(View.GONE);

        // The position from this bind is passed on as sectionPosition.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseSectionRecyclerViewAdapter.this.onItemClicked(section, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public abstract void onItemChecked(Section section);

    public abstract void onItemClicked(Section section, int sectionPosition);

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCourseTitle, tvFreeTrial;
        private ImageView ivPlaying;//正在播放标题
        private LinearLayout llMajorCourseRequired;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivPlaying = itemView.findViewById(R.id.ivPlaying);
            tvCourseTitle = itemView.findViewById(R.id.tvCourseTitle);
            tvFreeTrial = itemView.findViewById(R.id.tvFreeTrial);
            llMajorCourseRequired = itemView.findViewById(R.id.llMajorCourseRequired);
        }

        /**
         * true shows the playing icon, applies the playback colour and reports the section through
         * onItemChecked; false hides the icon and restores the default colour without any
         * callback.
         */
        public void setChecked(boolean checked, Section section) {
            if (checked) {
                ivPlaying.setVisibility(View.VISIBLE);

                tvCourseTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.colorCurrentPlayback));
                CourseSectionRecyclerViewAdapter.this.onItemChecked(section);
            } else {
                ivPlaying.setVisibility(View.GONE);
                tvCourseTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.colorCurrentDefault));
            }
        }
    }
}
