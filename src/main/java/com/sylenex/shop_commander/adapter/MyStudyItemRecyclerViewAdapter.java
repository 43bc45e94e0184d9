/*
 * Groups a flat list of study records into day headings. Each row shows one day's label and a
 * nested RecyclerView whose MyStudyCourseRecyclerViewAdapter lists that day's courses.
 * getMyStudyItems builds the groups from scratch on every call, and both getItemCount and
 * onBindViewHolder call it, so the records are regrouped each time a count or a row is needed. A
 * click on any nested course is forwarded to this adapter's own onItemClicked.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.MyStudiesData;
import com.sylenex.shop_commander.reply.MyStudyCourse;
import com.sylenex.shop_commander.reply.MyStudyItem;
import com.sylenex.shop_commander.tool.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyStudyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyStudyItemRecyclerViewAdapter.ViewHolder> {

    private final List<MyStudiesData.MyStudy> myStudies;

    protected MyStudyItemRecyclerViewAdapter(List<MyStudiesData.MyStudy> myStudies) {
        this.myStudies = myStudies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_study_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyStudyItem myStudyItem = getMyStudyItems().get(position);
        holder.tvMyStudyDate.setText(myStudyItem.getDate());
        // A new inner adapter is set on every bind, replacing the one left from the holder's
        // previous position. Its callback forwards to the outer instance.
        holder.rvMyStudyCourse.setAdapter(new MyStudyCourseRecyclerViewAdapter(myStudyItem.getMyStudyCourses()) {
            @Override
            public void onItemClicked(MyStudyCourse myStudyCourse) {
                MyStudyItemRecyclerViewAdapter.this.onItemClicked(myStudyCourse);
            }
        });
    }

    /**
     * Only consecutive records with the same day string share a group, and a day that reappears
     * after another day starts a new group. Days A, A, B, A therefore give three groups: two
     * records, then one, then one.
     */
    private ArrayList<MyStudyItem> getMyStudyItems() {
        ArrayList<MyStudyItem> myStudyItems = new ArrayList<>();
        for (int i = 0; i < myStudies.size(); i++) {
            // Each record's time goes through DateFormatter.format with a day-only output pattern.
            // The first unused record's result becomes the group's key, and the inner loop starts
            // from that same record, so every group holds at least one course.
            String date = DateFormatter.format(myStudies.get(i).getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            MyStudyItem myStudyItem = new MyStudyItem();
            myStudyItem.setDate(date);
            ArrayList<MyStudyCourse> myStudyCourses = new ArrayList<>();
            for (; i < myStudies.size(); i++) {
                MyStudiesData.MyStudy myStudy = myStudies.get(i);
                String d = DateFormatter.format(myStudy.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if (date.equals(d)) {
                    myStudyCourses.add(new MyStudyCourse(
                            myStudy.getResourceThumb(),
                            myStudy.getResourceName(),
                            myStudy.getResourceType(),
                            myStudy.getCategoryName(),
                            myStudy.getResourceId(),
                            myStudy.getAccessCount()
                    ));
                } else {
                    break;
                }
            }
            myStudyItem.setMyStudyCourses(myStudyCourses);
            myStudyItems.add(myStudyItem);
            // The inner loop stops with i on the first record of the next day, or on size.
            // Stepping back one cancels the outer i++, so that record starts the next group and
            // none is skipped.
            i--;
        }
        return myStudyItems;
    }

    @Override
    public int getItemCount() {
        return getMyStudyItems().size();
    }

    protected abstract void onItemClicked(MyStudyCourse myStudyCourse);

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvMyStudyDate;

        private final RecyclerView rvMyStudyCourse;

        private ViewHolder(View view) {
            super(view);
            tvMyStudyDate = view.findViewById(R.id.tvMyStudyDate);
            rvMyStudyCourse = view.findViewById(R.id.rvMyStudyCourse);
            // The layout manager is set once per holder and is kept by each new inner adapter that
            // binding sets.
            rvMyStudyCourse.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }
}
