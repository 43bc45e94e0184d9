/*
 * Shows a paged, pull-to-refresh list of free open courses loaded through the shared HTTP view
 * model, and lets the user open a course video or toggle a like on a row. onCreate finds the
 * views, sets up the list and gesture listeners, and registers the observers before it asks for
 * page 1. Refresh and load-more gestures request pages, and the course observer rebuilds the
 * shared list from each reply, switches the error and empty panels and resyncs the page counter. A
 * like click sends a request and remembers that row's views, which the like observer then updates
 * with the new count and the flipped icon.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.FreeOpenCourseRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.FreeOpenCoursesData;
import com.sylenex.shop_commander.reply.LikeData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FreeOpenCoursesActivity extends HandleBackActivity {
    private static final String TAG = FreeOpenCoursesActivity.class.getName();
    private RefreshLayout rflFreeOpenCourses;
    private LinearLayout llNetworkError;
    private LinearLayout llNoData;
    private RecyclerView rvFreeOpenCourse;
    /**
     * The adapter holds this same list instance, so every change to it must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    private final ArrayList<FreeOpenCoursesData.FreeOpenCourse> totalFreeOpenCourses = new ArrayList<>();
    /**
     * Created in a field initializer before httpServiceViewModel is assigned; its click callbacks
     * only use the view model once onCreate has run and the list is on screen.
     */
    private final FreeOpenCourseRecyclerViewAdapter freeOpenCourseRecyclerViewAdapter = new FreeOpenCourseRecyclerViewAdapter(totalFreeOpenCourses) {
        @Override
        protected void onItemClicked(int videoId) {
            VideoPlaying2Activity.start(
                    FreeOpenCoursesActivity.this,
                    videoId);
        }

        @Override
        protected void onLikeClicked(int videoId, TextView itemTVLikeCount, ImageView itemIVLike) {
            // Only the views of the most recently liked row are kept in the activity fields, and
            // the like observer writes the reply into those views.
            httpServiceViewModel.like(videoId);
            FreeOpenCoursesActivity.this.itemTVLikeCount = itemTVLikeCount;
            FreeOpenCoursesActivity.this.itemIVLike = itemIVLike;
        }
    };
    private int freeOpenCoursesPage = 1;
    private ImageView itemIVLike;
    private TextView itemTVLikeCount;
    private HttpServiceViewModel httpServiceViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_open_courses);
        findViews();
        initViews();
        initViewListeners();
        httpServiceViewModel = getHttpServiceViewModel();
        observeReplyData();
        // A fresh start always requests page 1; a recreated activity skips the request when the
        // view model already holds a course reply, because the observer registered just above
        // receives that stored value.
        if (savedInstanceState == null || httpServiceViewModel.freeOpenCoursesReplyDataWrapper.getValue() == null) httpServiceViewModel.getFreeOpenCourses(freeOpenCoursesPage);
    }

    private void findViews() {
        rflFreeOpenCourses = findViewById(R.id.rflFreeOpenCourses);
        llNetworkError = findViewById(R.id.llNetworkError);
        llNoData = findViewById(R.id.llNoData);
        rvFreeOpenCourse = findViewById(R.id.rvFreeOpenCourse);
    }

    private void initViews() {
        rvFreeOpenCourse.setLayoutManager(new LinearLayoutManager(this));
        rvFreeOpenCourse.setAdapter(freeOpenCourseRecyclerViewAdapter);
    }

    private void initViewListeners() {
        rflFreeOpenCourses.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pre-increments, so from page 1 a load-more asks for page 2; the observer later
                // overwrites the counter with the page the reply reports.
                httpServiceViewModel.getFreeOpenCourses(++freeOpenCoursesPage);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before the request, so stale rows
                // are not shown while page 1 reloads.
                totalFreeOpenCourses.clear();    //刷新时先清空列表
                freeOpenCourseRecyclerViewAdapter.notifyDataSetChanged();
                freeOpenCoursesPage = 1;
                httpServiceViewModel.getFreeOpenCourses(freeOpenCoursesPage);
            }
        });
        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Tapping the error panel retries through the refresh layout's automatic refresh
                // rather than calling the view model directly.
                rflFreeOpenCourses.autoRefresh();
            }
        });
    }

    private void observeReplyData() {
        httpServiceViewModel.freeOpenCoursesReplyDataWrapper.observe(this, new Observer<ReplyDataWrapper<List<FreeOpenCoursesData.FreeOpenCourse>, FreeOpenCoursesData.FreeOpenCourse>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<FreeOpenCoursesData.FreeOpenCourse>, FreeOpenCoursesData.FreeOpenCourse> replyDataWrapper) {
                // Both indicators are stopped because the same observer answers refresh and
                // load-more requests, and either one may have started it.
                rflFreeOpenCourses.finishRefresh();
                rflFreeOpenCourses.finishLoadMore();
                if (replyDataWrapper.shouldShowNetworkError()) {
                    llNetworkError.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    // The list is cleared and refilled from getTotalList, so each reply replaces
                    // what is shown instead of being appended to it.
                    List<FreeOpenCoursesData.FreeOpenCourse> freeOpenCourses = replyDataWrapper.getTotalList();
                    totalFreeOpenCourses.clear();    //先清空再添加全部数据
                    totalFreeOpenCourses.addAll(freeOpenCourses);
                    freeOpenCourseRecyclerViewAdapter.notifyDataSetChanged();  //必须重新刷新UI
                    if (replyDataWrapper.hasNoData()) {
                        llNoData.setVisibility(View.VISIBLE);
                        llNetworkError.setVisibility(View.GONE);
                        // With no data, load-more is turned off so an empty list cannot request
                        // further pages.
                        rflFreeOpenCourses.setEnableLoadMore(false);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        llNetworkError.setVisibility(View.GONE);
                        rflFreeOpenCourses.setEnableLoadMore(true);
                        if (replyDataWrapper.hasNoMoreData()) {
                            // Load-more stays on, but the layout is told there are no more pages
                            // after the last one.
                            rflFreeOpenCourses.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                // The page counter follows the reply on every outcome, including a network error,
                // so the next load-more or retry continues from there.
                freeOpenCoursesPage = replyDataWrapper.getPage();
            }
        });

        httpServiceViewModel.likeReplyData.observe(this, new Observer<LikeData>() {
            @Override
            public void onChanged(LikeData likeData) {
                // Does nothing until a like has been clicked, because the row views are null
                // before that.
                if (likeData != null && itemTVLikeCount != null && itemIVLike != null) {
                    final int likeCount = likeData.getLikeCount();
                    Log.d(TAG, "likeCount: " + likeCount);
                    itemTVLikeCount.setText(likeCount + "");
                    // The image view's tag holds the row's liked state; a true tag turns it gray
                    // and false, an orange tag turns it true, so each reply flips the icon.
                    if (itemIVLike.getTag().equals(true)) {
                        itemIVLike.setImageResource(R.mipmap.ic_like_gray);
                        itemIVLike.setTag(false);
                    } else {
                        itemIVLike.setImageResource(R.mipmap.ic_like_orange);
                        itemIVLike.setTag(true);
                    }
                }
            }
        });
    }

    //=========  跳转控制  =========
    public static void start(Context context) {
        context.startActivity(new Intent(context, FreeOpenCoursesActivity.class));
    }
}
