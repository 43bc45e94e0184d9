package com.sylenex.shop_commander.tool;

import com.pili.pldroid.player.widget.PLVideoView;
import com.tencent.liteav.demo.play.SuperPlayerView;

/**
 * Plays, pauses, resumes and stops the app's two kinds of video view: SuperPlayerView (courses,
 * articles) and PLVideoView (discover).
 */
public class VideoPlaybackHelper {

    public static void play(SuperPlayerView playerView, String url, String title) {
        playerView.play(url, title);
    }

    /**
     * Plays from startSeconds into the video; 0 plays from the start.
     */
    public static void play(SuperPlayerView playerView, String url, String title, int startSeconds) {
        play(playerView, url, title);
        if (startSeconds > 0) {
            playerView.SeekTo(startSeconds);
        }
    }

    public static void pause(SuperPlayerView playerView) {
        playerView.pause();
    }

    public static void resume(SuperPlayerView playerView) {
        playerView.resume();
    }

    public static void stop(SuperPlayerView playerView) {
        playerView.stop();
    }

    public static void pause(PLVideoView videoView) {
        videoView.pause();
    }

    /**
     * Plays path from its start, or, with a null path, goes on with the video already set.
     */
    public static void playback(PLVideoView videoView, String path) {
        if (path != null) {
            videoView.setVideoPath(path);
        }
        videoView.start();
    }
}
