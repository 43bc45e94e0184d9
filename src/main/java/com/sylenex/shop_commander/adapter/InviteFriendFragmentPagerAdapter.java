package com.sylenex.shop_commander.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylenex.shop_commander.fragment.InviteFriendFragment;
import com.sylenex.shop_commander.reply.InvitesData;

import java.util.List;

/**
 * One invite card per invite. The fragments are built once, so getItem returns the page on screen
 * and, outside the list, null.
 */
public class InviteFriendFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<InviteFriendFragment> fragments;

    public InviteFriendFragmentPagerAdapter(FragmentManager fm, List<InvitesData.Invite> invites) {
        super(fm);
        fragments = InviteFriendFragment.getInviteFriendFragments(invites);
    }

    @Override
    public InviteFriendFragment getItem(int position) {
        if (position < 0 || position >= fragments.size()) return null;
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // After a recreation the pager shows the fragment the manager kept, not the one built here.
        InviteFriendFragment fragment = (InviteFriendFragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
