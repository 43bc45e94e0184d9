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
 * createFragment hands back the one at that position.
 */
public class CourseFragmentStateAdapter extends FragmentStateAdapter {
    private static final String TAG = CourseFragmentStateAdapter.class.getName();
    private final ArrayList<CourseFragment> courseFragments = new ArrayList<>();

    public CourseFragmentStateAdapter(FragmentActivity fragmentActivity, List<CoursesData.Course> courses) {
        super(fragmentActivity);

        // The page count is fixed here; later changes to the courses list do not change it.
        for (int i = 0; i < courses.size(); i++) {
            courseFragments.add(CourseFragment.newInstance(courses.get(i)));
        }
    }

    @Override
    public CourseFragment createFragment(int position) {
        LogUtils.d(TAG, "createFragment(int) called, position: " + position);
        return courseFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return courseFragments.size();
    }
}
