/*
 * Shows the user's paged message list and routes a tapped message to the screen its URL type
 * names. Pages are requested through HttpServiceViewModel, and one observer on
 * messagesReplyDataWrapper renders every reply: it copies the reply's total list into
 * totalMessages, which the adapter reads, and sets messagesPage to the page the reply reports.
 * Tapping an unread message, or the mark-all button, calls the view model, and each such reply
 * triggers a refresh plus a read broadcast. The last wrapper is saved across recreation and pushed
 * back into the same LiveData, so a restore re-renders without a request.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.MessageRecyclerViewAdapter;
import com.sylenex.shop_commander.dialog.UpdateAppDialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.CheckUpdatesData;
import com.sylenex.shop_commander.reply.MarkAsAllReadData;
import com.sylenex.shop_commander.reply.MarkAsReadData;
import com.sylenex.shop_commander.reply.MessagesData;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.sylenex.utils.ContextUtils;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseActivity {

    private static final String TAG = MessageCenterActivity.class.getName();
    /**
     * Bundle key under which the last rendered reply wrapper is saved and restored.
     */
    private static final String KEY_MESSAGE_LIST_WRAPPER = "MessageListWrapperKey";
    public static final int REQUEST_CODE_MESSAGE_COUNT = 11;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no instance
     * is alive.
     */
    private static MessageCenterActivity instance;

    private RelativeLayout rlAllowPush;
    private RefreshLayout rlMessage;
    private RecyclerView rvMessage;
    private LinearLayout llNetworkError;
    private LinearLayout llNoData;
    private TextView tvOpen;
    private HttpServiceViewModel httpServiceViewModel;
    /**
     * Most recent reply seen by the observer; saved in onSaveInstanceState and null until the
     * first reply arrives.
     */
    private ReplyDataWrapper<List<MessagesData.Message>, MessagesData.Message> messageListWrapper;

    /**
     * Backing list shared with the adapter by reference; it is final and is only cleared and
     * refilled in place, so the adapter never needs a new list.
     */
    private final ArrayList<MessagesData.Message> totalMessages = new ArrayList<>();
    private final MessageRecyclerViewAdapter messageRecyclerViewAdapter
            = new MessageRecyclerViewAdapter(totalMessages) {
        @Override
        public void onItemClicked(MessagesData.Message message) {

            MessageCenterActivity a = MessageCenterActivity.this;

            Map<String, Object> urlParams = message.getUrlParams();
            switch (message.getUrlType()) {

                case 2:  //视频

                    // IDs arrive as strings in the URL params and must parse to int; for example
                    // "42" starts video 42, while "4x" lands in the catch and shows a toast.
                    String videoId = (String) urlParams.get("id");
                    if(videoId == null) {
                        TipToast.show("视频ID为空");
                        break;
                    }
                    try {
                        int video_id = Integer.parseInt(videoId);
                        VideoPlaying2Activity.start(MessageCenterActivity.this, video_id);
                    } catch (NumberFormatException e) {
                        LogUtils.e(TAG, e);
                        TipToast.show("无效的视频ID");
                    }

                    break;

                case 3:  //视频课程专栏
                    Intent intent_free = new Intent(MessageCenterActivity.this, FreeOpenCoursesActivity.class);
                    startActivity(intent_free);
                    break;

                case 4:  //会员升级

                    MembershipUpgradeActivity.start(a);
                    break;

                case 9: //精选专栏
                    Intent intent = new Intent(MessageCenterActivity.this, DiscoverActivity.class);
                    startActivity(intent);
                    break;

                case 7:  //直播

                    String liveId = (String) urlParams.get("live_id");
                    if(liveId == null) {
                        TipToast.show("直播ID为空");
                        break;
                    }

                    try {
                        // Kept in a field because the update-check observer below reuses it to
                        // open the live screen.
                        startlivingid = Integer.parseInt(liveId);
                        LivingActivity.start(MessageCenterActivity.this, startlivingid);
                    } catch (NumberFormatException e) {
                        TipToast.show("无效的直播ID");
                    }

                    break;

                case 8:  //全部专栏
                    AllCourses2Activity.start(a);
                    break;

                case 0:  //网页链接

                    String link = (String) urlParams.get("url");
                    // An absent or empty url gives no navigation, but the message is still marked
                    // read below.
                    if(!TextUtils.isEmpty(link)) {
                        link += H5ParamsTool.getRequiredParams(MessageCenterActivity.this);
                        WebViewActivity.start(a, link);
                        Log.d(TAG, "url: " + link);
                    }

                    break;

                case 6:  //公司联系方式
                    httpServiceViewModel.getContactMethod(null);
                    break;

                case 1:  //邀请好友
                    InviteFriend2Activity.start(a);
                    break;
            }

            // Skipped for already-read messages so no redundant request is sent; the reply to
            // markAsRead makes the observer below refresh the list.
            if(!message.wasRead()) {
                httpServiceViewModel.markAsRead(message.getId());
            }
        }
    };

    /**
     * 1-based page index; refresh resets it, load more advances it, and each reply overwrites it.
     */
    private int messagesPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        setContentView(R.layout.activity_message_center);
        findViews();
        initViews();
        initViewListeners();

        httpServiceViewModel = getHttpServiceViewModel();
        // Observers are attached before the first request or restore, so the network reply and the
        // replayed saved wrapper both go through the same rendering path.
        observeReplyData();
        if (savedInstanceState == null) {
            httpServiceViewModel.getMessages(messagesPage);
        } else {
            @SuppressWarnings("unchecked")
            ReplyDataWrapper<List<MessagesData.Message>, MessagesData.Message> savedMessageListWrapper
                    = (ReplyDataWrapper<List<MessagesData.Message>, MessagesData.Message>)
                    savedInstanceState.getSerializable(KEY_MESSAGE_LIST_WRAPPER);
            if (savedMessageListWrapper != null) {
                // Setting the saved wrapper replays it to the observer, which rebuilds the list
                // and page counter without a network call; a null entry (no reply before saving)
                // leaves the list empty.
                httpServiceViewModel.messagesReplyDataWrapper.setValue(savedMessageListWrapper);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if the activity is recreated before any reply arrived.
        outState.putSerializable(KEY_MESSAGE_LIST_WRAPPER, messageListWrapper);
    }

    private void findViews() {
        rlAllowPush = findViewById(R.id.rlAllowPush);
        rlMessage = findViewById(R.id.rlMessage);
        rvMessage = findViewById(R.id.rvMessage);
        llNetworkError = findViewById(R.id.llNetworkError);
        llNoData = findViewById(R.id.llNoData);
        tvOpen = findViewById(R.id.tvOpen);
    }

    private void initViews() {
        // The enable-push banner is only ever made visible here, when push is stopped; otherwise
        // it keeps the layout's default visibility.
        if(MobPush.isPushStopped()) {
            rlAllowPush.setVisibility(View.VISIBLE);
        }
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageRecyclerViewAdapter);
    }
    private int startlivingid;

    private void initViewListeners() {
        //返回按键的监听
        findViewById(R.id.flBack).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });

        //全部已读的监听
        findViewById(R.id.tvMarkAsAllRead).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                httpServiceViewModel.markAsAllRead();
            }
        });

        tvOpen.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                Intent intent = new Intent(v.getContext(), PushMessageSettingsActivity.class);
                startActivity(intent);
            }
        });


        //RefreshLayout控件的监听
        rlMessage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1; the reply's total list then replaces what is
                // shown.
                messagesPage = 1;
                httpServiceViewModel.getMessages(messagesPage);
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Advanced before the request; for example, with page 2 shown, load more asks for
                // page 3, and the reply's getPage then sets the counter.
                messagesPage++;
                httpServiceViewModel.getMessages(messagesPage);
            }
        });

        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // autoRefresh plays the pull animation and fires onRefresh above, so a retry takes
                // the same path as a manual pull.
                rlMessage.autoRefresh();
            }
        });
    }

    private void observeReplyData() {
        httpServiceViewModel.messagesReplyDataWrapper
                .observe(this, new Observer<ReplyDataWrapper<List<MessagesData.Message>,
                        MessagesData.Message>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<MessagesData.Message>,
                    MessagesData.Message> messageListWrapper) {

                // Stored so onSaveInstanceState persists exactly what is on screen.
                MessageCenterActivity.this.messageListWrapper = messageListWrapper;

                // Both are finished because the reply does not say which gesture requested it.
                rlMessage.finishRefresh();
                rlMessage.finishLoadMore();

                boolean showNetworkError = messageListWrapper.shouldShowNetworkError();
                Log.e(TAG,"" + showNetworkError);
                // On error the current list is left untouched and only the error view is shown.
                if (showNetworkError) {
                    Log.e(TAG,"" + showNetworkError);
                    llNetworkError.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    List<MessagesData.Message> messages = messageListWrapper.getTotalList();
                    // Cleared and refilled in place so the adapter, which holds this same list,
                    // shows the new contents after notifyDataSetChanged.
                    totalMessages.clear();
                    totalMessages.addAll(messages);
                    messageRecyclerViewAdapter.notifyDataSetChanged();

                    boolean hasNoData = messageListWrapper.hasNoData();
                    Log.e(TAG,"" + hasNoData);

                    // With no data, load more is disabled so an empty list can't be paged further.
                    if (hasNoData) {
                        llNoData.setVisibility(View.VISIBLE);
                        llNetworkError.setVisibility(View.GONE);
                        rlMessage.setEnableLoadMore(false);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        llNetworkError.setVisibility(View.GONE);
                        rlMessage.setEnableLoadMore(true);
                        // Marks the footer as exhausted so further load-more gestures don't
                        // request more pages.
                        if (messageListWrapper.hasNoMoreData()) {
                            rlMessage.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                // The wrapper's page is taken even after an error, so the next load more continues
                // from the page it reports.
                messagesPage = messageListWrapper.getPage();
            }
        });

        //观察全部已读的replyData
        httpServiceViewModel.markAsAllReadReplyData.observe(this, new Observer<MarkAsAllReadData>() {
            @Override
            public void onChanged(MarkAsAllReadData markAsAllRead) {
                // Reloading from page 1 fetches the new read states; the broadcast tells any
                // receiver registered for this action that messages were read.
                rlMessage.autoRefresh();
                sendMessageReadBroadcast();
            }
        });

        //观察单条消息设置已读replyData
        httpServiceViewModel.markAsReadReplyData.observe(this,
                new Observer<MarkAsReadData>() {
            @Override
            public void onChanged(MarkAsReadData markAsRead) {
                // Same reaction as for mark-all: reload the list and broadcast the read action.
                rlMessage.autoRefresh();
                sendMessageReadBroadcast();
            }
        });


        // Compares the latest version code with 229: above it, a dialog offers to open the
        // download URL in the default browser; otherwise the live screen opens with startlivingid,
        // which is 0 unless a live message was tapped.
        httpServiceViewModel.checkUpdatesReplyDataMessage.observe(this, new Observer<CheckUpdatesData>() {
            @Override
            public void onChanged(CheckUpdatesData checkUpdatesData) {
                if(checkUpdatesData != null) {
                    int Version = checkUpdatesData.getLatestVersionCode();
                    if (Version > 229) {
                        String des = checkUpdatesData.getUpdataDescription();
                        new UpdateAppDialog(MessageCenterActivity.this, des) {
                            @Override
                            protected void onCloseClicked() {
                                dismiss();
                            }

                            @Override
                            protected void onDownloadClicked() {
                                dismiss();
                                //用默认浏览器打开下载地址
                                ContextUtils.openUrlWithDefaultBrowser(getContext(), checkUpdatesData.getDownloadUrl());
                            }
                        }.setMessage("检测到最新版" + '\n' + "是否下载？").show();
                    } else {
                        LivingActivity.start(MessageCenterActivity.this, startlivingid);
                    }
                }
            }
        });
    }

    private void sendMessageReadBroadcast() {
        // The broadcast carries no extras, so receivers only learn that something was read.
        sendBroadcast(new Intent("com.sylenex.shop_commander.MessageReadAction"));
    }





    /**
     * Public so code holding the instance from getInstance can change the push-settings link text;
     * it needs onCreate to have run, since tvOpen is found there.
     */
    public void updateOpenTextView(String str) {
       tvOpen.setText(str);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns null when no MessageCenterActivity is alive, so callers must check.
     */
    public static MessageCenterActivity getInstance() {
        return instance;
    }
}
