/*
 * Backs a three-page pager whose pages are CouponPageFragment instances built once in the
 * constructor, for indexes 0, 1 and 2. getItem returns the prebuilt instance for a position, and
 * getCount is the list size, so the two stay in step.
 */
package com.sylenex.shop_commander.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylenex.shop_commander.fragment.CouponPageFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponPageFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<CouponPageFragment> couponPageFragments;

    public CouponPageFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        couponPageFragments = new ArrayList<>();
        couponPageFragments.add(CouponPageFragment.newInstance(0));
        couponPageFragments.add(CouponPageFragment.newInstance(1));
        couponPageFragments.add(CouponPageFragment.newInstance(2));
    }

    @Override
    public CouponPageFragment getItem(int position) {
        return couponPageFragments.get(position);
    }

    @Override
    public int getCount() {
        return couponPageFragments.size();
    }
}
