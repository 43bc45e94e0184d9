/*
 * Shows the study course list with pull-to-refresh and paged loading, plus an unread message
 * badge, using the host MainActivity's HttpServiceViewModel. Requests go out through update, which
 * asks for the first page and the message count, or through the load-more callback, which asks for
 * the next page. Replies come back as LiveData values that the observers in observeReplyData apply
 * to the list, the empty and network-error layouts, and the badge. The latest replies are saved as
 * Serializable in the instance state and pushed back into the same LiveData on recreation, so the
 * observers redraw without a new request. getInstance caches a static instance, and onDestroy
 * clears it.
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

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.MessageCenterActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.adapter.StudyRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MessageCountData;
import com.sylenex.shop_commander.reply.StudiesData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StudyFragment extends BaseFragment {

    private static final String KEY_STUDY_LIST_WRAPPER = "StudyListWrapperKey";
    private static final String KEY_MESSAGE_COUNT_DATA = "MessageCountDataKey";

    private LinearLayout llNetworkError;
    private LinearLayout llNoData;

    private TextView tvMessageCount;

    private SmartRefreshLayout srlStudy;

    private RecyclerView rvStudy;

    /**
     * Final list that is cleared and refilled in place on each reply without a network error,
     * after which the adapter is notified.
     */
    private final ArrayList<StudiesData.Study> totalStudies = new ArrayList<>();
    private StudyRecyclerViewAdapter studyRecyclerViewAdapter;
    /**
     * Page last requested or, after a reply, the page that reply reports; update resets it to 1.
     */
    private int studiesPage;
    /**
     * Captured in onAttach so the view model can be reached through the host, which must be a
     * MainActivity.
     */
    private Context context;
    /**
     * Latest badge data seen by the observer, kept so onSaveInstanceState can store it.
     */
    private MessageCountData messageCountData;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_study;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);
        initViews();
        initViewListeners(view);

        // Observers are registered before restoreInstanceState so the values it sets back reach
        // them.
        observeReplyData();
        // A fresh creation fetches from the network, while a recreation replays the saved replies
        // instead.
        if (savedInstanceState == null) {
            update();
        } else {
            restoreInstanceState(savedInstanceState);
        }

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanup();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Either value may still be null if no reply has arrived; restoreInstanceState skips
        // nulls.
        outState.putSerializable(KEY_STUDY_LIST_WRAPPER, studyListWrapper);
        outState.putSerializable(KEY_MESSAGE_COUNT_DATA, messageCountData);
    }

    private void findViews(View view) {
        tvMessageCount = view.findViewById(R.id.tvMessageCount);
        srlStudy = view.findViewById(R.id.srlStudy);
        rvStudy = view.findViewById(R.id.rvStudy);
        llNetworkError = view.findViewById(R.id.llNetworkError);
        llNoData = view.findViewById(R.id.llNoData);
    }

    private void initViews() {
        rvStudy.setLayoutManager(new LinearLayoutManager(getContext()));
        studyRecyclerViewAdapter = new StudyRecyclerViewAdapter(totalStudies) {
            @Override
            public void onItemClicked(int courseID){
                 // Opens the playback screen for the tapped course's id.
                 VideoPlaying2Activity.start(getContext(), courseID);
            }
        };
        rvStudy.setAdapter(studyRecyclerViewAdapter);
    }

    private void initViewListeners(View view) {
        srlStudy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page, e.g. page 2 after page 1 is shown. The observer later
                // overwrites studiesPage with the page the reply reports.
                studiesPage += 1;
                getHttpServiceViewModel().getStudies(studiesPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                update();
            }
        });

        view.findViewById(R.id.flMessage).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                MessageCenterActivity.start(v.getContext());
            }
        });

        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // autoRefresh runs the refresh animation and the onRefresh callback, which calls
                // update and reloads from page 1.
                srlStudy.autoRefresh();
            }
        });
    }

    /**
     * Most recent study reply, kept only so it can be saved with the instance state.
     */
    private ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study> studyListWrapper;

    private void observeReplyData() {
        getHttpServiceViewModel().studiesReplyDataWrapper.observe(
                getViewLifecycleOwner(),
                new Observer<ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study>>() {
                    @Override
                    public void onChanged(ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study> replyDataWrapper) {
                        StudyFragment.this.studyListWrapper = replyDataWrapper;

                        // Both spinners are stopped on every reply, since the same LiveData
                        // answers refreshes and load-mores.
                        srlStudy.finishRefresh();
                        srlStudy.finishLoadMore();
                        Log.e("项目show", replyDataWrapper + "");

                        if (replyDataWrapper != null) {
                            boolean showNetworkError = replyDataWrapper.shouldShowNetworkError();
                            Log.e("项目show", showNetworkError + "");

                            // On a network error the list keeps its current items and only the
                            // error layout is shown.
                            if (showNetworkError) { //显示网络错误布局
                                llNetworkError.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            } else { //不显示网络错误布局
                                List<StudiesData.Study> list = replyDataWrapper.getTotalList();

                                // The wrapper's total list replaces the shown items; a null or
                                // empty list leaves the list empty.
                                totalStudies.clear();
                                if (list != null && list.size() != 0) {
                                    totalStudies.addAll(list);
                                }
                                studyRecyclerViewAdapter.notifyDataSetChanged();

                                boolean noData = replyDataWrapper.hasNoData();
                                Log.e("项目show", noData + "");
                                if (noData) { //显示没有服务器数据布局
                                    llNoData.setVisibility(View.VISIBLE);
                                    llNetworkError.setVisibility(View.GONE);

                                    // With no data there is nothing to page, so load-more is
                                    // turned off.
                                    srlStudy.setEnableLoadMore(false);
                                } else { //显示服务器数据布局
                                    llNoData.setVisibility(View.GONE);
                                    llNetworkError.setVisibility(View.GONE);

                                    srlStudy.setEnableLoadMore(true);
                                    // Load-more stays enabled, but the end-of-list footer is shown
                                    // once the reply says no further pages exist.
                                    if (replyDataWrapper.hasNoMoreData()) {
                                        srlStudy.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }

                            // Resynchronises the page counter with the reply, also after a network
                            // error, so the next load-more asks for the page after it.
                            studiesPage = replyDataWrapper.getPage();
                        }
                    }
                });

        getHttpServiceViewModel().messageCountReplyData.observe(
                getViewLifecycleOwner(),
                new Observer<MessageCountData>() {
                    @Override
                    public void onChanged(MessageCountData messageCountData) {
                        StudyFragment.this.messageCountData = messageCountData;

                        int messageCount = messageCountData.getMessageCount();
                        // A count of zero hides the badge; any other value is shown as text.
                        if (messageCount == 0) {
                            tvMessageCount.setVisibility(View.GONE);
                        } else {
                            tvMessageCount.setVisibility(View.VISIBLE);
                            tvMessageCount.setText(messageCount + "");
                        }
                    }
                });
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // Unchecked cast; the Bundle holds under this key only what onSaveInstanceState put there.
        ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study> studyListWrapper = (ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study>) savedInstanceState.getSerializable(KEY_STUDY_LIST_WRAPPER);
        if (studyListWrapper != null) {
            // setValue must run on the main thread. The observers registered in onCreateView
            // receive the value once the view lifecycle is active.
            getHttpServiceViewModel().studiesReplyDataWrapper.setValue(studyListWrapper);
        }

        MessageCountData messageCountData = (MessageCountData) savedInstanceState.get(KEY_MESSAGE_COUNT_DATA);
        if (messageCountData != null) {
            getHttpServiceViewModel().messageCountReplyData.setValue(messageCountData);
        }
    }

    /**
     * Falls back to getActivity before onAttach has stored the context. Either way the host must
     * be a MainActivity or the cast throws, and requireNonNull throws when no activity is
     * attached.
     */
    private HttpServiceViewModel getHttpServiceViewModel() {
        if (context == null) {
            return ((MainActivity) Objects.requireNonNull((getActivity()))).getHttpServiceViewModel();
        } else {
            return ((MainActivity) context).getHttpServiceViewModel();
        }
    }

    public void update() {
        // Skipped while the fragment is not attached, because the view model is reached through
        // the host activity.
        if (isAdded()) {
            studiesPage = 1;
            getHttpServiceViewModel().getStudies(studiesPage);

            getHttpServiceViewModel().getMessageCount();
        }
    }


    /**
     * Cached fragment shared by getInstance callers until onDestroy clears it.
     */
    private static StudyFragment instance;

    /**
     * Lazily creates the cached fragment; after cleanup, the next call builds a new one.
     */
    public static StudyFragment getInstance() {
        if (instance == null) {
            instance = new StudyFragment();
        }
        return instance;
    }

    private void cleanup() {
        instance = null;
    }
}
