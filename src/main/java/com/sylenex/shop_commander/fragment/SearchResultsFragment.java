/*
 * Shows the results of a search run by SearchActivity. The activity performs the request and
 * pushes each reply into update, which switches between the error, no-result and list states. It
 * also refills the single result list that the adapter reads. Pull-to-refresh and load-more ask
 * the activity to search again, and clicking a result opens an article or video screen chosen by
 * its type. getInstance hands out one shared instance until onDestroy clears it.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.ArticleActivity;
import com.sylenex.shop_commander.activity.ArticleVideoActivity;
import com.sylenex.shop_commander.activity.SearchActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.adapter.SearchResultRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.SearchResultsData;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.utils.TipToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends BaseFragment {
    private SmartRefreshLayout srlSearchResults;

    private RecyclerView rvSearchResult;
    private TextView tvLoadCompleted, tvMessage;

    private LinearLayout llNoResults, llNetworkError;

    private SearchResultRecyclerViewAdapter searchResultRecyclerViewAdapter;
    /**
     * The same list object is given to the adapter, so update changes it in place and then
     * notifies the adapter.
     */
    private ArrayList<SearchResultsData.SearchResult> totalSearchResults;

    private static SearchResultsFragment instance;

    private static final String TAG = SearchResultsFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        findViews(view);
        initViews();
        initViewListeners();

        totalSearchResults = new ArrayList<>();
        // The keyword at creation time; update replaces it through setKeyword on each reply with
        // results.
        String keyword = ((SearchActivity) requireActivity()).getKeyword();
        searchResultRecyclerViewAdapter = new SearchResultRecyclerViewAdapter(totalSearchResults, keyword) {
            @Override
            public void onItemClicked(SearchResultsData.SearchResult searchResult) {
                // navigate to details page.
                switch (searchResult.getType()) {
                    // Type 1 opens the article screen with the result's id.
                    case 1:
                        // 知识库类型-文章
                        Intent intent = new Intent(getActivity(), ArticleActivity.class);

                        int id = searchResult.getId();// 获得：文章id
                        Log.d(TAG, "id: " + id);
                        /*
                         * 点击跳转到文章内容界面：ArticleActivity
                         * 需要：文章id
                         */
                        intent.putExtra(ArticleActivity.EXTRA_ID, id);
                        startActivity(intent);
                        break;
                    // Types 4 and 6 are both video entries: type 6 opens ArticleVideoActivity and
                    // type 4 opens VideoPlaying2Activity, each with the result's id.
                    case 4:
                    case 6:
                        // 知识库类型-视频
                        //文章与视频统一跳转
                        int id1 = searchResult.getId(); // 获得：视频id
                        Log.d(TAG, "id: " + id1);

                        if (searchResult.getType()==6){
                            /*
                                知识库-文章类型跳转：ArticleVideoActivity文章视频
                             **/
                            ArticleVideoActivity.start(getActivity(), id1);
                        }else {
                            /*
                             * 跳转视频详情界面：VideoPlaying2Activity
                             * 需要：视频id
                             */
                            VideoPlaying2Activity.start(getContext(), id1);
                        }
                        break;
                    // Type 5 only shows a toast, and any other type does nothing.
                    case 5:
                        TipToast.show("此类型条目待定");
                        break;
                    default:
                }
            }
        };
        rvSearchResult.setAdapter(searchResultRecyclerViewAdapter);

        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_results;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field makes the next getInstance call build a new fragment.
        cleanup();
    }

    private void findViews(View view) {
        srlSearchResults = view.findViewById(R.id.srlSearchResults);
        rvSearchResult = view.findViewById(R.id.rvSearchResult);
        tvLoadCompleted = view.findViewById(R.id.tvLoadCompleted);
        llNoResults = view.findViewById(R.id.llNoResults);
        tvMessage = view.findViewById(R.id.tvMessage);
        llNetworkError = view.findViewById(R.id.llNetworkError);
    }

    private void initViews() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initViewListeners() {
        srlSearchResults.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more passes 1 and refresh passes 0 to SearchActivity.doSearch; the result comes
            // back through update.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((SearchActivity) requireActivity()).doSearch(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((SearchActivity) requireActivity()).doSearch(0);
            }
        });
        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // autoRefresh starts the refresh animation and fires onRefresh, so a retry runs
                // the same path as a pull.
                srlSearchResults.autoRefresh();
            }
        });
    }

    /**
     * Both indicators are closed first, because the reply may answer either a refresh or a
     * load-more.
     */
    public void update(ReplyDataWrapper<List<SearchResultsData.SearchResult>, SearchResultsData.SearchResult> searchResultsWrapper, String keyword) {
        srlSearchResults.finishRefresh();
        srlSearchResults.finishLoadMore();
        // A network error changes only the panels and leaves the list as it was.
        if (searchResultsWrapper.shouldShowNetworkError()) {
            llNetworkError.setVisibility(View.VISIBLE);
            llNoResults.setVisibility(View.GONE);
        } else if (searchResultsWrapper.hasNoData()) {
            llNetworkError.setVisibility(View.GONE);
            srlSearchResults.setEnableLoadMore(false);
            llNoResults.setVisibility(View.VISIBLE);
            tvLoadCompleted.setVisibility(View.GONE);
            rvSearchResult.setVisibility(View.GONE);
            // The keyword is set in dark grey and the text around it in light grey. A null keyword
            // is formatted as the text "null".
            String format = "<font color='#999999'>找不到与“</font><font color='#333333'>%s</font><font color='#999999'>”相关的内容</font>";
            // the keyword is user input, so it is escaped before being put into the HTML
            String safeKeyword = keyword == null ? null : TextUtils.htmlEncode(keyword);
            tvMessage.setText(Html.fromHtml(String.format(format, safeKeyword)));
        } else {
            llNetworkError.setVisibility(View.GONE);
            srlSearchResults.setEnableLoadMore(true);
            // When the last page has been reached, the footer goes to its no-more-data state and
            // the load-completed label is shown.
            if (searchResultsWrapper.hasNoMoreData()) {
                srlSearchResults.finishLoadMoreWithNoMoreData();
                tvLoadCompleted.setVisibility(View.VISIBLE);
            } else {
                // Clears the no-more-data flag so a new search can page again after an earlier one
                // reached its end.
                srlSearchResults.setNoMoreData(false);
                tvLoadCompleted.setVisibility(View.GONE);
            }
            llNoResults.setVisibility(View.GONE);
            rvSearchResult.setVisibility(View.VISIBLE);

            // Each reply's getTotalList replaces the whole shown list, so it is taken to hold
            // every result so far, not just the new page.
            List<SearchResultsData.SearchResult> searchResults = searchResultsWrapper.getTotalList();
            totalSearchResults.clear();
            totalSearchResults.addAll(searchResults);
            searchResultRecyclerViewAdapter.setKeyword(keyword);
            searchResultRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the fragment lazily and returns that same object until onDestroy resets the field.
     */
    public static SearchResultsFragment getInstance() {
        if (instance == null)
            instance = new SearchResultsFragment();
        return instance;
    }

    private void cleanup() {
        instance = null;
    }
}
