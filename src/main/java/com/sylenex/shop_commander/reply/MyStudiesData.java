/*
 * Holds one page of MyStudy entries. The paging fields total, per_page, current_page and last_page
 * have no accessors here. Only the list is exposed, through getList, which returns the data field
 * as held.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class MyStudiesData {

    private int total;
    private int per_page;
    private int current_page;
    private int last_page;

    private List<MyStudy> data;


    /**
     * One resource entry. getAccessCount returns click_num, and getTime returns a String rather
     * than an int.
     */
    public static class MyStudy {

        private int resource_id;
        private int resource_type;
        private int click_num;
        private String time;
        private String resource_name;
        private String resource_thumb;
        private String category_name;

        public int getResourceId() {
            return resource_id;
        }

        public int getResourceType() {
            return resource_type;
        }

        public int getAccessCount() {
            return click_num;
        }

        public String getTime() {
            return time;
        }

        public String getResourceName() {
            return resource_name;
        }

        public String getResourceThumb() {
            return resource_thumb;
        }

        public String getCategoryName() {
            return category_name;
        }
    }

    public List<MyStudy> getList() {
        return data;
    }
}
