/*
 * Holds a list of video entries, each with display text, counts, the uploader's name and avatar,
 * viewer flags and an optional linked course. Nothing in these classes writes the private fields,
 * so they are filled from outside and the getters only read them. The nested types implement
 * Serializable, so one entry can be passed on as a whole.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

public class DiscoversData {
    private List<Discover> list;

    public List<Discover> getList() {
        return list;
    }

    public static class Discover implements Serializable {
        private int id;
        //视频
        private String name;
        private String thumb;
        private int click_num;
        private String player_url, player_url2;

        //视频上传者
        private int teache_id;
        private String teache_name, teache_avatar;

        private int up_num;
        private int favorite_num;
        /**
         * isLike and isFavorite are kept as ints, and isLiked and isStarred turn any nonzero value
         * into true: 2 gives true, 0 gives false.
         */
        private int isLike;
        private int isFavorite;

        private String hlskey;

        //课程
        private HotCourse course;

        public static class HotCourse implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public int getId() {
            return id;
        }

        /**
         * getTitle reads the name field.
         */
        public String getTitle() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public int getClickCount() {
            return click_num;
        }

        public String getPlayerUrl() {
            return player_url;
        }

        public String getTeacherName() {
            return teache_name;
        }

        public String getTeacherAvatar() {
            return teache_avatar;
        }

        public boolean isStarred() {
            return isFavorite != 0;
        }

        public int getStarCount() {
            return favorite_num;
        }

        public boolean isLiked() {
            return isLike != 0;
        }

        public int getLikeCount() {
            return up_num;
        }

        public HotCourse getHotCourse() {
            return course;
        }
    }
}
