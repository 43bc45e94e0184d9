// Stand-in for Tencent LiteAV's TXVodPlayer: the served SDK's classes fail JVM verification and
// its decoders are native libraries for phones. This one decodes nothing: it keeps the play/pause
// state and, on startPlay, reports the stream prepared and begun to its listener (main thread).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private ITXVodPlayListener listener;
    private boolean playing;
    private float position;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url) {
        playing = true;
        position = 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null || !playing) return;
            listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        });
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    /**
     * Only remembered: with nothing decoded the position moves no further.
     */
    public void seek(int seconds) {
        position = seconds;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    /**
     * Nothing is read from the stream, so its length is unknown: 0.
     */
    public float getDuration() {
        return 0;
    }

    public void setToken(String token) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setRenderMode(int mode) {
    }

    public void setLoop(boolean loop) {
    }

    public void setMute(boolean mute) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }
}
