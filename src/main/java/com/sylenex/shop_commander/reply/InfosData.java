/*
 * Holds a list of info entries, each with an id, name, type, thumbnail, click count, time, teacher
 * name, a top flag and a list of image maps.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InfosData {
    private List<Info> list;

    public List<Info> getList() {
        return list;
    }

    public static class Info implements Serializable {
        private int id;
        private String name;
        private int type;
        private int click_num;
        private String thumb;
        private int time;
        private int teache_id;
        private int is_top;
        private String teache_name;
        /**
         * Each element is a string-to-string map, and this code does not fix its keys.
         */
        private List<Map<String,String>>images;
        /**
         * Any nonzero is_top counts as pinned: 1 or 2 gives true, 0 gives false.
         */
        public boolean stickyOnTop() {
            return is_top!=0;
        }

        public int getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getThumb() {
            return thumb;
        }

        public int getClickCount() {
            return click_num;
        }

        public String getTeacherName() {
            return teache_name;
        }

        public List<Map<String,String>> getImages() {
            return images;
        }
    }
}
