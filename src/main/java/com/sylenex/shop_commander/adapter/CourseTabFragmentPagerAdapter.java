package com.sylenex.shop_commander.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The course tabs of the playing screen, one page per fragment in list order.
 */
public class CourseTabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Adapters made so far; each one's item ids carry its number.
     */
    private static int createdCount;

    private final List<Fragment> fragments;
    private final int number = ++createdCount;

    public CourseTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Ids of this adapter alone, so that a new adapter's fragments are added rather than those
     * the pager already holds under the same position being attached again.
     */
    @Override
    public long getItemId(int position) {
        return ((long) number << 32) + position;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
