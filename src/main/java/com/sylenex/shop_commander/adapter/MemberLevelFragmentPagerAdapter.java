/*
 * Serves a two-page ViewPager from two fragment instances that the caller hands in, so the pager
 * shows exactly these objects rather than creating its own. Position 0 maps to the first fragment
 * and any other position maps to the second. The fixed count of 2 keeps positions in the range
 * 0..1.
 */
package com.sylenex.shop_commander.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylenex.shop_commander.fragment.FenLeiMemberLevelFragment;
import com.sylenex.shop_commander.fragment.QuanZhanTongMemberLevelFragment;

public class MemberLevelFragmentPagerAdapter extends FragmentPagerAdapter {
    private final QuanZhanTongMemberLevelFragment quanZhanTongMemberLevelFragment;
    private final FenLeiMemberLevelFragment fenLeiMemberLevelFragment;

    public MemberLevelFragmentPagerAdapter(FragmentManager fm, QuanZhanTongMemberLevelFragment quanZhanTongMemberLevelFragment, FenLeiMemberLevelFragment fenLeiMemberLevelFragment) {
        super(fm);
        this.quanZhanTongMemberLevelFragment = quanZhanTongMemberLevelFragment;
        this.fenLeiMemberLevelFragment = fenLeiMemberLevelFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 falls through to the second fragment. With getCount at 2,
        // that other position is only ever 1.
        if (position == 0) {
            return quanZhanTongMemberLevelFragment;
        } else {
            return fenLeiMemberLevelFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
