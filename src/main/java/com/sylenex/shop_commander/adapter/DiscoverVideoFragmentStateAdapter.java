/*
 * Supplies ViewPager2 with one DiscoverVideoFragment per discover item. The page count is the size
 * of the held list, and each page's fragment is built from the item at the same position.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sylenex.shop_commander.fragment.DiscoverVideoFragment;
import com.sylenex.shop_commander.reply.DiscoversData;

import java.util.List;

public class DiscoverVideoFragmentStateAdapter extends FragmentStateAdapter {

    private final List<? extends DiscoversData.Discover> discovers;

    public DiscoverVideoFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity,
                                             List<? extends DiscoversData.Discover> discovers) {
        super(fragmentActivity);
        this.discovers = discovers;
    }

    @NonNull
    @Override
    public DiscoverVideoFragment createFragment(int position) {
        // The list is read at creation time, so the fragment gets the item that is at this
        // position when the page is first built.
        return DiscoverVideoFragment.newInstance(discovers.get(position));
    }

    @Override
    public int getItemCount() {
        return discovers.size();
    }
}
