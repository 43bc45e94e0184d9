/*
 * Builds a horizontal media control bar in code and drives it for the player handed in through
 * setMediaPlayer: a play/pause button, elapsed time, a seek bar scaled 0 to 1000, total time and a
 * fullscreen button. One Handler carries two messages: FADE_OUT hides the bar, and SHOW_PROGRESS
 * polls the player every 50 ms while it plays, the bar is showing and no drag is active. Each poll
 * writes position and duration into the seek bar and labels. Dragging sets a shared flag that
 * halts polling; in instant mode each move schedules a debounced seek while music audio is muted,
 * and release unmutes and restarts polling. setMediaPlayer must be called before any show, click
 * or drag, since these read the player directly.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.pili.pldroid.player.IMediaController;

import java.lang.reflect.Field;
import java.util.Locale;

public class PlaybackController extends LinearLayout implements IMediaController {
    private final static String TAG = PlaybackController.class.getName();
    /**
     * Player supplied by setMediaPlayer and read by show, the poll, the play/pause click and the
     * seek listener.
     */
    private MediaPlayerControl player;
    private Context mContext;
    /**
     * When true, seeks happen during the drag; when false, a single seek is issued on release.
     */
    private boolean instantSeeking = true;
    /**
     * Pending debounced seek, kept so the next drag step can cancel it before posting its own.
     */
    private Runnable mLastSeekBarRunnable;
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;
    private AudioManager mAM;

    private ImageView ivPlaybackOrPause;
    private SeekBar sbProgress;

    private FrameLayout flPlaybackOrPause;
    private TextView tvEnd, tvStart;
    /**
     * True from the start to the end of a touch drag; it stops the poll from moving the thumb
     * under the finger.
     */
    private boolean dragging;
    private FrameLayout flFullscreen;
    private OnFullscreenClickListener onFullscreenClickListener;

    public void setShowHideListener(ShowHideListener showHideListener) {
        this.showHideListener = showHideListener;
    }

    private ShowHideListener showHideListener;
    private PlaybackPauseListener playbackPauseListener;
    public void setPlaybackPauseListener(PlaybackPauseListener playbackPauseListener){
        this.playbackPauseListener=playbackPauseListener;
    }

    public PlaybackController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the numbers below are attribute indices within R.styleable.PlaybackController
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.PlaybackController);
        flPlaybackOrPause = new FrameLayout(context);
        LinearLayout.LayoutParams flParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Padding around the icon enlarges the play/pause tap area.
        flPlaybackOrPause.setPadding(styles.getDimensionPixelSize(5, 0),
                styles.getDimensionPixelSize(7, 0),
                styles.getDimensionPixelSize(6, 0),
                styles.getDimensionPixelSize(4, 0));
        this.addView(flPlaybackOrPause, flParams);
        ivPlaybackOrPause = new ImageView(context);
        ivPlaybackOrPause.setImageResource(styles.getResourceId(12, R.mipmap.ic_pause));
        FrameLayout.LayoutParams paramsPlaybackIv = new FrameLayout.LayoutParams(
                styles.getDimensionPixelSize(13, 0),
                styles.getDimensionPixelSize(11, 0));
        flPlaybackOrPause.addView(ivPlaybackOrPause, paramsPlaybackIv);

        tvStart = new TextView(context);
        tvStart.setText("00:00");
        tvStart.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        tvStart.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getInteger(18, 0));
        this.addView(tvStart, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sbProgress = new SeekBar(context);
        try {
            // Four getSuperclass steps lead from this SeekBar through AppCompatSeekBar, the
            // platform SeekBar and AbsSeekBar to ProgressBar, whose mMaxHeight caps the bar's
            // height; if the field is not found, the error is logged and the default height stays.
            Field field = sbProgress.getClass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mMaxHeight");
            field.setAccessible(true);
            field.set(sbProgress,styles.getDimensionPixelSize(16,0));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(TAG, null, e);
        }
        // Progress is a per-mille of the duration; attribute 17 only sets where the thumb starts.
        sbProgress.setMax(1000);
        sbProgress.setProgress(styles.getInteger(17,0));
        sbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.seek_bar_progress_drawable));
        if (Build.VERSION.SDK_INT >=21){
            sbProgress.setSplitTrack(false);
        }
        sbProgress.setThumb(getResources().getDrawable(R.mipmap.ic_seek_bar_thumb));
        // Zero width with weight 1 gives the seek bar all width left over after the icons and
        // labels.
        LayoutParams paramsProgress=new LayoutParams(0,LayoutParams.WRAP_CONTENT);
        paramsProgress.weight=1;
        paramsProgress.leftMargin=styles.getDimensionPixelSize(14,0);
        paramsProgress.rightMargin=styles.getDimensionPixelSize(15,0);
        this.addView(sbProgress, paramsProgress);
        tvEnd = new TextView(context);
        tvEnd.setText("30:00");
        tvEnd.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getInteger(18, 0));
        tvEnd.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        this.addView(tvEnd, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        flFullscreen = new FrameLayout(context);
        flFullscreen.setPadding(styles.getDimensionPixelSize(1, 0),
                styles.getDimensionPixelSize(3, 0),
                styles.getDimensionPixelSize(2, 0),
                styles.getDimensionPixelSize(0, 0));
        this.addView(flFullscreen, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ImageView ivFullscreen = new ImageView(context);
        ivFullscreen.setImageResource(R.mipmap.ic_full_screen);
        // A missing attribute or "visible" shows the icon, "invisible" hides it but keeps its
        // space, and any other string removes it with GONE.
        String visibility = styles.getString(9);
        int iVisibility;
        if (visibility == null) {
            iVisibility = View.VISIBLE;
        } else if (visibility.equals("visible")) {
            iVisibility = View.VISIBLE;
        } else if (visibility.equals("invisible")) {
            iVisibility = View.INVISIBLE;
        } else {
            iVisibility = View.GONE;
        }
        ivFullscreen.setVisibility(iVisibility);
        FrameLayout.LayoutParams paramsFullscreen = new FrameLayout.LayoutParams(
                styles.getDimensionPixelSize(10, 0),
                styles.getDimensionPixelSize(8, 0));
        flFullscreen.addView(ivFullscreen, paramsFullscreen);
        // Recycled only after the last attribute read; the TypedArray must not be used afterwards.
        styles.recycle();
        // Stores the application context and the AudioManager that the seek listener uses to mute
        // and unmute.
        initController(context);
    }


    @Override
    protected void onFinishInflate() {
        // Click and seek listeners are attached here, once inflation from XML has finished.
        initControllerView();
        super.onFinishInflate();
    }

    private void initControllerView() {
        if (ivPlaybackOrPause != null) {
            ivPlaybackOrPause.requestFocus();
            ivPlaybackOrPause.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPauseResume();
                    show(DURATION_DEFAULT);
                }
            });
        }

        if (sbProgress != null) {
            if (sbProgress instanceof SeekBar) {
                SeekBar seeker = sbProgress;
                seeker.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
                    public void onStopTrackingTouch(android.widget.SeekBar bar) {
                        if (!instantSeeking) {
                            // In non-instant mode this is the only seek; duration holds the value
                            // last stored by the poll or by onProgressChanged.
                            player.seekTo(duration * bar.getProgress() / 1000);
                        }
                        show(DURATION_DEFAULT);
                        // show has just queued an immediate poll; removing it makes polling resume
                        // only after the one-second delay below.
                        handler.removeMessages(SHOW_PROGRESS);
                        // Unmutes in either mode, undoing the mute set when the drag started.
                        mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
                        // Cleared before the delayed poll, which would otherwise not reschedule
                        // itself.
                        dragging = false;
                        handler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
                    }

                    public void onStartTrackingTouch(android.widget.SeekBar bar) {
                        dragging = true;
                        // An hour-long timeout keeps the bar up for the whole drag; the poll that
                        // show queues is removed right after.
                        show(3600000);
                        handler.removeMessages(SHOW_PROGRESS);
                        if (instantSeeking) {
                            mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
                        }
                    }

                    public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromuser) {
                        // Changes made by setProgress during polling arrive with fromuser false,
                        // so only touches update the label or seek.
                        if (!fromuser) {
                            return;
                        }

                        // Example: duration 180000 ms and progress 500 give position 90000 ms.
                        // The duration is read from the player, so it is valid before the first poll.
                        duration = player.getDuration();
                        final long newposition = duration * progress / 1000;
                        String time = generateTime(newposition);
                        if (instantSeeking) {
                            // Each step cancels the pending seek and posts a new one 200 ms later,
                            // so a continuous drag seeks only after it pauses for 200 ms.
                            handler.removeCallbacks(mLastSeekBarRunnable);
                            mLastSeekBarRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    player.seekTo(newposition);
                                }
                            };
                            handler.postDelayed(mLastSeekBarRunnable,
                                    SEEK_TO_POST_DELAY_MILLIS);
                        }
                        // The start label shows the target time during the drag, not the playing
                        // position.
                        if (tvStart != null)
                            tvStart.setText(time);
                    }
                });
                seeker.setThumbOffset(1);
            }
            sbProgress.setMax(1000);
        }
        flFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFullscreenClickListener != null)
                    onFullscreenClickListener.onFullscreenClicked();
            }
        });
    }

    /**
     * Chooses pause or start from the player's current state, tells the listener which one
     * happened, then refreshes the icon.
     */
    private void doPauseResume() {
        if (player.isPlaying()) {
            player.pause();
            if (playbackPauseListener!=null)
                playbackPauseListener.onPause();
        } else {
            player.start();
            if (playbackPauseListener!=null)
                playbackPauseListener.onPlayback();
        }
        updatePausePlay();
    }

    private boolean initController(Context context) {
        this.mContext = context.getApplicationContext();
        this.mAM = (AudioManager) this.mContext.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    /**
     * Last duration in milliseconds; it holds 3000 until the player is first read.
     */
    private long duration = DURATION_DEFAULT;
    private boolean showing;
    private boolean mUseFastForward = true;
    private static final int DURATION_DEFAULT = 3000;
    private static final int SHOW_PROGRESS = 2;
    private static final int FADE_OUT = 1;

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void show() {
        // Only this overload calls onShow; show(int) from clicks and drags does not.
        show(DURATION_DEFAULT);
        if (showHideListener != null) {
            showHideListener.onShow();
        }
    }

    @Override
    public void show(int timeout) {
        this.setVisibility(VISIBLE);
        showing = true;
        updatePausePlay();

        // Starts polling at once; the poll stops by itself when the player is not playing.
        handler.sendEmptyMessage(SHOW_PROGRESS);
        // A nonzero timeout replaces any pending FADE_OUT with one due after timeout ms; zero
        // schedules none.
        if (timeout != 0) {
            handler.removeMessages(FADE_OUT);
            handler.sendMessageDelayed(handler.obtainMessage(
                    FADE_OUT), timeout);
        }
    }

    @Override
    public void hide() {
        // FADE_OUT also ends here, so onHide fires on auto-hide as well.
        this.setVisibility(GONE);
        showing = false;
        if (showHideListener != null) {
            showHideListener.onHide();
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * Runs on the thread that created the view; FADE_OUT and SHOW_PROGRESS are both queued by show
     * and by the seek listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    // Ends polling when playback has stopped; it restarts on the next show or drag
                    // release.
                    if (!player.isPlaying()) {
                        return;
                    }
                    pos = setProgress();
                    // A position of -1 from the player ends polling.
                    if (pos == -1) {
                        return;
                    }
                    // Reposts itself every 50 ms only while not dragging and while shown, and
                    // keeps the play/pause icon in step with the player.
                    if (!dragging && showing) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 50);
                        updatePausePlay();
                    }
                    break;
            }
        }
    };

    private void updatePausePlay() {
        if (player.isPlaying()) {
            ivPlaybackOrPause.setImageResource(R.mipmap.ic_pause);
        } else {
            ivPlaybackOrPause.setImageResource(R.mipmap.ic_playback_triangle);
        }
    }

    /**
     * Returns 0 without touching the views while dragging, so the thumb stays under the finger;
     * otherwise returns the player position in ms.
     */
    private long setProgress() {
        if (player == null || dragging) {
            return 0;
        }

        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        if (sbProgress != null) {
            if (duration > 0) {
                // Example: position 45000 of 180000 gives 1000 * 45000 / 180000 = 250; the 1000L
                // keeps the product in long arithmetic.
                long pos = 1000L * position / duration;
                sbProgress.setProgress((int) pos);
            }
        }
        // Stored for the seek listener; the labels update even when duration is zero or less,
        // while the bar then keeps its place.
        this.duration = duration;
        if (tvEnd != null)
            tvEnd.setText(generateTime(this.duration));
        if (tvStart != null) {
            tvStart.setText(generateTime(position));
        }
        return position;
    }

    /**
     * Example: 3725000 ms gives 3725 s, so 1 h, 2 min, 5 s, shown as "01:02:05"; 125000 ms gives
     * "02:05".
     */
    private static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Only the play/pause icon and the seek bar follow the enabled state; the fullscreen frame
     * keeps its own.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (ivPlaybackOrPause != null) {
            ivPlaybackOrPause.setEnabled(enabled);
        }
        if (sbProgress != null) {
            sbProgress.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }


    /**
     * onShow comes only from show(), while onHide comes from every hide, including the timed
     * fade-out.
     */
    public interface ShowHideListener {
        void onShow();

        void onHide();
    }

    public interface OnFullscreenClickListener {
        void onFullscreenClicked();
    }

    public void setOnFullscreenClickListener(OnFullscreenClickListener onFullscreenClickListener) {
        this.onFullscreenClickListener = onFullscreenClickListener;
    }

    /**
     * 播放/暂停状态监听
     */
    public interface PlaybackPauseListener{
        /**
         * Called after player.start when the play/pause button resumes playback.
         */
        void onPlayback();

        void onPause();
    }
}
