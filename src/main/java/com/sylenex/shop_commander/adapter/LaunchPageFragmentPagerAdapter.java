/*
 * Feeds a launch pager with one image page per drawable id, in the order the ids are passed.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylenex.shop_commander.fragment.LaunchPageFragment;

import java.util.ArrayList;

public class LaunchPageFragmentPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<LaunchPageFragment> launchPageFragments;


    public LaunchPageFragmentPagerAdapter(FragmentManager fm, @DrawableRes int... resIds) {

        super(fm);

        // All fragments are created up front, so getItem returns the same instance for a given
        // position; passing no ids gives an empty pager.
        launchPageFragments = new ArrayList<>();

        for (@DrawableRes int resId : resIds) {

            launchPageFragments.add(LaunchPageFragment.newInstance(resId));

        }

    }


    @Override
    public LaunchPageFragment getItem(int position) {

        return launchPageFragments.get(position);

    }


    @Override
    public int getCount() {

        return launchPageFragments.size();

    }

}
