/*
 * Shows two keyword sections on the search screen: past searches read from user preferences, and
 * hot keywords pushed in by callers through updateHotSearchView. An empty list hides its section.
 * Otherwise the list fills a flex-wrapped RecyclerView whose click handler hands the keyword to
 * the host SearchActivity and switches to the results fragment tag. History is reread when the
 * view is built and whenever the fragment is shown again, while hot keywords change only when new
 * data is pushed.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.SearchActivity;
import com.sylenex.shop_commander.adapter.AlternativeWordRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.HotKeywordsData;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HistoryAndHotSearchFragment extends BaseFragment {
    private LinearLayout llSearchHistoryContainer, llHotSearch;
    private RecyclerView rvHistoryKeyword, rvHotKeyword;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be found before initViews and updateHistorySearchView, which both use the
        // fields set here.
        findViews(view);
        initViews();
        updateHistorySearchView();
        initViewListeners(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Show/hide switching does not rebuild the view, so history is reread here to pick up
            // searches saved while this fragment was hidden.
            updateHistorySearchView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the cached instance makes the next getInstance call build a new fragment
        // instead of returning this destroyed one.
        cleanup();
    }

    private void findViews(View parentView) {
        llSearchHistoryContainer = parentView.findViewById(R.id.llSearchHistoryContainer);
        llHotSearch = parentView.findViewById(R.id.llHotSearch);
        rvHistoryKeyword = parentView.findViewById(R.id.rvHistoryKeyword);
        rvHotKeyword = parentView.findViewById(R.id.rvHotKeyword);
    }

    private void initViews() {
        // Flexbox layout lets keyword items wrap onto further rows instead of forming one column.
        rvHistoryKeyword.setLayoutManager(new FlexboxLayoutManager(getContext()));
        rvHotKeyword.setLayoutManager(new FlexboxLayoutManager(getContext()));
    }

    private void initViewListeners(View parentView) {
        // 清除搜索历史
        parentView.findViewById(R.id.flClearHistorySearch).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                Context context = v.getContext();
                // Only the container is hidden and the old adapter stays attached. The next
                // updateHistorySearchView rereads the now empty history and keeps the section
                // hidden.
                UserPreferences.clearSearchHistory(context);
                llSearchHistoryContainer.setVisibility(View.GONE);
            }
        });
    }

    private void updateHistorySearchView() {
        final Set<String> history = UserPreferences.getSearchHistory(getContext());
        if (history.isEmpty()) {
            llSearchHistoryContainer.setVisibility(View.GONE);
        } else {
            llSearchHistoryContainer.setVisibility(View.VISIBLE);
            rvHistoryKeyword.setAdapter(new AlternativeWordRecyclerViewAdapter(getContext(),
                    new ArrayList<>(history)) {
                @Override
                protected void onKeywordClicked(String keyword) {
                    // Any host other than a SearchActivity makes this cast throw
                    // ClassCastException, and requireActivity throws if the fragment is no longer
                    // attached.
                    SearchActivity activity = (SearchActivity) requireActivity();
                    activity.setKeyword(keyword);
                    activity.switchFragment("SearchResultsFragmentTag", true);
                }
            });
        }
    }

    /**
     * It needs onCreateView to have run first, because llHotSearch and rvHotKeyword are only
     * assigned there. The list from hotKeywordsData is passed to the adapter directly.
     */
    public void updateHotSearchView(HotKeywordsData hotKeywordsData) {
        List<String> keywords = hotKeywordsData.getList();
        if (keywords.isEmpty()) {
            llHotSearch.setVisibility(View.GONE);
        } else {
            llHotSearch.setVisibility(View.VISIBLE);
            rvHotKeyword.setAdapter(new AlternativeWordRecyclerViewAdapter(getContext(), keywords) {
                @Override
                protected void onKeywordClicked(String keyword) {
                    SearchActivity activity = (SearchActivity) requireActivity();
                    activity.setKeyword(keyword);
                    activity.switchFragment("SearchResultsFragmentTag", true);
                }
            });
        }
    }

    public static HistoryAndHotSearchFragment getInstance() {
        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner check stops two threads that both passed the outer one from each creating an
        // instance.
        if (instance == null) {
            synchronized (HistoryAndHotSearchFragment.class) {
                if (instance == null) {
                    instance = new HistoryAndHotSearchFragment();
                }
            }
        }
        return instance;
    }

    private void cleanup() {
        instance = null;
    }

    private static HistoryAndHotSearchFragment instance;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_history_and_hot_search;
    }
}
