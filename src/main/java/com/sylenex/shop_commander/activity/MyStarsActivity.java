/*
 * Shows the user's paged favorites list and opens an article, article video or video course
 * depending on the tapped item's type. Refresh and load more request pages through
 * HttpServiceViewModel, and one observer on myStarsReplyDataWrapper renders every reply: it builds
 * a new adapter over the reply's total list, switches the error and empty views, and sets
 * myStarsPage to the reply's page. The last wrapper is saved on recreation and restored by pushing
 * it back into that LiveData, which replays it through the same observer.
 */
package com.sylenex.shop_commander.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.MyStarRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MyStarsData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的收藏
 */

public class MyStarsActivity extends BaseActivity {

    private static final String TAG = MyStarsActivity.class.getName();
    /**
     * Bundle key for the last reply wrapper.
     */
    private static final String KEY_MY_STARS_WRAPPER = "MyStarsWrapperKey";

    private SmartRefreshLayout srlMyStars;
    private RecyclerView rvMyStar;
    private LinearLayout llNetworkError;
    private LinearLayout llNoData;
    private HttpServiceViewModel httpServiceViewModel;
    /**
     * Latest reply rendered; null until one arrives, and saved as-is in onSaveInstanceState.
     */
    private ReplyDataWrapper<List<MyStarsData.MyStar>, MyStarsData.MyStar> myStarsWrapper;

    /**
     * 1-based page counter; reset by refresh, advanced by load more, overwritten by each reply.
     */
    private int myStarsPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_stars);
        findViews();
        initViews();
        initViewListeners();

        httpServiceViewModel = getHttpServiceViewModel();
        // Attached before requesting or restoring, so either source is rendered by the same
        // observer.
        observeReplyData();
        if (savedInstanceState == null) {
            httpServiceViewModel.getMyStars(myStarsPage);
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if no reply came before recreation; restoreInstanceState then skips the
        // restore.
        outState.putSerializable(KEY_MY_STARS_WRAPPER, myStarsWrapper);
    }

    private void findViews() {
        srlMyStars = findViewById(R.id.srlMyStars);
        rvMyStar = findViewById(R.id.rvMyStar);
        llNetworkError = findViewById(R.id.llNetworkError);
        llNoData = findViewById(R.id.llNoData);
    }

    private void initViews() {
        // No adapter is set here; the list stays empty until the first reply without a network
        // error installs one.
        rvMyStar.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initViewListeners() {
        //SmartRefreshLayout控件的监听
        srlMyStars.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and the reply's total list replaces the shown items.
                myStarsPage = 1;
                httpServiceViewModel.getMyStars(myStarsPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so with page 1 shown load more fetches page 2;
                // the reply's getPage then decides the counter.
                myStarsPage++;
                httpServiceViewModel.getMyStars(myStarsPage);
            }
        });

        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // autoRefresh fires onRefresh above, so tapping the error view retries from page
                // 1.
                srlMyStars.autoRefresh();
            }
        });
    }

    private void observeReplyData() {
        //观察获取我的收藏列表的replyData
        httpServiceViewModel.myStarsReplyDataWrapper
                .observe(this, new Observer<ReplyDataWrapper<List<MyStarsData.MyStar>,
                        MyStarsData.MyStar>>() {
                    @Override
                    public void onChanged(ReplyDataWrapper<List<MyStarsData.MyStar>,
                            MyStarsData.MyStar> myStarsWrapper) {

                        MyStarsActivity.this.myStarsWrapper = myStarsWrapper;

                        // Both animations end because a reply doesn't say whether refresh or load
                        // more asked for it.
                        srlMyStars.finishRefresh();
                        srlMyStars.finishLoadMore();

                        boolean showNetworkError = myStarsWrapper.shouldShowNetworkError();
                        // On error the previous adapter and its items stay in place; only the
                        // error view changes.
                        if (showNetworkError) {
                            llNetworkError.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        } else {
                            List<MyStarsData.MyStar> myStars = myStarsWrapper.getTotalList();
                            // A fresh adapter is built on every reply over the wrapper's total
                            // list, so the list is replaced wholesale instead of being notified of
                            // changes.
                            RecyclerView.Adapter adapter = new MyStarRecyclerViewAdapter(myStars) {
                               @Override
                               public void onItemClicked(MyStarsData.MyStar myStar) {
                                   int typeId = myStar.getTypeId();
                                   // Type 4 opens a video course, 1 an article through the
                                   // EXTRA_ID extra, 6 an article video; any other type is
                                   // ignored. Each target uses the item's id.
                                   switch (typeId) {
                                       case 4:  //视频课程

                                           int videoCourseId = myStar.getId();
                                           Log.d(TAG, "id: " + videoCourseId);
                                           VideoPlaying2Activity.start(MyStarsActivity.this, videoCourseId);

                                           break;

                                       case 1:  //文章

                                           Intent intent = new Intent(MyStarsActivity.this, ArticleActivity.class);
                                           int articleId = myStar.getId();
                                           Log.d(TAG, "id: " + articleId);
                                           intent.putExtra(ArticleActivity.EXTRA_ID, articleId);
                                           startActivity(intent);

                                           break;

                                       case 6:  //文章视频

                                           int articleVideoId = myStar.getId();
                                           ArticleVideoActivity.start(MyStarsActivity.this, articleVideoId);

                                           break;
                                   }
                               }
                            };
                            rvMyStar.setAdapter(adapter);

                            boolean hasNoData = myStarsWrapper.hasNoData();
                            // Load more is disabled when there is nothing to page.
                            if (hasNoData) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNetworkError.setVisibility(View.GONE);
                                srlMyStars.setEnableLoadMore(false);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                llNetworkError.setVisibility(View.GONE);
                                srlMyStars.setEnableLoadMore(true);
                                // Shows the no-more-data footer so further pulls don't request
                                // pages.
                                if (myStarsWrapper.hasNoMoreData()) {
                                    srlMyStars.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }

                        // Taken from the wrapper even after an error, so the next load more
                        // continues from the page it reports.
                        myStarsPage = myStarsWrapper.getPage();

                    }
                });
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        @SuppressWarnings("unchecked")
        ReplyDataWrapper<List<MyStarsData.MyStar>, MyStarsData.MyStar> savedMyStarsWrapper
                = (ReplyDataWrapper<List<MyStarsData.MyStar>, MyStarsData.MyStar>)
                savedInstanceState.getSerializable(KEY_MY_STARS_WRAPPER);
        // setValue replays the saved wrapper through the observer, restoring list and page without
        // a request; a null entry leaves the screen without an adapter.
        if (savedMyStarsWrapper != null) {
            httpServiceViewModel.myStarsReplyDataWrapper.setValue(savedMyStarsWrapper);
        }
    }
}
