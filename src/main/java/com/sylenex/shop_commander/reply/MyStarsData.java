/*
 * Holds a list of MyStar entries. Each entry exposes ids, a title, a type name, a thumbnail, a
 * teacher name and a click count through getters whose names differ from the field names. The
 * entries are Serializable, but the wrapper is not.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

public class MyStarsData {

    private List<MyStar> list;


    public static class MyStar implements Serializable {

        private int course_id;
        private String course_name;
        private int teache_id;
        private int click_num;
        private String name;
        private int id;
        private int type_id;
        private String thumb;
        private int time;
        private String teache_name;
        // 是否点赞
        private int isLike;
        private int isFavorite;
        public int getId() {
            return id;
        }
        /**
         * getId and getCourseId read different fields, id and course_id, so the two values are not
         * interchangeable.
         */
        public int getCourseId() {
            return course_id;
        }
        public int getTypeId() {
            return type_id;
        }

        /**
         * getCourseTitle returns name, while getCourseType returns course_name. These two strings
         * are easy to swap by mistake.
         */
        public String getCourseTitle() {
            return name;
        }
        public String getCourseType() {
            return course_name;
        }
        public String getThumb() {
            return thumb;
        }
        public String getTeacherName() {
            return teache_name;
        }

        /**
         * Returns click_num under a different name.
         */
        public int getClickCount() {
            return click_num;
        }
    }

    public List<MyStar> getList() {
        return list;
    }
}
