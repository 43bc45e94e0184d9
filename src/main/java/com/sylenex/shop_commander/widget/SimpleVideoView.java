/*
 * Wraps a looping Tencent VOD player with a cover image, a play icon and a loading spinner stacked
 * in one frame. play() starts loading and shows the spinner. Player events then either hide the
 * cover and mark playback as started, or restore the play icon and show the event message as a
 * toast. pause() pauses real playback; if playback never started, it stops the player and
 * remembers the URI so resume() can start it again. The played and playbackStarted flags and
 * cancelledUri are the state that pause, resume and stop read and reset.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sylenex.shop_commander.R;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.TipToast;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SimpleVideoView extends FrameLayout {

    private TXVodPlayer vodPlayer;
    private TXCloudVideoView videoView;
    private ImageView ivCover;
    private ImageView ivPlay;
    private ProgressBar pbLoading;

    /**
     * played is true from play() until stop() or the error event; playbackStarted becomes true
     * only when the player reports event 2013.
     */
    private boolean played;
    private boolean playbackStarted;
    private String currentUri;
    /**
     * Holds a URI whose loading was cut short by pause(), so that resume() replays it; it is null
     * at all other times.
     */
    private String cancelledUri;

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be inflated before the player is created, because createVodPlayer binds
        // the player to the videoView found during inflation.
        addView(getMainView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        createVodPlayer(context);
    }

    private View getMainView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_view_simple, this, false);
        findViews(view);
        return view;
    }

    private void findViews(View view) {
        videoView = view.findViewById(R.id.videoView);
        ivCover = view.findViewById(R.id.ivCover);
        ivPlay = view.findViewById(R.id.ivPlay);
        pbLoading = view.findViewById(R.id.pbLoading);
    }

    private void createVodPlayer(Context context) {
        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setPlayerView(videoView);
        vodPlayer.setConfig(newConfig());
        if (vodPlayer != null) {
            vodPlayer.setRenderMode(1);
        }
        vodPlayer.setLoop(true);
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int what, Bundle bundle) {
                switch (what) {
                    case 2013:
                        ivCover.setVisibility(View.GONE);
                        pbLoading.setVisibility(View.GONE);
                        playbackStarted = true;
                        break;
                    case -2301:
                        pbLoading.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.VISIBLE);
                        // The message is read from the event bundle under EVT_MSG. Clearing played
                        // makes isPlayed() report false after the failure.
                        TipToast.show(bundle.getString("EVT_MSG"));
                        played = false;
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        vodPlayer.enableHardwareDecode(true);
    }

    private TXVodPlayConfig newConfig() {
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setMaxCacheItems(5);
        return config;
    }

    public void showCover(String uri) {
        // The placeholder resource fills the cover until the image at uri is loaded.
        ImageUtils.loadInto(this, uri, ivCover, R.mipmap.ic_video_cover_placeholder);
    }

    public void play(String uri) {
        currentUri = uri;
        // Any URI remembered by an earlier pause is dropped, so a later resume() continues this
        // URI instead of restarting an old one.
        cancelledUri = null;
        vodPlayer.startPlay(uri);
        ivPlay.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        played = true;
    }

    public void pause() {
        if (playbackStarted) {
            vodPlayer.pause();
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            // The flag is captured before stop() clears it. For example, after play() and then
            // pause() before event 2013, pending is true, cancelledUri becomes currentUri and
            // resume() calls play() again; if play() was never called, resume() falls through to
            // vodPlayer.resume().
            boolean pending = played;
            stop();
            if (pending) {
                // This must come after stop(), which resets cancelledUri to null.
                cancelledUri = currentUri;
                pbLoading.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    public void resume() {
        if (cancelledUri != null) {
            play(cancelledUri);
            return;
        }
        vodPlayer.resume();
        ivPlay.setVisibility(View.GONE);
    }

    public void stop() {
        vodPlayer.stopPlay(true);
        played = false;
        playbackStarted = false;
        cancelledUri = null;
    }

    public boolean isPlaying() {
        return vodPlayer.isPlaying();
    }

    /**
     * Unlike isPlaying(), this is already true while the video is still loading.
     */
    public boolean isPlayed() {
        return played;
    }

}
