/*
 * Runs the viewer screen for one live broadcast: it resolves a room id, asks the view model for
 * the room data, and switches between the playing, not-started, ended and no-permission layouts
 * based on the room's start and end times. When the room data arrives, the activity joins the IM
 * room, and incoming IM messages update the spectator strip and the shared liveMessages list that
 * backs the chat RecyclerView. Outgoing text and flower messages are sent over IM and also added
 * to that list locally. Orientation changes, swipe gestures and the soft keyboard each reposition
 * the overlay views in place, so several handlers rewrite the same layout params.
 */
package com.sylenex.shop_commander.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.LiveMessageRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.LiveSpectatorRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.QuickRecyclerAdapter;
import com.sylenex.shop_commander.databinding.ActivityLivingBinding;
import com.sylenex.shop_commander.dialog.LiveSettingsDialog;
import com.sylenex.shop_commander.dialog.ShareDialog;
import com.sylenex.shop_commander.im.ImCommand;
import com.sylenex.shop_commander.im.MessageCommandData;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.model.LiveIdData;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.shop_commander.reply.LiveMessage;
import com.sylenex.shop_commander.reply.LivingData;
import com.sylenex.shop_commander.reply.WebSocketToken;
import com.sylenex.shop_commander.tool.DateFormatter;
import com.sylenex.shop_commander.tool.ImHelper;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.NoMoreClickListener;
import com.sylenex.shop_commander.tool.ScreenAdapterUtil;
import com.sylenex.shop_commander.tool.SoftKeyBoardListener;
import com.sylenex.shop_commander.widget.LiveEndedLayout;
import com.sylenex.shop_commander.widget.LiveInputArea;
import com.sylenex.shop_commander.widget.LiveNotStartedLayout;
import com.sylenex.shop_commander.widget.SimpleLiveView;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.PixelUtils;
import com.sylenex.utils.TipToast;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.EventBus;

public class LivingActivity extends HandleBackActivity implements SceneRestorable {
    /**
     * Intent extra key under which start() stores the live id and getLiveId() reads it back with
     * -1 as the default.
     */
    private static final String EXTRA_LIVE_ID = "com.sylenex.shop_commander.LiveIdExtra";

    private static final String TAG = LivingActivity.class.getName();

    /**
     * Set at the end of onCreate and cleared in onDestroy, so getInstance() returns null whenever
     * no living screen exists.
     */
    private static LivingActivity instance;

    private ActivityLivingBinding binding;

    /**
     * Set by onReturnSceneData or from the "data" extra, and -1 means not set.
     */
    private int liveId = -1;

    /**
     * Guards scrollToHideInteractionArea and scrollToShowInteractionArea so each animation runs
     * only once per state change, even on repeated swipes.
     */
    private boolean interactionAreaHidden;//互动区域是否被隐藏

    /**
     * X of the last ACTION_DOWN; dispatchTouchEvent compares it with the ACTION_UP position to
     * detect a horizontal swipe.
     */
    private float downX;//判断用户是否进行了向右滑动的手势

    /**
     * Latest reply from livingReplyData; stays null until the first reply, so senders, sharing and
     * room exit all check it first.
     */
    private LivingData livingData;//直播间的数据

    private LiveMessageRecyclerViewAdapter liveMessageAdapter;

    /**
     * The same list instance is handed to liveMessageAdapter, so it is changed in place and then
     * followed by doNotifyDataSetChanged rather than being replaced.
     */
    private ArrayList<LiveMessage> liveMessages;

    /**
     * 快捷语
     */
    private LivingData.Data quick_data;
    /**
     * Filled only when the room's Is_speak() is 0; the quick-language dialog lists these entries.
     */
    List<String> quickPhrases;

    /**
     * True when the settings dialog's hide-interaction option is checked; the adapter callback
     * shows the unread badge only while this holds.
     */
    private boolean isShowCheck;

    /**
     * Compared with now in recyclerTime; addItemToLiveMessageListAndUpdateView resets it to 0
     * after each list change.
     */
    private long lastClickTime;//毫秒

    /**
     * Window in milliseconds used by recyclerTime: 3000 ms must pass since lastClickTime before
     * the message list is hidden.
     */
    int MIN_CLICK_DELAY_TIME = 3000;

