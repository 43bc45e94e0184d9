/*
 * Live-stream player view built on TXLivePlayer. It inflates its layout, finds its child views,
 * wires their clicks, creates the player bound to the video view, and subscribes to EventBus for
 * the render-mode flag. Player events switch the cover, the loading spinner and the tap-to-reload
 * prompt. They also report codes 1 and 2 to the ClickListener: 1 on stream end or disconnect, 2
 * when playback starts or the prompt is hidden. play stops any current stream before starting a
 * new RTMP one. It remembers the URL so a tap on the prompt can replay it. setToWindowedMode and
 * setToFullscreenMode resize the video and toggle the activity's fullscreen state.
 */
package com.sylenex.shop_commander.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.tool.FullscreenHelper;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.utils.ContextUtils;
import com.sylenex.utils.PixelUtils;
import com.bumptech.glide.Glide;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleLiveView extends FrameLayout {
    private static final String TAG = SimpleLiveView.class.getName();

    private TXLivePlayer livePlayer;

    /**
     * The URL of the last play call. A tap on the reload prompt replays it.
     */
    private String liveUrl;


    private TXCloudVideoView videoView;
    private ImageView ivFullscreen;
    private ImageView ivCover;
    private ProgressBar pbLoading;
    private LinearLayout llTapToReload;
    private LinearLayout layout_loading;
    private View vTopSpacer;

    private OnFullscreenClickListener onFullscreenClickListener;
    /**
     * Receives the numeric codes from play events and play calls. It must be set before play is
     * called or the player reports end or disconnect.
     */
    private ClickListener clickListener;

    public SimpleLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.simple_live_view, this);
        findViews();
        initViewListeners();
        createLivePlayer(context);
        // Registered after the player exists, so the sticky tile event delivered during this call
        // is applied to it.
        EventBus.getDefault().register(this);
    }

    /**
     * Registering only when absent covers a view that was detached, which unregisters it, and is
     * then attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
    boolean boolean_tile = true;


    private void findViews() {
        vTopSpacer = findViewById(R.id.vTopSpacer);
        int statusBar = getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Status bar height plus 200 raw pixels, e.g. 72 + 200 = 272 px.
        layoutParams.height = statusBar + 200;
        vTopSpacer.setLayoutParams(layoutParams);

        videoView = findViewById(R.id.videoView);
        ivFullscreen = findViewById(R.id.ivFullscreen);
        ivCover = findViewById(R.id.ivCover);
        pbLoading = findViewById(R.id.pbLoading);
        llTapToReload = findViewById(R.id.llTapToReload);
        layout_loading = findViewById(R.id.layout_loading);

        // An empty listener still makes the spacer clickable. Taps on it are consumed there
        // instead of reaching views behind it.
        vTopSpacer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initViewListeners() {
        ivFullscreen.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (onFullscreenClickListener != null) {
                    onFullscreenClickListener.onFullscreenClicked();
                }
            }





        });

        // The whole loading area acts as the retry target, but only while the reload prompt is
        // visible. At other times taps on it do nothing.
        layout_loading.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llTapToReload.getVisibility() == View.VISIBLE) {
                    play(liveUrl);
                }
            }
        });

    }

    private void createLivePlayer(Context context) {
        livePlayer = new TXLivePlayer(context);
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                LogUtils.e(TAG,"event: "+i);
                // Events not listed are only logged and change no view.
                switch (i) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        // The cover set by showCover stays visible until the first frame begins
                        // playing here.
                        ivCover.setVisibility(View.GONE);
                        pbLoading.setVisibility(View.GONE);
                        break;

                    case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                        pbLoading.setVisibility(View.VISIBLE);
                        break;

                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        clickListener.onItmeClickListener(1);
                        break;

                    // On disconnect, the spinner is replaced by the reload prompt. The listener
                    // then gets code 1, the same code sent when the stream ends.
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        pbLoading.setVisibility(View.GONE);

                        // 点击屏幕重试
                        llTapToReload.setVisibility(View.VISIBLE);
                        clickListener.onItmeClickListener(1);
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        if (livePlayer != null) {
            livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        }
        // The player renders into the inflated video view, so findViews must run before this
        // method.
        livePlayer.setPlayerView(videoView);
        livePlayer.enableHardwareDecode(true);
    }

    /**
     * ContextUtils resolves the activity from the view's context. requireNonNull throws if there
     * is none, so fullscreen switching needs a view hosted by an Activity.
     */
    private void changeDecorView(boolean isFullscreen) {
        Activity activity = ContextUtils.getActivity(getContext());
        FullscreenHelper.changeDecorView(Objects.requireNonNull(activity), isFullscreen);
    }

    /**
     * Hiding the prompt reports code 2, the same code play sends.
     */
    public void hideTapToReloadView() {
        llTapToReload.setVisibility(View.GONE);
        clickListener.onItmeClickListener(2);
    }

    public void setToWindowedMode() {
        changeDecorView(false);

        //  重置高度
        FrameLayout.LayoutParams videoViewLayoutParams;
        videoViewLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // The video height is recomputed as 16:9 of the display width, e.g. 1080 px wide gives
        // round(607.5) = 608. The width set by fullscreen mode is not changed back.
        int height = Math.round(PixelUtils.getDisplayWidth(getContext()) * 9f / 16f);
        videoViewLayoutParams.height = height;

        vTopSpacer.setVisibility(View.VISIBLE);
        ivFullscreen.setVisibility(View.VISIBLE);

        requestLayout();
    }

    public void setToFullscreenMode() {
        changeDecorView(true);

        FrameLayout.LayoutParams videoViewLayoutParams;
        videoViewLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // Both dimensions fill the parent, and the spacer and fullscreen button are hidden so the
        // video takes the whole view.
        videoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        vTopSpacer.setVisibility(View.GONE);
        ivFullscreen.setVisibility(View.GONE);

        requestLayout();
    }

    /**
     * The placeholder is loaded whatever URL is passed, and the cover is shown until a play-begin
     * event hides it.
     */
    public void showCover(String url) {
                // 显示占位图，url 不使用
                Glide.with(this)
                .load(R.mipmap.ic_live_placeholder)
                .into(ivCover);

        ivCover.setVisibility(View.VISIBLE);
    }

    /**
     * Stopping first lets play be called again on a running stream, as the reload tap does. The
     * prompt is hidden and code 2 is sent regardless of the start result.
     */
    public void play(String url) {
        stop();

        // The return code is only logged. A failed start is not otherwise handled here.
        int result = livePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        LogUtils.e(TAG,"code: "+result);
        llTapToReload.setVisibility(View.GONE);
        clickListener.onItmeClickListener(2);
        liveUrl = url;
    }

    /**
     * When the user preference allows background playback, pause and resume leave the stream
     * running.
     */
    public void pause() {
        if (!UserPreferences.shouldPlayOnBackground(getContext())) {
            livePlayer.pause();
        }
    }

    public void resume() {
        if (!UserPreferences.shouldPlayOnBackground(getContext())) {
            livePlayer.resume();
        }
    }

    /**
     * The spinner is hidden here because a stopped stream sends no more play events to hide it.
     */
    public void stop() {
        livePlayer.stopPlay(false);
        pbLoading.setVisibility(View.GONE);
    }

    public void setOnFullscreenClickListener(OnFullscreenClickListener listener) {
        onFullscreenClickListener = listener;
    }


    /**
     * Receives every String posted on EventBus, on the main thread. Because it is sticky, the last
     * posted String is delivered as soon as the view registers. "1" fits the video to its
     * resolution, "2" fills the screen, and any other value is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void tile(String tile_flag) {
        if (tile_flag.equals("1")){
            if (livePlayer!=null){
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            }
        }else if (tile_flag.equals("2")){
            if (livePlayer!=null){
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            }
        }
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns it in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int result;
        int resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Called when the fullscreen button is tapped. The view does not switch modes itself; the
     * listener decides whether to call setToFullscreenMode.
     */
    public interface OnFullscreenClickListener {
        void onFullscreenClicked();
    }

    public void setOnItmeClickListener(ClickListener onItmeClickListener) {
        clickListener = onItmeClickListener;
    }

    /**
     * Gets code 1 when the stream ends or the network disconnects, and code 2 when play starts or
     * the reload prompt is hidden.
     */
    public interface ClickListener {
        void onItmeClickListener(int pos);

    }
}
