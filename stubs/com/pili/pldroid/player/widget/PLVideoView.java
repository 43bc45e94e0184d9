// Stand-in for PLDroidPlayer's PLVideoView, a video renderer: decodes and draws nothing. It keeps
// the path, the play/pause state and a position that runs on the clock while playing (from the
// option start-position); the duration is unknown (-1).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private String path;
    private int startPosition;
    private long position;
    private long startedAt = -1;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        startPosition = options.getInteger("start-position", 0);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
        position = startPosition;
    }

    @Override
    public void start() {
        if (path != null && startedAt < 0) startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
    }

    public void stopPlayback() {
        startedAt = -1;
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return startedAt >= 0;
    }

    @Override
    public long getCurrentPosition() {
        return position + (startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public long getDuration() {
        return -1;
    }

    @Override
    public void seekTo(long position) {
        this.position = position;
        if (startedAt >= 0) startedAt = SystemClock.uptimeMillis();
    }

    public void setMediaController(IMediaController controller) {
        controller.setMediaPlayer(this);
    }

    /**
     * Looping is ignored here, unlike PLDroidPlayer, which restarts the video at its end when
     * asked.
     */
    public void setLooping(boolean looping) {
    }

    /**
     * The ratio is ignored here, as nothing is drawn; PLDroidPlayer scales the picture by it.
     */
    public void setDisplayAspectRatio(int ratio) {
    }

    // Nothing buffers here.
    public void setBufferingIndicator(View view) {
        if (view != null) view.setVisibility(GONE);
    }

    /**
     * The listener is dropped here; PLDroidPlayer calls it on errors.
     */
    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }
}
