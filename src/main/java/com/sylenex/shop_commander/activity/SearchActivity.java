/*
 * Runs a search screen that swaps between a history-and-hot-keywords fragment and a search-results
 * fragment in one container. Pressing the keyboard search action, or calling switchFragment with
 * search set to true, shows the results fragment and starts a request through the HTTP view model.
 * LiveData observers push hot keywords and result pages into the matching fragment. The keyword
 * text and the visible fragment tag are saved and restored across recreation. searchResultsPage is
 * shared by doSearch and the results observer, and it always takes the page number of the latest
 * reply.
 */
package com.sylenex.shop_commander.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.fragment.HistoryAndHotSearchFragment;
import com.sylenex.shop_commander.fragment.SearchResultsFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.HotKeywordsData;
import com.sylenex.shop_commander.reply.SearchResultsData;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.SearchBox;

import java.util.List;

public class SearchActivity extends BaseActivity
{
    /**
     * Modes for doSearch. Refresh restarts at page 1, and load more requests the page after the
     * current one.
     */
    public static final int SEARCH_MODE_REFRESH = 0;
    public static final int SEARCH_MODE_LOAD_MORE = 1;

    private static final String TAG_HISTORY_AND_HOT_SEARCH_FRAGMENT = "HistoryAndHotSearchFragment2Tag";
    public static final String TAG_SEARCH_RESULTS_FRAGMENT = "SearchResultsFragmentTag";

    private static final String KEY_FRAGMENT_TAG = "FragmentTagKey";
    private static final String KEY_KEYWORD = "KeywordKey";

    private SearchBox cetKeyword;

    private HistoryAndHotSearchFragment historyAndHotSearchFragment;
    private SearchResultsFragment searchResultsFragment;
    private String currentFragmentTag;
    /**
     * Page of the last request, overwritten by the page each results reply reports, so load more
     * continues from the server's page.
     */
    private int searchResultsPage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        cetKeyword = findViewById(R.id.cetKeyword);
        cetKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the search action triggers work, and a keyword that is empty after trimming
                // does nothing. Returning false leaves the event unconsumed, so default editor
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    String keyword = cetKeyword.getText().trim();
                    if (!keyword.isEmpty())
                    {
                        // The request uses the untrimmed box text through doSearch, while the
                        // history stores the trimmed keyword.
                        switchFragment(TAG_SEARCH_RESULTS_FRAGMENT, true);
                        UserPreferences.saveSearchHistory(SearchActivity.this, keyword);
                    }
                }
                return false;
            }
        });

        cetKeyword.setOnClearListener(new SearchBox.OnClearListener()
        {
            @Override
            public void onClear()
            {
                // Clearing the box returns to the history view without sending a request.
                switchFragment(TAG_HISTORY_AND_HOT_SEARCH_FRAGMENT);
            }
        });

        findViewById(R.id.tvCancel).setOnClickListener(new OnViewClickListener()
        {
            @Override
            public void onViewClicked(View view)
            {
                finish();
            }
        });

        if (savedInstanceState == null)
            switchFragment(TAG_HISTORY_AND_HOT_SEARCH_FRAGMENT);
        else
        {
            // The keyword is restored before switching, so it is already in the box when the
            // restored fragment is shown.
            cetKeyword.setText(savedInstanceState.getString(KEY_KEYWORD));
            switchFragment(savedInstanceState.getString(KEY_FRAGMENT_TAG));
        }

        // Hot keywords are fetched on every creation, including recreation, after the observers
        // are registered.
        observeReplyData();
        getHttpServiceViewModel().getHotKeywords();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_KEYWORD, cetKeyword.getText());
        outState.putString(KEY_FRAGMENT_TAG, currentFragmentTag);
    }

    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);

        // The first history fragment seen is kept, while every attached results fragment replaces
        // the stored one.
        if (fragment instanceof HistoryAndHotSearchFragment)
        {
            if (historyAndHotSearchFragment == null)
                historyAndHotSearchFragment = (HistoryAndHotSearchFragment) fragment;
        }
        else if (fragment instanceof SearchResultsFragment)
            searchResultsFragment = (SearchResultsFragment) fragment;
    }

    private void observeReplyData()
    {
        getHttpServiceViewModel().hotKeywordsReplyData.observe(this, new Observer<HotKeywordsData>()
        {
            @Override
            public void onChanged(HotKeywordsData hotKeywordsData)
            {
                // Uses the field directly, so it depends on switchFragment or onAttachFragment
                // having set it before a reply arrives.
                historyAndHotSearchFragment.updateHotSearchView(hotKeywordsData);
            }
        });

        getHttpServiceViewModel().searchResultsReplyDataWrapper.observe(this, new Observer<ReplyDataWrapper<List<SearchResultsData.SearchResult>, SearchResultsData.SearchResult>>()
        {
            @Override
            public void onChanged(ReplyDataWrapper<List<SearchResultsData.SearchResult>, SearchResultsData.SearchResult> replyDataWrapper)
            {
                // The current box text goes along with the reply, and the page is then synced to
                // the page the reply reports.
                searchResultsFragment.update(replyDataWrapper, cetKeyword.getText());
                searchResultsPage = replyDataWrapper.getPage();
            }
        });
    }

    private void switchFragment(String fragmentTag)
    {
        switchFragment(fragmentTag, false);
    }

    /**
     * Builds one transaction that hides both fragments and adds or shows the target. The tag is
     * recorded even if it matches no case.
     */
    public void switchFragment(String fragmentTag, boolean search)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);

        switch (fragmentTag)
        {
            case TAG_HISTORY_AND_HOT_SEARCH_FRAGMENT:
                if (historyAndHotSearchFragment == null)
                    transaction.add(R.id.flFragmentContainer, historyAndHotSearchFragment = HistoryAndHotSearchFragment.getInstance());
                else
                    transaction.show(historyAndHotSearchFragment);
                break;
            case TAG_SEARCH_RESULTS_FRAGMENT:
                if (searchResultsFragment == null)
                    transaction.add(R.id.flFragmentContainer, searchResultsFragment = SearchResultsFragment.getInstance());
                else
                    transaction.show(searchResultsFragment);

                // The request starts while the transaction is still being built, before commit.
                // Results arrive later through the observer.
                if (search)
                    doSearch(SEARCH_MODE_REFRESH);
                break;
        }

        transaction.commit();
        currentFragmentTag = fragmentTag;
    }

    /**
     * Example: refresh sets the page to 1 and requests page 1. If the reply reports 1, load more
     * raises it to 2 and requests page 2. An unknown mode resends the current page.
     */
    public void doSearch(int mode)
    {
        switch (mode)
        {
            case SEARCH_MODE_REFRESH:
                searchResultsPage = 1;
                break;
            case SEARCH_MODE_LOAD_MORE:
                searchResultsPage++;
                break;
        }

        // The raw box text is sent, including any surrounding spaces.
        getHttpServiceViewModel().getSearchResults(cetKeyword.getText(), searchResultsPage);
    }

    public String getKeyword()
    {
        return cetKeyword.getText();
    }

    public void setKeyword(String keyword)
    {
        cetKeyword.setText(keyword);
    }

    /**
     * Hides only fragments that exist; null fields are skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction)
    {
        if (historyAndHotSearchFragment != null)
            transaction.hide(historyAndHotSearchFragment);
        if (searchResultsFragment != null)
            transaction.hide(searchResultsFragment);
    }
}
