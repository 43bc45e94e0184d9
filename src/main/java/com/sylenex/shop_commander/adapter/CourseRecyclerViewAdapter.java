/*
 * Shows courses as radio-style rows with a single selection, kept in each Course's checked flag.
 * Binding copies the flag into the row's two radio buttons. A tap goes to the abstract
 * onItemClicked with the holder and position. setSelection moves the selection and redraws every
 * row.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CoursesData.Course;

import java.util.List;

public abstract class CourseRecyclerViewAdapter extends RecyclerView.Adapter<CourseRecyclerViewAdapter.ViewHolder> {

    /**
     * The Course objects come from the caller; setSelection changes their checked flags in place.
     */
    private List<Course> courses;

    public CourseRecyclerViewAdapter(List<Course> courses) {
        this.courses = courses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        Course course = courses.get(position);

        viewHolder.setChecked(course.isChecked());
        viewHolder.rbCourse.setText(course.getName());

        // position is the one captured at bind time; the full refresh in setSelection rebinds rows
        // and replaces this listener.
        viewHolder.rbCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(viewHolder, position);
            }
        });
    }

    protected abstract void onItemClicked(ViewHolder viewHolder, int position);

    @Override
    public int getItemCount() {
        return courses.size();
    }
    //选中指定位置的课程
    public void setSelection(int defaultPosition) {
        // Clears every flag first so exactly one course ends up checked; defaultPosition must be a
        // valid index, or List.get throws.
        for (Course course : courses) {
            course.setChecked(false);
        }

        courses.get(defaultPosition).setChecked(true);
        // A full refresh, so both the previously checked row and the newly checked row are
        // redrawn.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private boolean checked;
        private RadioButton rbCourse, rbUnderline;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rbCourse = itemView.findViewById(R.id.rbCourse);
            rbUnderline = itemView.findViewById(R.id.rbUnderline);
        }

        /**
         * Keeps both radio buttons and the checked field in step, so isChecked reports what the
         * row shows.
         */
        public void setChecked(boolean checked) {
            rbCourse.setChecked(checked);
            rbUnderline.setChecked(checked);

            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }

}