    int num=0;
    /**
     * Display height in pixels, captured once in onCreate; scrollToHideInteractionArea adds it to
     * the slide distance.
     */
    int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Android P on, the window draws under a translucent status bar and into the
        // short-edge cutout area, which is why later code offsets views by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //允许内容延伸到刘海区域
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // getHeight() is read once, before initViews, so it reflects the orientation at creation
        // time and is not refreshed on rotation.
        height = d.getHeight();  //获取屏幕高
        // Keeps the display awake while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Order matters: initViews creates binding, which the listener setup and the LiveData
        // observers both dereference.
        initViews();
        initViewListeners();
        observeReplyData();  //监听网络请求数据
        //软键盘弹出时隐藏底部输入栏
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
                // Hides the bottom input bar while the keyboard is up, since liveInputArea is
                // shown above the keyboard instead; it comes back when the keyboard closes.
                binding.llBottomInput.setVisibility(b?View.GONE:View.VISIBLE);
            }
        });
        // Local variable read from EXTRA_LIVE_ID; it shadows the liveId field, which
        // onReturnSceneData may already have set.
        int liveId = getLiveId();
        if (liveId == -1) {
            //如果id不合法再去从Intent的data中获取一下id
            getLivingDataIfLiveIdInvalid();
        } else {
            getLivingData(liveId);
        }
        int height = getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the top bar below the status bar plus 35 px, because the window is translucent
        // and content starts at the top edge.
        layoutParams.topMargin = height + 35;
        binding.llTopBar.setLayoutParams(layoutParams);
        instance = this;
        binding.simpleLiveView.setOnItmeClickListener(new SimpleLiveView.ClickListener() {
            @Override
            public void onItmeClickListener(int isScroll) {
                LivingActivity.this.isScroll = isScroll;
                if (isScroll == 1) {
                    binding.liveEndedLayout.setVisibility(View.VISIBLE);
                    binding.liveEndedLayout.showLiveEndedViews("直播已结束");
                }else if (isScroll == 2){
                    binding.liveEndedLayout.setllLiveEndGone();
                }
            }
        });
        //初始化时bus绑定画质
        SharedPreferences read = getSharedPreferences("live_prefs", MODE_PRIVATE);
        boolean data_tile = read.getBoolean("data_tile", true);
        if (!data_tile) {
            EventBus.getDefault().postSticky("1");
        } else {
            EventBus.getDefault().postSticky("2");
        }
        // lastClickTime is still 0 here, so the elapsed time exceeds 3000 ms and the list is
        // hidden; the next step makes it visible again.
        recyclerTime();
        num++;
        binding.rvLiveMessage.setVisibility(View.VISIBLE);
        Log.e(TAG, "3");

    }

    /**
     * Hides the message list only when more than MIN_CLICK_DELAY_TIME ms have passed since
     * lastClickTime, and on hiding records the current time, so calls within the next 3 s do
     * nothing.
     */
    private void recyclerTime() {
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = time;
            binding.rvLiveMessage.setVisibility(View.GONE);
        }
    }
    /**
     * Sets the fullscreen window flag only in landscape; portrait keeps the status bar.
     */
    private void hideStatusBar() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback before leaving the IM room; the room id exists only if the room data ever
        // arrived.
        binding.simpleLiveView.stop();
        if (livingData != null) {
            ImHelper.exitLiveRoom(livingData.getData().getLiveRoomId());//退出时发送一条离开直播间的消息
        }
        instance = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the text input overlay when the screen goes to the background, so it is not left
        // floating when the user returns.
        binding.liveInputArea.setVisibility(View.GONE);
        binding.simpleLiveView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.simpleLiveView.resume();
        //布局适配
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 25;
        // Replaces the unread badge's params each time the screen resumes, giving it a fixed 25 px
        // left margin.
        binding.tvUnreadMessageCount.setLayoutParams(layoutParams);
        //判断横竖屏以及是否有刘海
        if (!ScreenAdapterUtil.hasNotchScreen(this)) {
            hideStatusBar();
        }
        LivingActivity context = LivingActivity.this;
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // The chat list takes one third of the current display height, e.g. 2340 / 3 = 780 px;
        // this is recomputed on each resume because the orientation may have changed.
        int allheight = d.getHeight()/3;

        binding.rvLiveMessage.getLayoutParams().height=allheight;
        //activity_living中隐藏流海位置跳转的图片
        FrameLayout.LayoutParams layoutParamsw = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the close button 10 px below the status bar and 22 px from the right edge, so it
        // stays clear of the cutout.
        layoutParamsw.topMargin = getStatusBarHeight(this) + 10;
        layoutParamsw.rightMargin = 22;
        binding.closeRelative.setLayoutParams(layoutParamsw);
    }



    @Override
    public void onBackPressed() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int orientation = mConfiguration.orientation;
        //判断摆放方向位置调节横竖屏不能回退
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeOrientation(false);
        }

    }


    /**
     * Rebuilds the layout for the new orientation in place. It reads quick_data, which stays null
     * until the room data arrives through updateViewsWithData.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // Portrait branch: restores the top bar's offset under the status bar, clears
            // fullscreen and switches the player and top icons back to windowed mode.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int height = getStatusBarHeight(this);
            layoutParams.topMargin = height + 35;
            binding.llTopBar.setLayoutParams(layoutParams);
            LivingActivity context = LivingActivity.this;
            WindowManager m = context.getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            int allheight = d.getHeight()/3;

            binding.rvLiveMessage.getLayoutParams().height=allheight;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setToWindowedMode();
            int Width = getWindowManager().getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int halfWidth = Width / 4;
            // The message list leaves a quarter of the width free on the right, e.g. width 1080
            // gives a 270 px right margin and a 24 px left margin.
            layoutParams3.setMargins(24, 0, halfWidth, 0);
            binding.rvLiveMessage.setLayoutParams(layoutParams3);

            // Both inputs are made visible first, so if Is_speak() is neither 0 nor 1, or no room
            // data has arrived yet, both stay shown.
            binding.etSaySomething.setVisibility(View.VISIBLE);
            binding.quickLanguage.setVisibility(View.VISIBLE);
            //快捷语显示，关闭
            if (quick_data != null && quick_data.Is_speak() == 0) {
                quickPhrases = quick_data.getQuickPhrases();
                binding.quickLanguage.setVisibility(View.VISIBLE);
                binding.etSaySomething.setVisibility(View.GONE);
            } else if (quick_data != null && quick_data.Is_speak() == 1) {
                binding.quickLanguage.setVisibility(View.GONE);
                binding.etSaySomething.setVisibility(View.VISIBLE);
            }
            LivingActivity context1 = LivingActivity.this;
            WindowManager m1 = context1.getWindowManager();
            Display d1 = m1.getDefaultDisplay();  //为获取屏幕宽、高
            int height1 = d1.getHeight()/3;

            // Must follow setLayoutParams above; otherwise the list would keep WRAP_CONTENT
            // height.
            binding.rvLiveMessage.getLayoutParams().height=height1;

            LinearLayout.LayoutParams layoutParamsll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsll.leftMargin = 30;
            binding.llLiveTeacher.setLayoutParams(layoutParamsll);

            RelativeLayout.LayoutParams layoutParamsrr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsrr.leftMargin = 30;
            binding.etSaySomething.setLayoutParams(layoutParamsrr);
            // namePrompt receives the same params object as llLiveTeacher, so both share the 30 px
            // left margin.
            binding.namePrompt.setLayoutParams(layoutParamsll);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // In landscape the status bar is hidden, so the top bar needs only the fixed 35 px
            // margin without the status bar height.
            layoutParams.topMargin = 35;
            binding.llTopBar.setLayoutParams(layoutParams);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setToFullscreenMode();
            int Width = getWindowManager().getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int halfWidth = Width / 4;
            int height = getStatusBarHeight(this);
            // The left margin adds the status bar height to 24 px, to clear the side where the
            // cutout sits in landscape, e.g. 80 + 24 = 104 px.
            layoutParams2.setMargins(height + 24, 0, halfWidth, 0);
            binding.rvLiveMessage.setLayoutParams(layoutParams2);
            //横向根据接口判断是否可以 发言：快捷语
            if (quick_data != null && quick_data.Is_speak() == 0) {
                quickPhrases = quick_data.getQuickPhrases();
                binding.quickLanguage.setVisibility(View.VISIBLE);
                binding.etSaySomething.setVisibility(View.GONE);
            } else if (quick_data != null && quick_data.Is_speak() == 1) {
                binding.quickLanguage.setVisibility(View.GONE);
                binding.etSaySomething.setVisibility(View.VISIBLE);
            }

            LivingActivity context1 = LivingActivity.this;
            WindowManager m1 = context1.getWindowManager();
            Display d1 = m1.getDefaultDisplay();  //为获取屏幕宽、高
            int height1 = d1.getHeight()/3;

            // Reapplies one third of the now-landscape height to the params installed above, e.g.
            // 1080 / 3 = 360 px.
            binding.rvLiveMessage.getLayoutParams().height=height1;

            LinearLayout.LayoutParams layoutParamsll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsll.leftMargin = getStatusBarHeight(this) + 30;
            binding.llLiveTeacher.setLayoutParams(layoutParamsll);

            RelativeLayout.LayoutParams layoutParamsr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shifts the input button and teacher block right by the status bar height plus 30 px,
            // the same inset used for the message list.
            layoutParamsr.leftMargin = getStatusBarHeight(this) + 30;
            binding.etSaySomething.setLayoutParams(layoutParamsr);

            binding.namePrompt.setLayoutParams(layoutParamsll);
        }
    }
    /**
     * 滑动相关
     */
    int isScroll = 0;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down and up X positions are compared; intermediate moves are ignored.
                downX = event.getX();
                //开始记录滑动起点在x轴的位置，以及第一次按下的事件
                break;
            case MotionEvent.ACTION_UP:
                float upx = event.getX();//手指滑动到的位置
                // A swipe must cover a quarter of the display width, e.g. 1080 / 4 = 270 px.
                // Moving 300 px right hides the area (when isScroll is 2), and 300 px left shows
                // it.
                float FlingDistance = PixelUtils.getDisplayWidth(this) / 4.0F;
                //起点+滑动距离
                if (upx - downX >= (FlingDistance )) {
                    //向右滑动则收起互动区域，向左滑动则弹出
                    if (isScroll == 2) {
                        scrollToHideInteractionArea();
                    }
                } else if (downX - upx >= (FlingDistance )) {
                    scrollToShowInteractionArea();
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so child views still receive the taps and scrolls that
        // make up the swipe.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onImMessageReceived(ImMessageData entity) {
        int targetType = entity.getTargetType();
        // Only messages with target type 2 are handled; sendLiveMessage uses the same 2 for room
        // messages.
        if (targetType != 2) return;
        ImMessageData.Entity messageEntity = entity.getEntity();
        //消息类型
        int messageType = entity.getMessageType();
        // Type 8 carries the online user list and count; type 10 ends the broadcast, but only once
        // room data exists to supply the cover and end text.
        if (messageType == 8) {//直播间在线人数
            updateLiveSpectatorArea(messageEntity);
        } else if (messageType == 10 && this.livingData != null) {//直播结束
            binding.simpleLiveView.stop();
            showLiveEndedLayout(this.livingData);
        }
        try {
            // Every type-2 message, including 8 and 10, also goes to the chat list. If the token
            // lookup throws, the message is not added and the exception is only printed.
            updateLiveMessageRecyclerView(entity);//处理直播間消息
        } catch (WebSocketToken.InvalidTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        LogUtils.e(TAG, "onReturnSceneData(Scene) called");
        // Stores the id from the scene parameter "live_id" in the field; onCreate's fallback path
        // and the subscribe button read that field.
        String liveIdStr = (String) scene.getParams().get("live_id");
        if (liveIdStr == null) {
            TipToast.show("直播ID为空");
        } else {
            liveId = Integer.parseInt(liveIdStr);
        }
    }

    private void scrollToHideInteractionArea() {
        if (!interactionAreaHidden) {
            Rect r = new Rect();
            // The visible display frame height is added to the display height saved in onCreate,
            // so the slide moves the views well past the right edge.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //动画视图滚动
            float displayWidth = PixelUtils.getDisplayWidth(this);
            // Slides along X only. setFillAfter keeps the views at the end position, but they keep
            // their VISIBLE state and layout.
            TranslateAnimation fromLeftAnimation = new TranslateAnimation(0.0F, height + r.height(), 0.0F, 0.0F);
            fromLeftAnimation.setDuration(500);
            fromLeftAnimation.setFillAfter(true);
            binding.llTopBar.startAnimation(fromLeftAnimation);
            binding.llBottomArea.startAnimation(fromLeftAnimation);

            // Reveals the bottom buttons while the top and bottom areas are slid away.
            binding.flBottomButtons.setVisibility(View.VISIBLE);
            interactionAreaHidden = true;
        }
    }

    private void scrollToShowInteractionArea() {
        if (interactionAreaHidden) {
            float displayWidth = PixelUtils.getDisplayWidth(this);
            // Slides both areas back from one display width to the right into their laid-out
            // position over 500 ms.
            TranslateAnimation fromLeftAnimation = new TranslateAnimation(displayWidth, 0.0F, 0.0F, 0.0F);
            fromLeftAnimation.setDuration(500);
            fromLeftAnimation.setFillAfter(true);//设置控件停在动画结束的位置上
            binding.llTopBar.startAnimation(fromLeftAnimation);
            binding.llBottomArea.startAnimation(fromLeftAnimation);
            binding.flBottomButtons.setVisibility(View.GONE);
            interactionAreaHidden = false;
        }
    }

    private void setToWindowedMode() {
        // Windowed mode shows settings and close and hides the shrink icon; setToFullscreenMode
        // does the reverse for close and shrink.
        binding.simpleLiveView.setToWindowedMode();
        binding.ivSettings.setVisibility(View.VISIBLE);
        binding.ivClose.setVisibility(View.VISIBLE);
        binding.ivShrink.setVisibility(View.GONE);

    }

    private void setToFullscreenMode() {
        binding.simpleLiveView.setToFullscreenMode();
        binding.ivSettings.setVisibility(View.VISIBLE);
        binding.ivClose.setVisibility(View.GONE);
        binding.ivShrink.setVisibility(View.VISIBLE);
    }

    /**
     * Only requests the orientation; the layout changes happen when onConfigurationChanged
     * receives the new configuration.
     */
    private void changeOrientation(boolean landscape) {
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * view相关初始化
     */
    private void initViews() {
        // Inflating the binding before setContentView lets later steps use binding's views
        // directly.
        binding = ActivityLivingBinding.inflate(LayoutInflater.from(this));
        // The text input overlay starts hidden; tapping etSaySomething shows it.
        binding.liveInputArea.setVisibility(View.GONE);
        setContentView(binding.getRoot());

        initLiveSpectatorRecyclerView();
        initLiveMessageRecyclerView();
        isScreenOriatationPortrait(this);

    }

    /**
     * 事件监听
     */
    private void initViewListeners() {
        binding.simpleLiveView.setOnFullscreenClickListener(new SimpleLiveView.OnFullscreenClickListener() {
            @Override
            public void onFullscreenClicked() {
                // The player's fullscreen button rotates to landscape, and ivShrink rotates back.
                changeOrientation(true);
            }
        });

        binding.ivShrink.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                changeOrientation(false);
            }
        });

        binding.ivClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });

        // livingImage is shown by hideLiveRelatedViews on the ended, not-started and no-permission
        // layouts, giving those states a close action.
        binding.livingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivSettings.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                new LiveSettingsDialog(v.getContext()) {
                    @Override
                    protected void onPlayOnBackgroundCheckedChanged(boolean playOnBackground) {
                        // Saves the background playback choice to user preferences; this screen
                        // does not read it back.
                        UserPreferences.setPlayOnBackground(LivingActivity.this, playOnBackground);
                    }

                    @Override
                    protected void onPictureTile(boolean high) {
                        //画质清晰
                        if (!high) {
                            //低
                            EventBus.getDefault().postSticky("1");
                        } else if (high) {
                            //高
                            EventBus.getDefault().postSticky("2");
                        }
                    }

                    @Override
                    protected void onHideInteractionAreaCheckedChanged(boolean hideInteractionArea) {
                        isShowCheck = hideInteractionArea;
                        // Hiding the interaction area hides only the chat list, and clears the
                        // badge; later unread counts show the badge because isShowCheck is now
                        // true.
                        binding.rvLiveMessage.setVisibility(hideInteractionArea ? View.GONE : View.VISIBLE);
                        binding.tvUnreadMessageCount.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onClearClicked() {
                        // Clearing keeps only the first entry, which is the announcement when
                        // updateViewsWithData added it. A room without messages has none to keep.
                        if (!liveMessages.isEmpty()) {
                            LiveMessage liveMessage = liveMessages.get(0);
                            liveMessages.clear();
                            liveMessages.add(liveMessage);
                        }
                        binding.rvLiveMessage.setVisibility(View.VISIBLE);
                        liveMessageAdapter.doNotifyDataSetChanged();
                    }
                }.show(binding.rvLiveMessage.getVisibility() == View.GONE);
            }
        });

        binding.ivShare.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                ShareDialog shareDialog = new ShareDialog(v.getContext()) {
                    @Override
                    protected void onItemClicked(int itemId) {
                        if (livingData != null) {
                            LivingData.Data data = livingData.getData();

                            Platform.ShareParams sp = new Platform.ShareParams();
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            sp.setTitle(data.getShareName());
                            sp.setText(data.getShareDescription());
                            sp.setImageUrl(data.getShareThumb());
                            // WeChat and Moments entries take the page link via setUrl; every
                            // other platform takes it via setTitleUrl.
                            if (itemId == R.id.llWeChat || itemId == R.id.llMoment) {
                                sp.setUrl(data.getShareUrl());
                            } else {
                                sp.setTitleUrl(data.getShareUrl());
                            }
                            // Builds a webpage share from the room's share name, description,
                            // thumbnail and URL; nothing happens before room data arrives.
                            share(itemId, sp);
                        }
                    }
                };
                shareDialog.show();
                shareDialog.getWindow().getAttributes();
            }
        });

        binding.ivFlower.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {

            }
        });
        /**
         * 防抖
         */
        binding.ivFlower.setOnClickListener(new NoMoreClickListener(){
            @Override
            protected void OnMoreClick(View v) {
                if (livingData != null) {
                    try {
                            // Sends a type-9 flower message with fixed text and echoes it into the
                            // local chat list.
                            sendFlowerMessageAndUpdateView("送了老师一朵花");

                    } catch (WebSocketToken.InvalidTokenException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void OnMoreErrorClick() {
                Toast.makeText(LivingActivity.this,"不能频繁送礼物哦！",Toast.LENGTH_SHORT).show();
            }
        });

        binding.ivClose2.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });

        binding.ivShowInteractionArea.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                scrollToShowInteractionArea();
            }
        });

        binding.tvUnreadMessageCount.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                //将所有的消息设置为已读的
                for (LiveMessage liveMessage : liveMessages) {
                    liveMessage.setRead(true);
                }
                //点击一次隐藏
                binding.rvLiveMessage.smoothScrollToPosition(liveMessages.size() - 1);
                binding.tvUnreadMessageCount.setVisibility(View.GONE);
                binding.rvLiveMessage.setVisibility(View.VISIBLE);
                Log.e(TAG, "1");

            }
        });
        //点击快捷语，弹出框
        binding.quickLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingActivity activity = LivingActivity.this;
                final Dialog dialog = new Dialog(activity, R.style.Theme_Light_Dialog);
                View view1 = LayoutInflater.from(activity).inflate(R.layout.dialog_live_quick, null);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.dialogStyle); // 添加动画
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // With more than 4 phrases, the dialog's height is capped at 800 px so the list
                // scrolls; with 4 or fewer it wraps its content.
                if (quickPhrases.size() > 4) {
                    lp.height = (int) (800);//高度
                } else {
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
                }

                // The window attributes are set before show so the dialog opens full width at the
                // bottom with the chosen height.
                window.setAttributes(lp);
                dialog.setContentView(view1);
                dialog.show();
                RecyclerView quick_recycler = view1.findViewById(R.id.live_dialog_queick_recyclerview);

                quick_recycler.setLayoutManager(new LinearLayoutManager(LivingActivity.this));
                List<String> getstrss =quickPhrases;
                QuickRecyclerAdapter quickRecyclerAdapter = new QuickRecyclerAdapter(LivingActivity.this, getstrss);
                quickRecyclerAdapter.setOnItmeClickListener(new QuickRecyclerAdapter.ClickListener() {
                    @Override
                    public void onItmeClickListener(String content) {
                        dialog.dismiss();
                        // The dialog closes before sending, and blank phrases after trimming are
                        // not sent.
                        content = content.trim();
                        if (!content.isEmpty()) {
                            try {
                                sendTextMessageAndUpdateView(content);
                            } catch (WebSocketToken.InvalidTokenException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                quick_recycler.setAdapter(quickRecyclerAdapter);
            }
        });

        //etSaySomething相关
        binding.etSaySomething.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                binding.liveInputArea.setVisibility(View.VISIBLE);
                // Shows the input overlay and focuses it; the keyboard listener below then places
                // it just above the keyboard.
                binding.liveInputArea.gainFocus();

                // A keyboard listener is registered on each tap of the input button.
                SoftKeyBoardListener.setListener(LivingActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        Rect r = new Rect();

                        View view = getWindow().getDecorView();
                        view.getWindowVisibleDisplayFrame(r);

                        int visibleHeight = r.bottom - r.top;
                        int screenHeight = view.getHeight();
                        if (isScreenOriatationPortrait(LivingActivity.this)) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            int h = binding.liveInputArea.getHeight();
                            // In portrait the overlay's top goes at the visible frame bottom minus
                            // its own height, plus 4 px and the status bar height, e.g. 1200 - 120
                            // + 4 + 60 = 1144.
                            layoutParams.topMargin = visibleHeight - binding.liveInputArea.getHeight() + 4 + getStatusBarHeight(LivingActivity.this);
                            binding.liveInputArea.setLayoutParams(layoutParams);
                        } else {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // In landscape the position starts from the display height, minus the
                            // keyboard height and 1.5 times the overlay height, plus the status
                            // bar height, e.g. 1080 - 400 - 120 - 60 + 50 = 550.
                            layoutParams.topMargin = getWindowManager().getDefaultDisplay().getHeight() - height - binding.liveInputArea.getHeight() - (binding.liveInputArea.getHeight() / 2) + getStatusBarHeight(LivingActivity.this);
                            binding.liveInputArea.setLayoutParams(layoutParams);

                        }
                    }

                    @Override
                    public void keyBoardHide(int height) {

                        // When the keyboard closes, the overlay is hidden and the bottom bar
                        // restored, matching the KeyboardVisibilityEvent listener in onCreate.
                        binding.liveInputArea.setVisibility(View.GONE);
                        binding.llBottomInput.setVisibility(View.VISIBLE);

                    }
            });

            }
        });


        binding.liveInputArea.setOnSendClickListener(new LiveInputArea.OnSendClickListener() {
            @Override
            public void onSendClicked(String s) {
                // Reapplies fullscreen in landscape on devices without a notch, in the same way
                // onResume does.
                if (!ScreenAdapterUtil.hasNotchScreen(LivingActivity.this)) {
                    hideStatusBar();
                }
                // Only non-empty text after trimming is sent and echoed into the chat list.
                s = s.trim();
                if (!s.isEmpty()) {
                    try {
                        sendTextMessageAndUpdateView(s);
                    } catch (WebSocketToken.InvalidTokenException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //联系老师前来开通
        binding.liveEndedLayout.setOnContactTeacherToOpenClickListener(new LiveEndedLayout.OnContactTeacherToOpenClickListener() {
            @Override
            public void onContactTeacherToOpenClicked() {
                // Passes null to the view model's contact request; the reply is not observed here.
                getHttpServiceViewModel().getContactMethod(null);
            }
        });
        //会员升级
        binding.liveEndedLayout.setOnItmeClickListener(new LiveEndedLayout.ClickListener() {
            @Override
            public void onItmeClickListener() {
                MembershipUpgradeActivity.start(LivingActivity.this);
            }
        });
        binding.liveNotStartedLayout.setOnSubscribeClickListener(new LiveNotStartedLayout.OnSubscribeClickListener() {
            @Override
            public void onSubscribeClicked() {
                if (!livingData.getData().isSubscribed()) {
                    // Uses the field liveId when it was set by a scene or by the "data" extra,
                    // otherwise the intent's EXTRA_LIVE_ID.
                    getHttpServiceViewModel().subscribe(liveId != -1 ? liveId : getLiveId());
                }
            }
        });
    }

    private void initLiveSpectatorRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Spectator avatars scroll horizontally; updateLiveSpectatorArea fills the strip with a
        // new adapter on each update.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvLiveSpectator.setLayoutManager(linearLayoutManager);
    }

    private void initLiveMessageRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom of the list, next to the
        // input bar.
        linearLayoutManager.setStackFromEnd(true);
        int Width = getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int halfWidth = Width / 4;
        // The left margin is half the status bar height and the right margin a quarter of the
        // width; onConfigurationChanged later replaces these margins.
        int imageViewH = getStatusBarHeight(LivingActivity.this) / 2;
        layoutParams3.setMargins(imageViewH, 0, halfWidth, 0);
        binding.rvLiveMessage.setLayoutParams(layoutParams3);
        binding.rvLiveMessage.setLayoutManager(linearLayoutManager);
        liveMessages = new ArrayList<>();
        liveMessageAdapter = new LiveMessageRecyclerViewAdapter(this, liveMessages, binding.rvLiveMessage) {
            @Override
            protected void onViewHolderBound() {
                // Runs on each bind, so the badge text follows the current unread count, e.g. 3
                // unread shows "3条新消息".
                int unreadMessageCount = LiveMessage.getUnreadMessageCount(liveMessages);
                if (unreadMessageCount > 0) {
                    // The badge appears only when the user chose to hide the chat area; with the
                    // area visible, unread messages raise no badge.
                    if (isShowCheck) {
                        binding.tvUnreadMessageCount.setVisibility(View.VISIBLE);
                        binding.tvUnreadMessageCount.setText(unreadMessageCount + "条新消息");
                    }
                } else {
                    binding.tvUnreadMessageCount.setVisibility(View.GONE);
                }
            }
        };
        binding.rvLiveMessage.setAdapter(liveMessageAdapter);
    }

    /**
     * 在线观众区域
     */

    private void updateLiveSpectatorArea(ImMessageData.Entity messageEntity) {
        if (messageEntity != null) {
            // Each type-8 update builds a new adapter from the online user list, so the strip is
            // replaced rather than diffed.
            LiveSpectatorRecyclerViewAdapter liveSpectatorRecyclerViewAdapter = new LiveSpectatorRecyclerViewAdapter(this, messageEntity.getOnlineUserList());
            binding.rvLiveSpectator.setAdapter(liveSpectatorRecyclerViewAdapter);
            binding.tvSpectatorCount.setText("" + messageEntity.getOnLineCount());
        }
    }

    private void sendLiveMessage(int type, String content) {
        if (this.livingData != null) {
            // Room messages use target type 2 and the room's IM id. Without room data, nothing is
            // sent, yet the callers still echo locally.
            ImCommand<MessageCommandData> imCommand = new ImCommand<>(
                    "message"
                    , new MessageCommandData(
                    this.livingData.getData().getLiveRoomId(),
                    2,
                    type,
                    new MessageCommandData.Entity(content)));
            ImHelper.sendCommand(imCommand);
        }
    }

    private void sendTextMessageAndUpdateView(String content) throws WebSocketToken.InvalidTokenException {
        // Type 0 is plain text. The local echo uses the current time and sender id 1, and so
        // appears immediately without waiting for the server.
        sendLiveMessage(0, content);
        addItemToLiveMessageListAndUpdateView(
                0
                , getNickname()
                , content
                , System.currentTimeMillis()
                , 1);
    }

    private void sendFlowerMessageAndUpdateView(String content) throws WebSocketToken.InvalidTokenException {
        // Type 9 is the flower message; it is echoed the same way as text.
        sendLiveMessage(9, content);
        addItemToLiveMessageListAndUpdateView(
                9
                , getNickname()
                , content
                , System.currentTimeMillis()
                , 1);
    }

    private void observeReplyData() {
        // The observer is bound to this activity's lifecycle. Each reply stores the data before
        // updating views and entering the room, because enterLiveRoom reads the field.
        getHttpServiceViewModel().livingReplyData.observe(this, new Observer<LivingData>() {
            @Override
            public void onChanged(LivingData livingData) {
                LivingActivity.this.livingData = livingData;
                updateViewsWithData(livingData);
                LivingActivity.this.enterLiveRoom();
            }
        });

        getHttpServiceViewModel().subscribeReplyData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A subscribe reply only changes the button text; livingData's subscribed flag is
                // not updated.
                binding.liveNotStartedLayout.updateSubscribeTextView("已订阅");
            }
        });
    }

    private void updateViewsWithData(LivingData livingData) {
        quick_data = livingData.getData();
        // Room times are compared in seconds, so the current time in milliseconds is divided by
        // 1000 first.
        long timestamp = System.currentTimeMillis() / 1000;
        // After the end time the ended layout is shown; before the start time the not-started
        // layout; otherwise the room is live and the permission check decides.
        if (timestamp > quick_data.getEndTime()) {
            showLiveEndedLayout(livingData);
        } else if (timestamp < quick_data.getStartTime()) {
            showLiveNotStartedLayout(livingData);
        } else {
            if (quick_data.hasPermission()) {
                if (quick_data.isLandscape()) {
                    // Landscape rooms start the player in windowed mode; the screen itself stays
                    // in its current orientation.
                    binding.simpleLiveView.setToWindowedMode();
                }
                binding.simpleLiveView.showCover(quick_data.getCover());
                binding.simpleLiveView.play(quick_data.getPlayUrls().getRtmp());
                LivingData.Data.Teacher teacher = quick_data.getTeacher();
                ImageUtils.loadInto(this, teacher.getAvatar(), binding.civTeacherAvatar, R.mipmap.ic_launcher);
                binding.tvTeacherName.setText(teacher.getNickname());

                String announcement = quick_data.getAnnouncement();
                try {
                    // The announcement is added as a type-7 entry with no nickname. On a fresh
                    // list it sits first, which is the entry onClearClicked keeps.
                    addItemToLiveMessageListAndUpdateView(
                            7,//公告
                            null,
                            announcement,
                            System.currentTimeMillis(),
                            1
                    );
                } catch (WebSocketToken.InvalidTokenException e) {
                    e.printStackTrace();
                }
            } else {
                showHasNoPermissionRelatedViews(livingData);
            }
            //快捷语显示，关闭
            if (quick_data.Is_speak() == 0) {
                quickPhrases = quick_data.getQuickPhrases();
                binding.quickLanguage.setVisibility(View.VISIBLE);
                binding.etSaySomething.setVisibility(View.GONE);
            } else if (quick_data.Is_speak() == 1) {
                binding.quickLanguage.setVisibility(View.GONE);
                binding.etSaySomething.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateLiveMessageRecyclerView(ImMessageData entity) throws WebSocketToken.InvalidTokenException {
        String nickname = entity.getSender().getNickname();
        ImMessageData.Entity messageEntity = entity.getEntity();
        String content = messageEntity.getContent();
        long timestamp = entity.getTimeSent();
        int messageType = entity.getMessageType();
        int senderId = entity.getSenderId();
        //消息类型
        if (messageType == 8) {
            // Online-count messages reach the chat only when the action type is 0; other action
            // types update just the spectator strip.
            int actionType = messageEntity.getActionType();
            if (actionType == 0) {
                addItemToLiveMessageListAndUpdateView(
                        8,
                        nickname,
                        content,
                        timestamp,
                        senderId
                );
            }
        } else {
            addItemToLiveMessageListAndUpdateView(
                    messageType,
                    nickname,
                    content,
                    timestamp,
                    senderId
            );
        }
    }

    /**
     * 底部消息提示栏的UI部分
     *
     * @param messageType
     * @param nickname
     * @param content
     * @param timestamp
     * @param senderId
     * @throws WebSocketToken.InvalidTokenException
     */
    private void addItemToLiveMessageListAndUpdateView(
            int messageType
            , String nickname
            , String content
            , long timestamp
            , int senderId) throws WebSocketToken.InvalidTokenException {
        LiveMessage newItemToBeAdded = new LiveMessage(
                messageType
                , nickname
                , content
                , timestamp);
        // A "来了" message from another user goes to the namePrompt banner instead of the chat list;
        // the banner text is replaced by each new arrival.
        if (UserPreferences.getWebSocketUserToken(this).getUserId() != senderId && content.equals("来了")) {
            binding.namePrompt.setVisibility(View.VISIBLE);
            binding.tvSenderLiving.setText(nickname);
            binding.tvComeInLiving.setText(content);
        } else {
            // The first message is simply appended; later ones are compared with the last entry's
            // timestamp.
            if (liveMessages.isEmpty()) {
                liveMessages.add(newItemToBeAdded);
            } else {
                int index = liveMessages.size() - 1;
                LiveMessage lastLiveMessage = liveMessages.get(index);
                //时间距离小于1后就存放到同一行，不大于
                if (timestamp - lastLiveMessage.getTimestamp() < 1000) {
                    if (messageType == 8) {//在线人数相关
                        if (lastLiveMessage.getType() == 8) {//如果最后一个也是在线人数相关，就修改为最新的那条在线用户
                            liveMessages.set(index, newItemToBeAdded);
                        } else {//否则就加入到历史递增中
                            liveMessages.add(newItemToBeAdded);
                        }
                    } else {
                        if (lastLiveMessage.getType() == 8) {//如果最后一个是在线人数相关,就把消息放到倒数第二位
                            // Inserting at the index of the last entry keeps the online-count line
                            // at the bottom while the text lands just above it.
                            liveMessages.add(index, newItemToBeAdded);
                        } else {//如果最后一个不是在线人数相关,正常添加
                            liveMessages.add(newItemToBeAdded);
                        }
                    }
                } else {

                    // With a gap of 1000 ms or more, messages are always appended, whatever their
                    // type.
                    liveMessages.add(newItemToBeAdded);

                }
            }
            // Resetting lastClickTime to 0 means the next recyclerTime call will hide the list.
            lastClickTime = 0;
            Log.e(TAG, "2");
            liveMessageAdapter.doNotifyDataSetChanged();
        }
    }


    private void showLiveEndedLayout(LivingData livingData) {
        LivingData.Data data = livingData.getData();
        // Hides the player's reload prompt and shows the cover behind the ended layout, using the
        // room's end text.
        binding.simpleLiveView.hideTapToReloadView();
        binding.simpleLiveView.showCover(data.getCover());
        binding.liveEndedLayout.setVisibility(View.VISIBLE);
        binding.liveEndedLayout.showLiveEndedViews(data.getLiveEndedText());//直播结束的文字
        hideLiveRelatedViews();
    }

    private void showHasNoPermissionRelatedViews(LivingData livingData) {

        // Shares the ended layout's container but shows its no-permission views, so the user is
        // offered the contact and upgrade actions wired in initViewListeners.
        binding.simpleLiveView.showCover(livingData.getData().getCover());
        binding.liveEndedLayout.setVisibility(View.VISIBLE);
        binding.liveEndedLayout.showHasNoPermissionRelatedViews();
        hideLiveRelatedViews();
    }

    private void showLiveNotStartedLayout(LivingData livingData) {
        LivingData.Data data = livingData.getData();
        binding.simpleLiveView.showCover(data.getCover());
        binding.liveNotStartedLayout.setVisibility(View.VISIBLE);
        binding.liveNotStartedLayout.setTitle(data.getName());
        // The start time is in seconds, the same unit updateViewsWithData compares against, and is
        // formatted as month, day and 24-hour time.
        binding.liveNotStartedLayout.setDuration(DateFormatter.timestampToString(data.getStartTime(), "M月d日 HH:mm"));
        // The button reflects the room's subscribed flag; a later subscribe reply switches it to
        // "已订阅".
        if (data.isSubscribed()) {
            binding.liveNotStartedLayout.updateSubscribeTextView("已订阅");
        } else {
            binding.liveNotStartedLayout.updateSubscribeTextView("开播前提醒");
        }
        hideLiveRelatedViews();
    }

    /**
     * 动画、布局适配
     */
    private void hideLiveRelatedViews() {
        // Shows the close image and hides both overlay bars for every non-playing state.
        binding.livingImage.setVisibility(View.VISIBLE);
        binding.llTopBar.setVisibility(View.GONE);
        binding.llBottomArea.setVisibility(View.GONE);
    }

    private int getLiveId() {
        // Returns -1 when the activity was not launched through start().
        return getIntent().getIntExtra(EXTRA_LIVE_ID, -1);
    }

    private void getLivingData(int liveId) {
        // Only triggers the request; the result arrives through livingReplyData in
        // observeReplyData.
        getHttpServiceViewModel().getLivingData(liveId);
    }

    private void getLivingDataIfLiveIdInvalid() {
        if (liveId == -1) {
            try {
                // The extra is turned into a string and parsed as JSON. A missing bundle, a
                // missing or non-JSON value, or a non-numeric id lands in the catch block and
                // shows a toast.
                LiveIdData liveIdData = new Gson().fromJson(Objects.requireNonNull(getIntent().getExtras()).get("data") + "", LiveIdData.class);
                liveId = Integer.parseInt(liveIdData.getLiveId());
                getLivingData(liveId);
            } catch (NumberFormatException | NullPointerException | JsonSyntaxException e) {
                TipToast.show("直播ID无效");
            }
        } else {
            getLivingData(liveId);
        }
    }

    private String getNickname() {
        // The nickname for local echoes comes from the stored member information, not from the IM
        // token.
        return UserPreferences.getMemberInformationData(this).getNickname();
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        //竖屏
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * IM相关初始化
     */
    public void enterLiveRoom() {
        if (this.livingData != null) {
            LivingData.Data data = this.livingData.getData();
            // The IM room is joined only when the viewer has permission; onDestroy leaves it
            // whenever room data exists.
            if (data.hasPermission()) {
                ImHelper.enterLiveRoom(data.getLiveRoomId());
            }
        }
    }

    public static LivingActivity getInstance() {
        return instance;
    }

    /**
     * The only shown way to set EXTRA_LIVE_ID; other entry points rely on the scene or the "data"
     * extra.
     */
    public static void start(Context context, int liveId) {
        Intent intent = new Intent(context, LivingActivity.class);
        intent.putExtra(EXTRA_LIVE_ID, liveId);
        context.startActivity(intent);
    }
    /**
     * 回车键收起软键盘
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed on both key down and key up: it closes the keyboard and never reaches
        // the focused view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        //获取状态栏高度的资源id
        Resources resources = context.getResources();
        // Looks up the platform's status bar height dimension; callers add the returned pixel
        // value to margins.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");//根据资源ID获取响应的尺寸值
        result = resources.getDimensionPixelSize(resourceId);
        return result;
    }

    @Override
    protected int getStatusBarColorId() {
        // Overrides the base class's status bar hooks: black color, dark content, and no extra
        // status bar view.
        return android.R.color.black;
    }

    @Override
    protected boolean shouldMakeStatusBarContentBlack() {
        return true;
    }

    @Override
    protected boolean shouldMakeStatusBarView() {
        return false;
    }
}
