/*
 * Shows a paged list of comments for the course passed in the fragment arguments. Pull-to-refresh
 * and load-more request pages through the host BaseActivity's HttpServiceViewModel. When a pager
 * makes the fragment visible, update() either requests page 1 or, if the course gives no
 * permission and trial is off, shows a blocked panel instead. The comments observer replaces the
 * whole list with the wrapper's total list and copies the wrapper's page number, which keeps
 * commentsPage in step with the view model. Like and report taps come from the adapter: a like
 * remembers the tapped row so its reply can refresh that row, and a report opens a dialog that
 * launches a feedback web page.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.BaseActivity;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.adapter.CourseCommentRecyclerViewAdapter;
import com.sylenex.shop_commander.dialog.ReportDialog;
import com.sylenex.shop_commander.listener.OnFragmentCheckedListener;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.CommentsData;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.LikeCommentData;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CourseCommentsOrQuestionsFragment extends BaseFragment {
    private LinearLayout llNetworkError;
    private LinearLayout llCouldNotViewQuestions;
    private TextView tvNoPermissions;
    private RefreshLayout rlComments;
    private RecyclerView rvComment;
    /**
     * When true, comments load even without course permission. It defaults to false until
     * setCanTrial is called.
     */
    private boolean canTrial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be found and the adapter built before listeners and observers use them, so
        // these calls must keep this order.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        findViews(view);
        initViews();
        initViewListeners();
        observeReplyData();
        return view;
    }

    public void setCanTrial(boolean canTrial) {
        this.canTrial = canTrial;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_comments_or_questions;
    }

    private void findViews(View view) {
        llNetworkError = view.findViewById(R.id.llNetworkError);
        llCouldNotViewQuestions = view.findViewById(R.id.llCouldNotViewQuestions);
        tvNoPermissions = view.findViewById(R.id.tvNoPermissions);
        rlComments = view.findViewById(R.id.rlComments);
        rvComment = view.findViewById(R.id.rvComment);
    }

    private void initViews() {
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps this same list instance, so later updates clear and refill it, then
        // call notifyDataSetChanged. Assigning a new list here would leave the adapter showing the
        // old one.
        totalComments = new ArrayList<>();
        courseCommentRecyclerViewAdapter = new CourseCommentRecyclerViewAdapter(totalComments) {
            @Override
            protected void onLikeClicked(int commentId, ViewHolder viewHolder) {
                // Only the last tapped row is remembered, and each like reply refreshes that row.
                commentLikedViewHolder = viewHolder;
                getHttpServiceViewModel().likeComment(commentId);
            }

            @Override
            protected void onReportClicked(int id) {
                Context context = getContext();
                new ReportDialog(context) {
                    @Override
                    protected void onReportClicked() {
                        // The comment id is appended with '&' after the parameters returned by
                        // getRequiredParams.
                        String url = "https://app.example/app/pages/feedback.html" + H5ParamsTool.getRequiredParams(context) + "&id=" + id;
                        WebViewActivity.start(getContext(), url);
                    }
                }.show();
            }
        };
        rvComment.setAdapter(courseCommentRecyclerViewAdapter);
    }

    private void initViewListeners() {
        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Tapping the error panel triggers the layout's refresh, which reaches onRefresh
                // below and reloads page 1.
                rlComments.autoRefresh();
            }
        });
        rlComments.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it, for example from 1 to 2. The
                // reply observer then overwrites commentsPage with the page the wrapper reports.
                ++commentsPage;
                getHttpServiceViewModel().getComments(getCourseVideoPlayingData().getId(), commentsPage);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                commentsPage = 1;
                getHttpServiceViewModel().getComments(getCourseVideoPlayingData().getId(), commentsPage);
            }
        });
    }

    /**
     * the page's layout is corresponding to the current course
     */
    public void update() {
        // setUserVisibleHint can call this before the fragment is added, when the views from
        // onCreateView may not exist yet; this guard skips the call in that case.
        if (isAdded()) {
            // Permission and trial lead to the same reload of page 1. Only when both are false is
            // the list hidden and the blocked panel shown, with no request sent.
            if (getCourseVideoPlayingData().hasPermission()) {
                llCouldNotViewQuestions.setVisibility(View.GONE);
                rvComment.setVisibility(View.VISIBLE);
                commentsPage = 1;
                getHttpServiceViewModel().getComments(getCourseVideoPlayingData().getId(), commentsPage);
            } else if (canTrial) {
                llCouldNotViewQuestions.setVisibility(View.GONE);
                rvComment.setVisibility(View.VISIBLE);
                commentsPage = 1;
                getHttpServiceViewModel().getComments(getCourseVideoPlayingData().getId(), commentsPage);
            } else {
                rvComment.setVisibility(View.GONE);
                llCouldNotViewQuestions.setVisibility(View.VISIBLE);
            }
        }
    }

    private void observeReplyData() {
        observeTotalCommentsReplyData();
        getHttpServiceViewModel().likeCommentReplyData.observe(getViewLifecycleOwner(), new Observer<LikeCommentData>() {
            @Override
            public void onChanged(LikeCommentData likeCommentData) {
                // The check skips replies that arrive before any row's like was tapped.
                if (commentLikedViewHolder != null) {
                    commentLikedViewHolder.updateLikeView();
                }
            }
        });
    }

    private void observeTotalCommentsReplyData() {
        getHttpServiceViewModel().commentsReplyDataWrapper.observe(getViewLifecycleOwner(), new Observer<ReplyDataWrapper<List<CommentsData.Comment>, CommentsData.Comment>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<CommentsData.Comment>, CommentsData.Comment> replyDataWrapper) {
                // Replies that arrive while the fragment is not visible are ignored completely,
                // including the page number update at the end.
                if (isVisible()) {
                    rlComments.finishRefresh();
                    rlComments.finishLoadMore();
                    // On a network error the list already shown is left unchanged; only the panels
                    // switch.
                    if (replyDataWrapper.shouldShowNetworkError()) {
                        llNetworkError.setVisibility(View.VISIBLE);
                        llCouldNotViewQuestions.setVisibility(View.GONE);
                    } else {
                        // The list is cleared and refilled from getTotalList on every reply, so a
                        // load-more reply replaces the shown items rather than appending to them.
                        totalComments.clear();
                        totalComments.addAll(replyDataWrapper.getTotalList());
                        courseCommentRecyclerViewAdapter.notifyDataSetChanged();
                        // With no data, the blocked panel doubles as the empty state by changing
                        // its text, and load-more is switched off. The next reply that has data
                        // switches load-more back on.
                        if (replyDataWrapper.hasNoData()) {
                            llCouldNotViewQuestions.setVisibility(View.VISIBLE);
                            llNetworkError.setVisibility(View.GONE);
                            rlComments.setEnableLoadMore(false);
                            tvNoPermissions.setText("暂无评论");
                        } else {
                            llCouldNotViewQuestions.setVisibility(View.GONE);
                            llNetworkError.setVisibility(View.GONE);
                            rlComments.setEnableLoadMore(true);
                            if (replyDataWrapper.hasNoMoreData()) {
                                rlComments.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                    // This runs after errors as well as successes, so after a failed load-more
                    // commentsPage takes whatever page the wrapper reports.
                    commentsPage = replyDataWrapper.getPage();
                }
            }
        });
    }

    private HttpServiceViewModel getHttpServiceViewModel() {
        return ((BaseActivity) requireActivity()).getHttpServiceViewModel();
    }

    private CourseVideoPlayingData getCourseVideoPlayingData() {
        // requireNonNull throws when arguments are missing, so the fragment must be created
        // through newInstance.
        return (CourseVideoPlayingData) Objects.requireNonNull(getArguments()).getSerializable(KEY_COURSE_VIDEO_PLAYING_DATA);
    }

    public static CourseCommentsOrQuestionsFragment newInstance(CourseVideoPlayingData courseVideoPlayingData) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_COURSE_VIDEO_PLAYING_DATA, courseVideoPlayingData);
        CourseCommentsOrQuestionsFragment commentsFragment = new CourseCommentsOrQuestionsFragment();
        commentsFragment.setArguments(args);
        return commentsFragment;
    }

    public void setOnFragmentCheckedListener(OnFragmentCheckedListener onFragmentCheckedListener) {
        this.onFragmentCheckedListener = onFragmentCheckedListener;
    }

    private CourseCommentRecyclerViewAdapter courseCommentRecyclerViewAdapter;
    private ArrayList<CommentsData.Comment> totalComments;
    private int commentsPage;
    private OnFragmentCheckedListener onFragmentCheckedListener;
    private CourseCommentRecyclerViewAdapter.ViewHolder commentLikedViewHolder;
    private static final String KEY_COURSE_VIDEO_PLAYING_DATA = "CourseVideoPlayingDataKey";
    private final static String TAG = CourseCommentsOrQuestionsFragment.class.getName();

    /**
     * This pager callback notifies the listener and then calls update() each time the page becomes
     * visible. Returning to this tab therefore refetches page 1 whenever permission or trial
     * allows it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "isVisibleToUser: " + isVisibleToUser);
        if (isVisibleToUser) {
            if (onFragmentCheckedListener != null) {
                onFragmentCheckedListener.onFragmentChecked();
            }
            update();
        }
    }
}
