/*
 * Shows paged search results for the keyword held by the hosting SearchActivity and sends a tap on
 * a result to the matching screen. The fragment asks HttpServiceViewModel for a page, and the view
 * model replies through two LiveData streams and a no-more-data callback. The result observer
 * redraws the list and switches between the list, the load-completed footer and the empty-state
 * panel. Paging state lives in searchResultsPage, which load-more advances and refresh resets to
 * 1. The host activity must be a SearchActivity, because every keyword lookup casts getActivity()
 * to it.
 */
package com.sylenex.shop_commander.activity;

import androidx.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.SearchResultRecyclerViewAdapter;
import com.sylenex.shop_commander.fragment.ViewModelBaseFragment;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.SearchResultsData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.TipToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends ViewModelBaseFragment {
    private static final String TAG = SearchResultsFragment.class.getName();

    private SmartRefreshLayout srlSearchResults;
    private RecyclerView rvSearchResult;
    private TextView tvLoadCompleted;
    private LinearLayout llNoResults;
    private TextView tvMessage;

    private SearchResultRecyclerViewAdapter searchResultRecyclerViewAdapter;
    private HttpServiceViewModel httpServiceViewModel;
    /**
     * Set only when a course-video tap calls playCourseVideo, and cleared when its reply arrives,
     * so a reply replayed to a new observer does not reopen the player.
     */
    private boolean courseVideoRequested;

    /**
     * 1-based number of the last requested page; load-more pre-increments it, so from page 1 the
     * next request asks for page 2.
     */
    private int searchResultsPage;
    /**
     * The adapter holds this list by reference; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    private ArrayList<SearchResultsData.SearchResult> totalSearchResults;

    /**
     * Runs when the view model reports no further pages: it stops both indicators and marks
     * load-more finished so the footer stops asking. The list stays visible with the
     * load-completed text instead of the empty panel.
     */
    private HttpServiceViewModel.OnNoMoreDataCallback onNoMoreDataCallback = new HttpServiceViewModel.OnNoMoreDataCallback() {
        @Override
        public void onNoMoreData() {
            srlSearchResults.finishRefresh();
            srlSearchResults.finishLoadMoreWithNoMoreData();
            tvLoadCompleted.setVisibility(View.VISIBLE);
            rvSearchResult.setVisibility(View.VISIBLE);
            llNoResults.setVisibility(View.GONE);
        }
    };

    public SearchResultsFragment() {
        // Required empty public constructor
    }

    @Override
    protected @LayoutRes int getLayoutResource() {
        return R.layout.fragment_search_results;
    }

    @Override
    protected void onViewModelGotten(HttpServiceViewModel viewModel) {
        httpServiceViewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates getLayoutResource(); httpServiceViewModel must already be set
        // through onViewModelGotten, because it is dereferenced below without a check.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Log.d(TAG,"onCreateView(LayoutInflater, ViewGroup, Bundle) called");
        srlSearchResults = view.findViewById(R.id.srlSearchResults);
        rvSearchResult = view.findViewById(R.id.rvSearchResult);
        tvLoadCompleted = view.findViewById(R.id.tvLoadCompleted);
        llNoResults = view.findViewById(R.id.llNoResults);
        tvMessage = view.findViewById(R.id.tvMessage);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));

        srlSearchResults.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                SearchActivity searchActivity = (SearchActivity) getActivity();
                httpServiceViewModel.getSearchResults(searchActivity.getKeyword(), ++searchResultsPage, onNoMoreDataCallback);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                SearchActivity searchActivity = (SearchActivity) getActivity();
                // Old rows are dropped and the adapter notified at once, so stale results
                // disappear while the first page reloads.
                totalSearchResults.clear();
                searchResultRecyclerViewAdapter.notifyDataSetChanged();
                searchResultsPage = 1;
                httpServiceViewModel.getSearchResults(searchActivity.getKeyword(), searchResultsPage, onNoMoreDataCallback);
            }
        });

        // Each emission replaces the whole displayed list with newData, so the adapter shows
        // exactly the last list sent. Both indicators are finished first in every case, and a null
        // emission does nothing more.
        httpServiceViewModel.totalSearchResultsReplyData.observe(this, new Observer<List<SearchResultsData.SearchResult>>() {
            @Override
            public void onChanged(@Nullable List<SearchResultsData.SearchResult> newData) {
                srlSearchResults.finishRefresh();
                srlSearchResults.finishLoadMore();
                if (newData != null) {
                    if (newData.isEmpty()) {        // 很能用户第一次进入搜索结果就无结果
                        // An empty reply turns off both pull gestures and swaps the list for the
                        // no-results panel, whose HTML message puts the keyword in darker text
                        // between grey text.
                        srlSearchResults.setEnableRefresh(false);
                        srlSearchResults.setEnableLoadMore(false);
                        llNoResults.setVisibility(View.VISIBLE);
                        tvLoadCompleted.setVisibility(View.GONE);
                        rvSearchResult.setVisibility(View.GONE);
                        String messageText = String.format("<font color='#999999'>找不到与“</font><font color='#333333'>%s</font><font color='#999999'>”相关的内容</font>", ((SearchActivity) getActivity()).getKeyword());
                        tvMessage.setText(Html.fromHtml(messageText));
                    } else {
                        // Gestures are turned back on here because an earlier empty reply may have
                        // turned them off.
                        srlSearchResults.setEnableRefresh(true);
                        srlSearchResults.setEnableLoadMore(true);
                        tvLoadCompleted.setVisibility(View.GONE);
                        llNoResults.setVisibility(View.GONE);
                        rvSearchResult.setVisibility(View.VISIBLE);
                        totalSearchResults.clear();
                        totalSearchResults.addAll(newData);
                        searchResultRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        httpServiceViewModel.courseVideoPlayingReplyData
                .observe(getViewLifecycleOwner(), new Observer<CourseVideoPlayingData>() {
                    @Override
                    public void onChanged(@Nullable CourseVideoPlayingData newData) {
                        // LiveData hands its latest value to a newly registered observer, so the
                        // flag check keeps a stale reply from starting the player; clearing the
                        // flag first means one tap gives one launch.
                        if (newData != null && courseVideoRequested) {
                            courseVideoRequested = false;
                            VideoPlayingActivity.startForResult(
                                    SearchResultsFragment.this.getActivity(),
                                    newData
                            );
                        }
                    }
                });

        searchResultsPage = 1;
        totalSearchResults = new ArrayList<>();
        String keyword = ((SearchActivity) getActivity()).getKeyword();
        searchResultRecyclerViewAdapter = new SearchResultRecyclerViewAdapter(totalSearchResults, keyword) {
            @Override
            public void onItemClicked(SearchResultsData.SearchResult searchResult) {
                int searchResultType = searchResult.getType();
                Log.d(TAG, "type: " + searchResultType);
                // 1: article, 4: course video, 5: undecided, 6: free open course video
                switch (searchResultType) {
                    case 1:
                        Intent intent = new Intent(getActivity(), ArticleActivity.class);
                        int infoId = searchResult.getId();
                        Log.d(TAG, "id: " + infoId);
                        intent.putExtra("com.sylenex.shop_commander.IdExtra", infoId);
                        startActivity(intent);
                        break;

                    case 4:
                        int videoId = searchResult.getId();
                        Log.d(TAG, "id: " + videoId);
                        // The player opens only later, when the view model posts the video data to
                        // courseVideoPlayingReplyData.
                        courseVideoRequested = true;
                        httpServiceViewModel.playCourseVideo(videoId);
                        break;

                    case 6:
                        Intent intent1 = new Intent(getActivity(), FreeOpenCourseVideoPlayingActivity.class);
                        int id = searchResult.getId();
                        Log.d(TAG, "id: " + id);
                        intent1.putExtra("com.sylenex.shop_commander.IdExtra", id);
                        startActivity(intent1);
                        break;

                    case 5:
                        TipToast.show("此类型条目待定");
                        break;
                }
            }
        };
        rvSearchResult.setAdapter(searchResultRecyclerViewAdapter);

        SearchActivity searchActivity = (SearchActivity) getActivity();
        // The first page is fetched only on a fresh creation; after recreation the result observer
        // can receive the last value the LiveData holds instead of sending a new request.
        if (savedInstanceState == null) {
            httpServiceViewModel.getSearchResults(searchActivity.getKeyword(), searchResultsPage, onNoMoreDataCallback);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
