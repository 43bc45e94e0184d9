/*
 * Shows a paged, pull-to-refresh grid of discover items and an unread-message badge, both drawn
 * from LiveData on the shared HTTP view model. onCreateView binds the views, installs the adapter
 * and listeners, and subscribes the observers before it either requests page 1 or pushes saved
 * replies back into the LiveData, so fresh and restored data are drawn by the same observer code.
 * A refresh resets paging to page 1, a load-more asks for the next page, and each reply then
 * overwrites discoversPage with the page the reply reports. A static field tracks the last resumed
 * fragment and is cleared only when that same fragment is destroyed.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.DiscoverPlayback2Activity;
import com.sylenex.shop_commander.activity.MessageCenterActivity;
import com.sylenex.shop_commander.adapter.DiscoverGridViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.BottomBarGone;
import com.sylenex.shop_commander.reply.DiscoversData;
import com.sylenex.shop_commander.reply.MessageCountData;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscoverFragment extends ViewModelBaseFragment {
    private static final String TAG = DiscoverFragment.class.getName();

    /**
     * base starts as "group_gone" and becomes "group_visible" on the first click of this view;
     * nothing resets it, so every later click posts "group_visible" again.
     */
    RelativeLayout save_scale_type;
    String base = "group_gone";

    /**
     * Set in onResume, handed out or created by getInstance, and cleared by cleanup only while it
     * still points at the fragment being destroyed.
     */
    private static DiscoverFragment instance;

    private static final String KEY_DISCOVER_LIST_WRAPPER = "DiscoverListWrapperKey";
    private static final String KEY_MESSAGE_COUNT_DATA = "MessageCountDataKey";

    private TextView tvMessageCount;
    private SmartRefreshLayout srlDiscover;
    private GridView gvDiscover;
    private LinearLayout llNetworkError;
    private LinearLayout llNoData;

    public static final String EXTRA_DISCOVERS_PAGE = "com.sylenex.shop_commander.DiscoversPageExtra";

    /**
     * Page of the last request or reply; it is also passed to the playback activity so that
     * activity can page on from here.
     */
    private int discoversPage;
    /**
     * The adapter is built over this exact list object, so the list is refilled in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private final ArrayList<DiscoversData.Discover> totalDiscovers = new ArrayList<>();
    private DiscoverGridViewAdapter discoverGridViewAdapter;

    /**
     * The latest discover reply, kept so onSaveInstanceState can store it.
     */
    private ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover> discoverListWrapper;
    private MessageCountData messageCountData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);
        initViews();
        initViewListeners(view);
        observeReplyData();

        // A first creation fetches from the server; a recreation republishes the saved replies, so
        // the observers registered above redraw them without a request.
        if (savedInstanceState == null) {
            update();
        } else {
            restoreInstanceState(savedInstanceState);
        }

        return view;
    }

    public DiscoverFragment() {
        // setRetainInstance(true) keeps this object, and so its fields, across configuration
        // changes, while its view is still rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The shown one of the tab's and DiscoverActivity's fragments is the instance whose view
        // model DiscoverPlayback2Activity pages.
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        cleanup();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Both values are stored even when null, for example when no reply has arrived yet;
        // restoreInstanceState skips null entries.
        outState.putSerializable(KEY_DISCOVER_LIST_WRAPPER, discoverListWrapper);
        outState.putSerializable(KEY_MESSAGE_COUNT_DATA, messageCountData);
    }

    private void findViews(View view) {
        tvMessageCount = view.findViewById(R.id.tvMessageCount);
        srlDiscover = view.findViewById(R.id.srlDiscover);
        gvDiscover = view.findViewById(R.id.gvDiscover);

        llNetworkError = view.findViewById(R.id.llNetworkError);
        llNoData = view.findViewById(R.id.llNoData);

        save_scale_type = view.findViewById(R.id.save_scale_type);

        // The click posts the current base on the default EventBus as a BottomBarGone event for
        // its subscribers.
        save_scale_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //给base赋值上变量值
                base = "group_visible";
//                传值
                EventBus.getDefault().post(new BottomBarGone(base));
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_discover;
    }

    private void initViews() {
        discoverGridViewAdapter = new DiscoverGridViewAdapter(getContext(), totalDiscovers) {
            @Override
            public void onItemClicked(int position) {
                // Passes the shared list, the tapped index and the current page, so playback can
                // start at that item.
                DiscoverPlayback2Activity.startWithDiscovers(DiscoverFragment.this.getContext(), totalDiscovers, position, discoversPage);
            }
        };
        gvDiscover.setAdapter(discoverGridViewAdapter);
    }

    private void initViewListeners(View view) {
        view.findViewById(R.id.flMessage).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                MessageCenterActivity.start(v.getContext());
            }
        });

        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                srlDiscover.autoRefresh();
            }
        });

        srlDiscover.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment raises the field before the request, e.g. page 1 asks for page
                // 2, and the reply later sets the field to the page it reports.
                getHttpServiceViewModel().getDiscovers(++discoversPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh goes through update, which restarts paging at page 1.
                update();
            }
        });
    }

    private void observeReplyData() {
        Log.e(TAG,"dasda");
        // Bound to the view lifecycle, so a rebuilt view gets the latest value again and a
        // destroyed view stops getting replies.
        getHttpServiceViewModel().discoversReplyDataWrapper.observe(getViewLifecycleOwner(), new Observer<ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover> wrapper) {
                discoverListWrapper = wrapper;

                // Both indicators are stopped on every reply, whichever gesture started it, so an
                // error reply also ends the spinner.
                srlDiscover.finishRefresh();
                srlDiscover.finishLoadMore();

                if (wrapper != null) {
                    // On a network error the grid keeps its earlier items, and only the error
                    // panel is shown.
                    if (wrapper.shouldShowNetworkError()) {
                        llNetworkError.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        // The wrapper carries every item loaded so far, not just the new page, so
                        // the whole list is replaced.
                        List<DiscoversData.Discover> totalList = wrapper.getTotalList();
                        totalDiscovers.clear();
                        totalDiscovers.addAll(totalList);
                        discoverGridViewAdapter.notifyDataSetChanged();

                        if (wrapper.hasNoData()) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNetworkError.setVisibility(View.GONE);
                            // With no items, load-more is turned off, so an empty grid cannot
                            // request page 2.
                            srlDiscover.setEnableLoadMore(false);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            llNetworkError.setVisibility(View.GONE);
                            srlDiscover.setEnableLoadMore(true);

                            if (wrapper.hasNoMoreData()) {
                                srlDiscover.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // Runs for error replies too, so the next load-more builds on the page the
                    // reply reported.
                    discoversPage = wrapper.getPage();
                }
            }
        });

        getHttpServiceViewModel().messageCountReplyData.observe(getViewLifecycleOwner(), new Observer<MessageCountData>() {
            @Override
            public void onChanged(MessageCountData messageCountData) {
                DiscoverFragment.this.messageCountData = messageCountData;

                // A count of 0 hides the badge; any other count is shown as plain decimal text.
                int messageCount = messageCountData.getMessageCount();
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
        // The LiveData is set here, after the observers were registered in onCreateView, so they
        // draw the restored reply once the view is active.
        ReplyDataWrapper wrapper = (ReplyDataWrapper) savedInstanceState.getSerializable(KEY_DISCOVER_LIST_WRAPPER);
        if (wrapper != null) {
            getHttpServiceViewModel().discoversReplyDataWrapper.setValue(wrapper);
        }

        MessageCountData messageCountData = (MessageCountData) savedInstanceState.getSerializable(KEY_MESSAGE_COUNT_DATA);
        if (messageCountData != null) {
            getHttpServiceViewModel().messageCountReplyData.setValue(messageCountData);
        }
    }

    /**
     * Returns without requesting while the fragment is not attached, for example when getInstance
     * has just created it.
     */
    public void update() {
        if (!isAdded()) {
            return;
        }

        discoversPage = 1;
        getHttpServiceViewModel().getDiscovers(discoversPage);
        getHttpServiceViewModel().getMessageCount();
    }

    /**
     * Returns the last resumed fragment, or creates and stores a new one that is not yet attached.
     */
    public static DiscoverFragment getInstance() {
        if (instance == null) {
            instance = new DiscoverFragment();
        }
        return instance;
    }

    private void cleanup() {
        // The identity check keeps a newer fragment that resumed later from being cleared when an
        // older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }
}
