/*
 * Constant path strings naming the article web, course video, video and live play views.
 */
package com.sylenex.shop_commander.stub;

public interface MobLinkSceneConstants {
    String PATH_ARTICLE_WEB_VIEW = "articleWebView";
    String PATH_COURSE_VIDEO_VIEW = "courseVideoView";
    String PATH_VIDEO_VIEW = "videoView";

    String PATH_LIVE_PLAY_VIEW = "livePlayView";
}
