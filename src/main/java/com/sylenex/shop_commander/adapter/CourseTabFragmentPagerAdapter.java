package com.sylenex.shop_commander.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The course tabs of the playing screen, one page per fragment in list order.
 */
public class CourseTabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public CourseTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
