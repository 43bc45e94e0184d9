/*
 * Shows the user's study items as a paged list with pull-to-refresh and load-more, fetched through
 * the shared HttpServiceViewModel. onCreate finds the views, builds the adapter, attaches the
 * listeners and the observer, and then requests page 1. A refresh resets the page counter to 1 and
 * a load-more advances it. Each reply that reaches the observer replaces the whole local list with
 * the wrapper's total list, and the page counter is then set from the reply. Tapping an item opens
 * one of three screens, chosen by the item's type code.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.MyStudyItemRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MyStudiesData;
import com.sylenex.shop_commander.reply.MyStudyCourse;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyStudyActivity extends BaseActivity {

    private static final String TAG = MyStudyActivity.class.getName();

    private RefreshLayout rlMyStudy;
    private RecyclerView rvMyStudyItem;
    private LinearLayout llNetworkError;
    private LinearLayout llNoData;
    private MyStudyItemRecyclerViewAdapter myStudyItemRecyclerViewAdapter;
    /**
     * Created once in initViews and passed to the adapter's constructor; the observer refills this
     * same instance with clear and addAll rather than assigning a new list.
     */
    private List<MyStudiesData.MyStudy> totalMyStudies;
    /**
     * Page counter for requests; starts at 1 and is overwritten after every reply with the page
     * the wrapper reports.
     */
    private int myStudiesPage = 1;
    private HttpServiceViewModel httpServiceViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_study);

        // The order matters: views must be found before initViews and initViewListeners use them.
        findViews();
        initViews();
        initViewListeners();
        // Must be assigned before observeReplyData and the listeners, which dereference it.
        httpServiceViewModel = getHttpServiceViewModel();
        observeReplyData();
        // Page 1 is requested on a fresh start, or after recreation when the view model holds no
        // reply yet. Otherwise the screen depends on the reply data the observer receives.
        if (savedInstanceState == null || httpServiceViewModel.myStudiesReplyDataWrapper.getValue() == null) {
            httpServiceViewModel.getMyStudies(myStudiesPage);
        }
    }

    private void findViews() {
        rlMyStudy = findViewById(R.id.rlMyStudy);
        rvMyStudyItem = findViewById(R.id.rvMyStudyItem);
        llNetworkError = findViewById(R.id.llNetworkError);
        llNoData = findViewById(R.id.llNoData);
    }

    private void initViews() {
        rvMyStudyItem.setLayoutManager(new LinearLayoutManager(this));
        totalMyStudies = new ArrayList<>();
        myStudyItemRecyclerViewAdapter = new MyStudyItemRecyclerViewAdapter(totalMyStudies) {
            @Override
            public void onItemClicked(MyStudyCourse myStudyCourse) {
                // Type 1 opens ArticleActivity with the id as EXTRA_ID, type 4 opens
                // VideoPlaying2Activity and type 6 opens ArticleVideoActivity; any other type
                // matches no case and the tap does nothing.
                switch (myStudyCourse.getType()) {
                    case 1:
                        Intent intent = new Intent(MyStudyActivity.this, ArticleActivity.class);
                        int id = myStudyCourse.getId();
                        Log.d(TAG, "id: " + id);
                        intent.putExtra(ArticleActivity.EXTRA_ID, id);
                        startActivity(intent);
                        break;
                    case 4:
                        int videoId = myStudyCourse.getId();
                        Log.d(TAG, "id: " + videoId);
                        VideoPlaying2Activity.start(MyStudyActivity.this, videoId);
                        break;
                    case 6:
                        int articleVideoId = myStudyCourse.getId();
                        Log.d(TAG, "id: " + articleVideoId);
                        ArticleVideoActivity.start(MyStudyActivity.this, articleVideoId);
                        break;
                }
            }
        };
        rvMyStudyItem.setAdapter(myStudyItemRecyclerViewAdapter);
    }

    private void initViewListeners() {
        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Tapping the error view starts a refresh on the layout rather than calling the
                // view model directly.
                rlMyStudy.autoRefresh();
            }
        });

        rlMyStudy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pre-increment, so after page 1 has loaded this requests page 2.
                httpServiceViewModel.getMyStudies(++myStudiesPage);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1.
                myStudiesPage = 1;
                httpServiceViewModel.getMyStudies(myStudiesPage);
            }
        });
    }

    private void observeReplyData() {
        httpServiceViewModel.myStudiesReplyDataWrapper.observe(this, new Observer<ReplyDataWrapper<List<MyStudiesData.MyStudy>, MyStudiesData.MyStudy>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<MyStudiesData.MyStudy>, MyStudiesData.MyStudy> listMyStudyListReplyDataWrapper) {
                // Both are finished on every reply because the observer cannot tell whether a
                // refresh or a load-more caused it.
                rlMyStudy.finishRefresh();
                rlMyStudy.finishLoadMore();
                // On a network error the current list is left unchanged and only the error view is
                // shown.
                if (listMyStudyListReplyDataWrapper.shouldShowNetworkError()) {
                    llNetworkError.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    // This local variable shadows the field, so the two lines below qualify the
                    // field with MyStudyActivity.this.
                    List<MyStudiesData.MyStudy> totalMyStudies = listMyStudyListReplyDataWrapper.getTotalList();
                    MyStudyActivity.this.totalMyStudies.clear();
                    MyStudyActivity.this.totalMyStudies.addAll(totalMyStudies);
                    myStudyItemRecyclerViewAdapter.notifyDataSetChanged();
                    // With no data at all, load-more is switched off so the user cannot page past
                    // an empty list.
                    if (listMyStudyListReplyDataWrapper.hasNoData()) {
                        llNoData.setVisibility(View.VISIBLE);
                        llNetworkError.setVisibility(View.GONE);
                        rlMyStudy.setEnableLoadMore(false);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        llNetworkError.setVisibility(View.GONE);
                        rlMyStudy.setEnableLoadMore(true);
                        // The more-data check runs only when some data exists, marking the end so
                        // that load-more stops.
                        if (listMyStudyListReplyDataWrapper.hasNoMoreData()) {
                            rlMyStudy.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                // Runs on both branches, so the counter follows the page the view model reports
                // even after an error.
                myStudiesPage = listMyStudyListReplyDataWrapper.getPage();
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyStudyActivity.class));
    }
}
