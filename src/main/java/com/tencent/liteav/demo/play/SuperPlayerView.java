package com.tencent.liteav.demo.play;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylenex.utils.ContextUtils;
import com.tencent.liteav.demo.play.bean.CourseDataByVideoData;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The course player: plays a URL through LiteAV's TXVodPlayer into a TXCloudVideoView, under a
 * cover, a play button, a top bar (back, title, star, more), a bottom bar (pause, time, seek bar,
 * line, full screen) and panels for a video's end, a section the member may not watch, and a
 * mobile-data warning.
 * <p>
 * Times are in seconds. Play states: 0 nothing loaded, 1 playing, 2 paused, 3 ended. Play modes:
 * 1 in its window, 2 full screen. The types it reports to the ClickListener: 1 star, 3 change
 * line, 16 load the first line (play pressed with nothing loaded), 20 playback began (until
 * actionStates marks it handled; setReplay clears the mark), 23 the current position
 * (getTimeStart), 26 replay, 27 next section, 28 open membership, 29 continue on mobile data.
 */
public class SuperPlayerView extends FrameLayout {

    private final TXVodPlayer player;
    private final ImageView ivCover;
    private final ImageView ivPlay;
    private final ImageView ivStar;
    private final ImageView ivPause;
    private final ProgressBar pbLoading;
    private final TextView tvTitle;
    private final TextView tvTime;
    private final TextView tvLine;
    private final TextView tvNext;
    private final SeekBar seekBar;
    private final View bottomBar;
    private final View llEnd;
    private final View llNoPermission;
    private final View llNetwork;

    private int playState;
    private int playMode = 1;
    private int actionState;
    private int wifi = 1;
    private boolean startAllowed = true;
    private boolean videoPortrait;
    /**
     * Set when onPause paused playback, so that onResume resumes only that.
     */
    private boolean pausedByHost;
    private boolean seeking;

