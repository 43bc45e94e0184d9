/*
 * Feeds a paging view with EntrepreneursSayFragment pages built from the list, and makes the pager
 * loop when there are more than three entries. A click on any page opens DiscoverPlayback2Activity
 * with the whole list and the page's real index.
 */
package com.sylenex.shop_commander.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sylenex.shop_commander.activity.DiscoverPlayback2Activity;
import com.sylenex.shop_commander.fragment.EntrepreneursSayFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.IndexData;

import java.util.List;

public class EntrepreneursSayFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<IndexData.EntrepreneursSay> entrepreneursSayList;

    public EntrepreneursSayFragmentPagerAdapter(FragmentManager fm,
                                                List<IndexData.EntrepreneursSay> entrepreneursSayList) {
        // With this behavior, only the fragment on the visible page reaches the resumed state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.entrepreneursSayList = entrepreneursSayList;
    }

    @NonNull
    @Override
    public EntrepreneursSayFragment getItem(int i) {
        // Pager positions can go far past the list size when it loops, so the position is wrapped.
        // With 5 items, page 7 shows item 2. An empty list gives a count of 0, so this modulo
        // never runs on size 0.
        int newI = i % entrepreneursSayList.size();
        EntrepreneursSayFragment fragment = EntrepreneursSayFragment.newInstance(
                entrepreneursSayList.get(newI));
        fragment.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                DiscoverPlayback2Activity.startWithEntrepreneursSays(view.getContext(),
                        entrepreneursSayList, newI);
            }
        });
        return fragment;
    }

    @Override
    public int getCount() {
        int size = entrepreneursSayList.size();
        // With more than three items the count is Integer.MAX_VALUE, which lets the user keep
        // swiping in either direction.
        return size <= 3 ? size : Integer.MAX_VALUE;
    }
}
