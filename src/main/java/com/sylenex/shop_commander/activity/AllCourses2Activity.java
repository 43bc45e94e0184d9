/*
 * Shows course categories as tabs over a pager, with one CourseFragment page per course. Data
 * reaches the UI only through the coursesReplyData LiveData. A fresh start requests it from the
 * server, while a recreated activity pushes the copy saved in its state bundle back into that
 * LiveData. The observer rebuilds pager and tabs in both cases and keeps the latest reply in a
 * field so onSaveInstanceState can store it.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.custom_view.CustomViewPager;
import com.sylenex.shop_commander.fragment.CourseFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.CoursesData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllCourses2Activity extends BaseActivity {

    private static final String KEY_COURSES_DATA = "CoursesDataKey";
    private FrameLayout flBack;
    private TabLayout tlCategory;
    private CustomViewPager vp2Course;
    /**
     * Holds the last reply the observer saw. It stays null until the first reply arrives, and in
     * that case a null is saved.
     */
    private CoursesData coursesData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses_2);
        findViews();
        initViewListeners();
        // Observing starts before the request or the restore, so the observer is already
        // registered when a value is set.
        observeReplyData();
        if (savedInstanceState == null) {
            getHttpServiceViewModel().getCourses();
        } else {
            // If the activity was recreated before any reply arrived, the saved value is null and
            // no new request is made here.
            CoursesData coursesData = (CoursesData) savedInstanceState.getSerializable(KEY_COURSES_DATA);
            if (coursesData != null) {
                // setValue runs on the main thread, as onCreate does. It triggers the observer
                // once the activity is started, which rebuilds the tabs without a network call.
                getHttpServiceViewModel().coursesReplyData.setValue(coursesData);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_COURSES_DATA, coursesData);
    }

    private void findViews() {
        flBack = findViewById(R.id.flBack);
        tlCategory = findViewById(R.id.tlCategory);
        vp2Course = findViewById(R.id.vp2Course);
    }

    private void initViewListeners() {
        flBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().coursesReplyData.observe(this, new Observer<CoursesData>() {
            @Override
            public void onChanged(CoursesData coursesData) {
                AllCourses2Activity.this.coursesData = coursesData;
                List<CoursesData.Course> courses = coursesData.getList();
                // Titles and fragments are built as two parallel lists in course order, so index i
                // in each belongs to the same course. With two courses, the pager has two pages
                // and the tab strip has two tabs named after them.
                final List<String> titles = new ArrayList<>();
                for (int i = 0; i < courses.size(); i++) {
                    titles.add(courses.get(i).getName());
                }
                final List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < courses.size(); i++) {
                    fragments.add(CourseFragment.newInstance(courses.get(i)));
                }
                vp2Course.setOffscreenPageLimit(0);
                // The adapter returns the prebuilt fragment instances. setupWithViewPager then
                // creates one tab per page using getPageTitle.
                vp2Course.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles.get(position);
                    }
                });
                tlCategory.setupWithViewPager(vp2Course);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AllCourses2Activity.class);
        context.startActivity(intent);
    }
}
