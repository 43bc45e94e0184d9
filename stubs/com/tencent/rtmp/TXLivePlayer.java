// Stand-in for Tencent LiteAV's TXLivePlayer: the served SDK's classes fail JVM verification and
// its decoders are native libraries for phones. This one decodes nothing: it keeps the play/pause
// state and, on startPlay, reports the stream begun to its listener (main thread).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int type) {
        playing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && playing) listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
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

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }
}
