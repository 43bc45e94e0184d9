/*
 * Shows the sections of a course chapter as RecyclerView rows inflated from item_section. Each row
 * shows a title, a badge only when the section is marked major-course-required, and a free-trial
 * label only when canTrial() is nonzero. A row click passes the section id and the bound position
 * to the abstract onSectionClicked, which a subclass implements.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CourseChaptersData;

import java.util.List;

public abstract class SectionRecyclerViewAdapter extends RecyclerView.Adapter<SectionRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = SectionRecyclerViewAdapter.class.getCanonicalName();

    private List<CourseChaptersData.Chapter.Section> sections;

    public SectionRecyclerViewAdapter(List<CourseChaptersData.Chapter.Section> sections) {
        this.sections = sections;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder(ViewGroup, int) called");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CourseChaptersData.Chapter.Section section = sections.get(position);
        holder.tvTitle.setText(section.getName());

        // Both branches set visibility explicitly because recycled rows keep the state of their
        // previous item; without the else, a badge could stay on a section that does not need one.
        if (section.isMajorCourseRequired()) {
            holder.llMajorCourseRequired.setVisibility(View.VISIBLE);
        } else {
            holder.llMajorCourseRequired.setVisibility(View.GONE);
        }

        // Any nonzero value, not only 1, shows the free-trial label; only 0 hides it.
        if (section.canTrial() == 0) {
            holder.tvFreeTrial.setVisibility(View.GONE);
        } else {
            holder.tvFreeTrial.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int id = section.getId();
                // position is the value captured when the row was bound. If items are inserted or
                // removed without a rebind, it can differ from the row's current adapter position.
                onSectionClicked(id, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    protected abstract void onSectionClicked(int sectionId, int position);

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvFreeTrial;
        private LinearLayout llMajorCourseRequired;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvFreeTrial = itemView.findViewById(R.id.tvFreeTrial);
            llMajorCourseRequired = itemView.findViewById(R.id.llMajorCourseRequired);
        }
    }
}
