/*
 * Holds a list of free course entries with a title, thumbnail, click and like counts, a duration
 * and two status flags, all read through getters from fields that nothing here writes.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class FreeOpenCoursesData {
    private List<FreeOpenCourse> list;

    public List<FreeOpenCourse> getList() {
        return list;
    }

    public static class FreeOpenCourse {
        private int id;
        private String name;
        private int click_num;
        private int up_num;
        private String thumb;
        private int long_time;
        private int isFavorite;
        private int isLike;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return name;
        }

        public int getClickCount() {
            return click_num;
        }

        public String getThumb() {
            return thumb;
        }

        public int getDuration() {
            return long_time;
        }

        public int getLikeCount() {
            return up_num;
        }

        /**
         * isStarred and isLiked return the stored int as is, not a boolean, so callers must
         * compare it to zero themselves.
         */
        public int isStarred() {
            return isFavorite;
        }

        public int isLiked() {
            return isLike;
        }
    }
}
