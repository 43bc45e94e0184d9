/*
 * Builds a two-page pager from MemberLevelData. Page 0 shows the QuanZhanVip equity fragment, and
 * page 1 shows the FenLeiVip category fragment. Category clicks on page 1 are passed to the
 * subclass's onSeniorVipCategoryItemClicked.
 */
package com.sylenex.shop_commander.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylenex.shop_commander.fragment.SeniorVipEquityFragment;
import com.sylenex.shop_commander.fragment.SuperVipEquityFragment;
import com.sylenex.shop_commander.reply.MemberLevelData;

import java.util.List;

public abstract class EquityFragmentPagerAdapter extends FragmentPagerAdapter {

    private final MemberLevelData.QuanZhanVip quanZhanVip;
    private final List<MemberLevelData.FenLeiVip> fenLeiVipList;

    public EquityFragmentPagerAdapter(FragmentManager fm, MemberLevelData memberLevelData) {
        super(fm);
        // Both values are read from memberLevelData once, in the constructor, and the pages are
        // later built from these fields.
        this.quanZhanVip = memberLevelData.getQuanZhanVip();
        this.fenLeiVipList = memberLevelData.getFenLeiVipList();
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return SuperVipEquityFragment.newInstance(quanZhanVip);
            // Because getCount returns 2, only position 1 reaches this branch.
            default:
                SeniorVipEquityFragment fragment = SeniorVipEquityFragment.newInstance(fenLeiVipList);
                fragment.setOnCategoryItemClickListener(new SeniorVipEquityFragment.OnCategoryItemClickListener() {
                    @Override
                    public void onCategoryItemClicked(MemberLevelData.FenLeiVip fenLeiVip) {
                        onSeniorVipCategoryItemClicked(fenLeiVip);
                    }
                });
                return fragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    protected abstract void onSeniorVipCategoryItemClicked(MemberLevelData.FenLeiVip fenLeiVip);
}
