/*
 * Builds one invitation page per entry of the given list, creating a fresh fragment from that
 * entry whenever the pager asks for a position; the page count follows the list size at each call.
 */
package com.sylenex.shop_commander.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylenex.shop_commander.fragment.InvitationFragment;
import com.sylenex.shop_commander.reply.InvitesData;

import java.util.List;

public class InvitationFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<InvitesData.Invite> invites;

    public InvitationFragmentPagerAdapter(FragmentManager fm, List<InvitesData.Invite> invites) {

        super(fm);

        this.invites = invites;

    }

    @Override
    public InvitationFragment getItem(int position) {

        return InvitationFragment.newInstance(invites.get(position));

    }

    @Override
    public int getCount() {

        return invites.size();

    }

}
