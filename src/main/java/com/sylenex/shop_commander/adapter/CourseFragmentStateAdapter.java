/*
 * Copies the given courses into its own list, so later changes to the caller's list do not alter
 * which course a page shows.
 */
package com.sylenex.shop_commander.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sylenex.shop_commander.fragment.CourseFragment;
import com.sylenex.shop_commander.reply.CoursesData;
import com.sylenex.shop_commander.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One CourseFragment per course for a ViewPager2. All fragments are built in the constructor, and
 * createFragment builds a new one for that position each time it is called.
 */
public class CourseFragmentStateAdapter extends FragmentStateAdapter {
    private static final String TAG = CourseFragmentStateAdapter.class.getName();
    private final ArrayList<CourseFragment> courseFragments = new ArrayList<>();
    /**
     * Source for createFragment, which builds each page from the course at its position.
     */
    private final ArrayList<CoursesData.Course> courseList = new ArrayList<>();

    public CourseFragmentStateAdapter(FragmentActivity fragmentActivity, List<CoursesData.Course> courses) {
        super(fragmentActivity);

        for (int i = 0; i < courses.size(); i++) {
            courseList.add(courses.get(i));
            courseFragments.add(CourseFragment.newInstance(courses.get(i)));
        }
    }

    @Override
    public CourseFragment createFragment(int position) {
        LogUtils.d(TAG, "createFragment(int) called, position: " + position);
        CourseFragment fragment = CourseFragment.newInstance(courseList.get(position));
        // Replaces the entry built in the constructor, so courseFragments holds the most recently
        // created fragment for each position.
        courseFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Equals the course count, since both lists are filled together and createFragment only
        // replaces entries.
        return courseFragments.size();
    }
}