    private ProgressClickListener progressListener;
    private ClickListener clickListener;
    private OnPlayClickListener onPlayClickListener;
    private OnPlaybackStartListener onPlaybackStartListener;
    private OnPlaybackEndListener onPlaybackEndListener;
    private OnMoreListener onMoreListener;
    private OnSuperPlayerViewCallback callback;
    private PlaybackListener playbackListener;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.super_player_view, this);
        ivCover = findViewById(R.id.superPlayerCover);
        ivPlay = findViewById(R.id.superPlayerPlay);
        ivStar = findViewById(R.id.superPlayerStar);
        ivPause = findViewById(R.id.superPlayerPause);
        pbLoading = findViewById(R.id.superPlayerLoading);
        tvTitle = findViewById(R.id.superPlayerTitle);
        tvTime = findViewById(R.id.superPlayerTime);
        tvLine = findViewById(R.id.superPlayerLine);
        tvNext = findViewById(R.id.superPlayerNext);
        seekBar = findViewById(R.id.superPlayerSeekBar);
        bottomBar = findViewById(R.id.superPlayerBottomBar);
        llEnd = findViewById(R.id.superPlayerEnd);
        llNoPermission = findViewById(R.id.superPlayerNoPermission);
        llNetwork = findViewById(R.id.superPlayerNetwork);

        player = new TXVodPlayer(context);
        player.setPlayerView((TXCloudVideoView) findViewById(R.id.superPlayerVideoView));
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                onPlayerEvent(event);
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
        setViewListeners();
    }

    private void setViewListeners() {
        ivPlay.setOnClickListener(v -> startOrResume());
        ivPause.setOnClickListener(v -> {
            if (playState == 1) {
                pause();
            } else {
                startOrResume();
            }
        });
        findViewById(R.id.superPlayerBack).setOnClickListener(v -> {
            if (playMode == 2) {
                requestWindowMode();
            } else if (callback != null) {
                callback.onClickSmallReturnBtn();
            }
        });
        findViewById(R.id.superPlayerMore).setOnClickListener(v -> {
            if (onMoreListener != null) {
                onMoreListener.onMore();
            }
        });
        findViewById(R.id.superPlayerFullScreen).setOnClickListener(v -> {
            if (playMode == 2) {
                requestWindowMode();
            } else {
                requestFullScreenMode();
            }
        });
        ivStar.setOnClickListener(v -> report(1, 0));
        tvLine.setOnClickListener(v -> report(3, 0));
        findViewById(R.id.superPlayerReplay).setOnClickListener(v -> {
            llEnd.setVisibility(GONE);
            resume();
            report(26, 0);
        });
        tvNext.setOnClickListener(v -> report(27, 0));
        findViewById(R.id.superPlayerOpenMembership).setOnClickListener(v -> report(28, 0));
        findViewById(R.id.superPlayerContinue).setOnClickListener(v -> {
            // Continuing accepts mobile data for the rest of this screen.
            wifi = 1;
            llNetwork.setVisibility(GONE);
            if (playState == 0) {
                startOrResume();
            } else {
                pausedByHost = false;
                ivPlay.setVisibility(GONE);
                resume();
            }
            report(29, 0);
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showTime(progress, seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                SeekTo(seekBar.getProgress());
                if (progressListener != null) {
                    progressListener.onProgressListener(seekBar.getProgress(), seekBar.getMax());
                }
            }
        });
    }

    private void onPlayerEvent(int event) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                ivCover.setVisibility(GONE);
                pbLoading.setVisibility(GONE);
                if (onPlaybackStartListener != null) {
                    onPlaybackStartListener.onPlaybackStarted();
                }
                if (actionState == 0) {
                    report(20, 0);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                if (!seeking) {
                    seekBar.setMax(getDuration());
                    seekBar.setProgress(getCurrentPosition());
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                pbLoading.setVisibility(VISIBLE);
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                pbLoading.setVisibility(GONE);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                setState(3);
                if (onPlaybackEndListener != null) {
                    onPlaybackEndListener.onPlaybackEnded();
                }
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                setState(0);
                pbLoading.setVisibility(GONE);
                ivPlay.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The play button: nothing happens while starting is not allowed (setisStart), and on mobile
     * data (setWifi(0)) the warning shows first. With nothing loaded the host is asked to load
     * the first line (type 16); else playback resumes.
     */
    private void startOrResume() {
        if (!startAllowed) {
            return;
        }
        if (wifi == 0) {
            llNetwork.setVisibility(VISIBLE);
            return;
        }
        ivPlay.setVisibility(GONE);
        if (onPlayClickListener != null) {
            onPlayClickListener.onPlayClicked();
        }
        if (playState == 0) {
            report(16, 0);
        } else {
            resume();
        }
    }

    private void report(int type, int position) {
        if (clickListener != null) {
            clickListener.onItmeClickListener(type, position);
        }
    }

    private void setState(int state) {
        playState = state;
        ivPause.setImageResource(state == 1 ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void showTime(int position, int duration) {
        tvTime.setText(String.format("%02d:%02d/%02d:%02d", position / 60, position % 60, duration / 60, duration % 60));
    }

    /**
     * Starts the stream at url, with the token last given to setToken. Refused while starting is
     * not allowed.
     */
    public void play(String url, String title) {
        if (!startAllowed) {
            return;
        }
        setTitle(title);
        llEnd.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
        pbLoading.setVisibility(VISIBLE);
        player.startPlay(url);
        setState(1);
    }

    public void pause() {
        if (playState == 1) {
            player.pause();
            setState(2);
            if (playbackListener != null) {
                playbackListener.onPause();
            }
        }
    }

    /**
     * Resumes a paused video, or plays an ended one again from the start.
     */
    public void resume() {
        if (playState == 2 || playState == 3) {
            if (playState == 3) {
                player.seek(0);
            }
            player.resume();
            setState(1);
            if (playbackListener != null) {
                playbackListener.onResume();
            }
        }
    }

    public void stop() {
        player.stopPlay(true);
        setState(0);
        pbLoading.setVisibility(GONE);
    }

    /**
     * For the host's onPause (and a lost network): pauses playback and remembers it.
     */
    public void onPause() {
        if (playState == 1) {
            pause();
            pausedByHost = true;
        }
    }

    /**
     * Resumes only what onPause paused.
     */
    public void onResume() {
        if (pausedByHost) {
            pausedByHost = false;
            resume();
        }
    }

    public void requestWindowMode() {
        if (playMode == 2) {
            playMode = 1;
            if (!videoPortrait) {
                ContextUtils.getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (callback != null) {
                callback.onStopFullScreenPlay();
            }
        }
    }

    /**
     * A landscape video turns the screen; a portrait one leaves the host to enlarge the view.
     */
    private void requestFullScreenMode() {
        playMode = 2;
        if (!videoPortrait) {
            ContextUtils.getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (callback != null) {
            callback.onStartFullScreenPlay();
        }
    }

    /**
     * Shows or hides the view's parts by number: 0 and 12 hide the end and network panels; 1 shows
     * the end panel with "next", 2 without; 3 hides it; 4, 7 and 13 hide the membership panel, 5,
     * 8 and 14 show it; 6 shows the cover at text; 9 shows the mobile-data warning, 10 hides it;
     * 11 hides the cover and the loading spinner.
     */
    public void setSmallShow(int part, String text) {
        switch (part) {
            case 0:
            case 12:
                llEnd.setVisibility(GONE);
                llNetwork.setVisibility(GONE);
                break;
            case 1:
            case 2:
                llEnd.setVisibility(VISIBLE);
                tvNext.setVisibility(part == 1 ? VISIBLE : GONE);
                break;
            case 3:
                llEnd.setVisibility(GONE);
                break;
            case 4:
            case 7:
            case 13:
                llNoPermission.setVisibility(GONE);
                break;
            case 5:
            case 8:
            case 14:
                llNoPermission.setVisibility(VISIBLE);
                break;
            case 6:
                showCover(text);
                break;
            case 9:
                llNetwork.setVisibility(VISIBLE);
                break;
            case 10:
                llNetwork.setVisibility(GONE);
                break;
            case 11:
                ivCover.setVisibility(GONE);
                pbLoading.setVisibility(GONE);
                break;
        }
    }

    public void showCover(String url) {
        ivCover.setVisibility(VISIBLE);
        Glide.with(this).load(url).into(ivCover);
    }

    /**
     * The play button shows for 1 and hides for any other value.
     */
    public void setButtonPlay(int state) {
        ivPlay.setVisibility(state == 1 ? VISIBLE : GONE);
    }

    public void setShowivPlay(int show) {
        setButtonPlay(show);
    }

    public void isNext(boolean hasNext) {
        tvNext.setVisibility(hasNext ? VISIBLE : GONE);
    }

    public void noNext(boolean hasNext) {
        isNext(hasNext);
    }

    /**
     * The bottom bar shows once there is something to play.
     */
    public void setLoading(boolean loaded) {
        bottomBar.setVisibility(loaded ? VISIBLE : GONE);
    }

    public void setshowLoading_video(boolean show) {
        pbLoading.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The line button shows when the video has more than one line.
     */
    public void setLineData(CourseDataByVideoData data) {
        tvLine.setVisibility(data.getPlay_param().size() > 1 ? VISIBLE : GONE);
        setLineChange(0);
    }

    public void setLineChange(int position) {
        tvLine.setText("线路" + (position + 1));
    }

    public void setVideoPortrait(boolean videoPortrait) {
        this.videoPortrait = videoPortrait;
    }

    /**
     * A portrait video fills the view; a landscape one keeps its proportions.
     */
    public void setRender() {
        player.setRenderMode(videoPortrait ? TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN
                : TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
    }

    public void setToken(String token) {
        player.setToken(token);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void Star(boolean starred) {
        ivStar.setImageResource(starred ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void setisStart(boolean startAllowed) {
        this.startAllowed = startAllowed;
    }

    /**
     * 0 for connected by mobile data: the play button then shows the warning first.
     */
    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    /**
     * A new section: its playback start is reported again (type 20).
     */
    public void setReplay() {
        actionState = 0;
        llEnd.setVisibility(GONE);
    }

    public void actionStates(int state) {
        actionState = state;
    }

    /**
     * Reports the current position as type 23, for a line change to start the new line there.
     */
    public void getTimeStart() {
        report(23, getCurrentPosition());
    }

    public void SeekTo(int seconds) {
        player.seek(seconds);
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        setState(playState);
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getCurrentPosition() {
        return (int) player.getCurrentPlaybackTime();
    }

    public int getDuration() {
        return (int) player.getDuration();
    }

    public int getVideoPosition() {
        return getCurrentPosition();
    }

    public int getVideoproSum() {
        return getDuration();
    }

    public void setOnProgressListener(ProgressClickListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setOnItmeClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public void setOnPlaybackStartListener(OnPlaybackStartListener onPlaybackStartListener) {
        this.onPlaybackStartListener = onPlaybackStartListener;
    }

    public void setOnPlaybackEndListener(OnPlaybackEndListener onPlaybackEndListener) {
        this.onPlaybackEndListener = onPlaybackEndListener;
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    /**
     * The user let go of the seek bar: the new position and the duration.
     */
    public interface ProgressClickListener {
        void onProgressListener(int progress_nowm, int progress_all);
    }

    public interface ClickListener {
        void onItmeClickListener(int type, int position);
    }

    public interface OnPlayClickListener {
        void onPlayClicked();
    }

    public interface OnPlaybackStartListener {
        void onPlaybackStarted();
    }

    public interface OnPlaybackEndListener {
        void onPlaybackEnded();
    }

    public interface OnMoreListener {
        void onMore();
    }

    public interface PlaybackListener {
        void onResume();

        void onPause();
    }

    public abstract static class OnSuperPlayerViewCallback {
        protected void onStartFullScreenPlay() {
        }

        protected void onStopFullScreenPlay() {
        }

        /**
         * The back button in window mode.
         */
        protected boolean onClickSmallReturnBtn() {
            return false;
        }
    }
}
