package com.sylenex.shop_commander.reply;

import java.util.List;

/**
 * Holds one video's details: counts, flags read as booleans, names, a thumbnail, a player URL,
 * share texts and a list of Recommendation entries. Only some fields have getters; player_url2,
 * hlskey, play_type, live times, course_id and live_end_status have none. Nothing here assigns the
 * fields.
 */
public class VideoInformationData {

    private int long_time;
    private int course_id;
    private int live_end_status;
    private String share_description;
    private int comment_num;
    private String course_name;
    private String name;
    private int play_type;
    private String share_name;
    private int up_num;
    private int live_start_time;
    /* 推荐视频 */
    private List<Recommendation> recommend;
    private String player_url;

    private String hlskey;

    private String player_url2;

    // 点赞
    private int isLike;
    // 是否有权限观看   0：未购买（无权限）   1：购买（有权限）
    private int course_auth_status;
    // 是否收藏   0：未收藏   1：收藏
    private int isFavorite;
    // 视频id
    private int id;

    public int getId() {
        return id;
    }
    private String thumb;
    // 访问次数
    private int click_num;
    public int getAccessCount() {
        return click_num;
    }

    private String share_url;
    private String share_thumb;

    /**
     * Returns long_time as a raw int; no unit conversion is done here.
     */
    public int getDuration() { return long_time; }

    public int getLikeCount() {
        return up_num;
    }

    public int getCommentCount() {
        return comment_num;
    }

    /**
     * True for any nonzero isFavorite.
     */
    public boolean isStarred() {
        return isFavorite != 0;
    }

    public boolean isLiked() {
        return isLike != 0;
    }


    /**
     * Any nonzero course_auth_status grants access, so 0 is the only value that denies it.
     */
    public boolean hasPermission() {
        return course_auth_status != 0;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * Returns player_url only; player_url2 and hlskey are not exposed.
     */
    public String getVideoUrl() {
        return player_url;
    }



    public String getCourseTypeName() {
        return course_name;
    }

    public String getShareName() {
        return share_name;
    }

    public String getShareThumb() {
        return share_thumb;
    }

    public String getShareUrl() {
        return share_url;
    }

    public String getShareDescription() {
        return share_description;
    }

    public List<Recommendation> getRecommendations() {
        return recommend;
    }

    /**
     * One recommended video, with its own id, name, thumbnail and int time.
     */
    public static class Recommendation {
        private int id;
        private String name;
        private String thumb;
        private int time;

        public int getId() {
            return id;
        }

        public int getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
