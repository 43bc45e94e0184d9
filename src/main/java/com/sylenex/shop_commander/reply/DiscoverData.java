/*
 * Holds one discover-feed item: its id, like and star counts with matching flags, the teacher's
 * id, name and avatar, and a nested hot course with its own id and name. Both types implement
 * Serializable, so an item can be written with Java serialization.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;

public class DiscoverData implements Serializable {
    private int id;
    private int up_num;
    private int favorite_num;
    private int isFavorite;
    private int isLike;
    /**
     * getTeacherId, getTeacherName and getTeacherAvatar read the teache_ fields as spelled here.
     */
    private int teache_id;
    private String teache_name;
    private String teache_avatar;
    private HotCourse course;

    public int getTeacherId() {
        return teache_id;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return up_num;
    }

    public int getStarCount() {
        return favorite_num;
    }

    /**
     * Any non-zero isFavorite or isLike value counts as true; only 0 counts as false.
     */
    public boolean isStarred() {
        return isFavorite != 0;
    }

    public boolean isLiked() {
        return isLike != 0;
    }

    public String getTeacherName() {
        return teache_name;
    }

    public String getTeacherAvatar() {
        return teache_avatar;
    }

    public HotCourse getHotCourse() {
        return course;
    }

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
}
