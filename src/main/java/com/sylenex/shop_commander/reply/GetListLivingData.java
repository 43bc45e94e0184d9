/*
 * Carries one page of live session entries together with the page and limit values that go with
 * it. The outer object can be built by its constructor or adjusted by setters. Each entry holds
 * ids, display text and images, a loop type, start and end dates as strings, a size type, a
 * prepared date label, a start status and a VIP flag. Every entry is Serializable, so it can be
 * passed on alone, while the page wrapper itself is not.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

public class GetListLivingData {
    List<Data_ListBean> data;
    /**
     * page and limit are stored as given, and nothing here checks that data holds at most limit
     * entries or that page is positive.
     */
    int page;
    int limit;

    public List<Data_ListBean> getData() {
        return data;
    }

    public void setData(List<Data_ListBean> data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Stores the three values as passed, and a null data list is kept as null.
     */
    public GetListLivingData(List<Data_ListBean> data, int page, int limit) {
        this.data = data;
        this.page = page;
        this.limit = limit;
    }

    public static class Data_ListBean implements Serializable {
        int id;
        int type_id;
        String name;
        String avatar;
        String thumb;
        String description;
        int live_loop_type;
        /**
         * Both dates are strings here, while Live keeps its start and end dates as ints, so values
         * can't move between the two types without conversion.
         */
        String live_start_date;
        String live_end_date;
        int size_type;
        String DateText;
        int live_start_status;
        /**
         * is_vip and live_start_status are raw ints with no boolean view, so callers decide what
         * each value means.
         */
        int is_vip;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getLive_loop_type() {
            return live_loop_type;
        }

        public void setLive_loop_type(int live_loop_type) {
            this.live_loop_type = live_loop_type;
        }

        public String getLive_start_date() {
            return live_start_date;
        }

        public void setLive_start_date(String live_start_date) {
            this.live_start_date = live_start_date;
        }

        public String getLive_end_date() {
            return live_end_date;
        }

        public void setLive_end_date(String live_end_date) {
            this.live_end_date = live_end_date;
        }

        public int getSize_type() {
            return size_type;
        }

        public void setSize_type(int size_type) {
            this.size_type = size_type;
        }

        public String getDateText() {
            return DateText;
        }

        public void setDateText(String dateText) {
            DateText = dateText;
        }

        public int getLive_start_status() {
            return live_start_status;
        }

        public void setLive_start_status(int live_start_status) {
            this.live_start_status = live_start_status;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        /**
         * Takes dateText in lower case and writes it to DateText without this, since no parameter
         * shares the capitalized name. The other twelve parameters map one to one onto fields of
         * the same name.
         */
        public Data_ListBean(int id, int type_id, String name, String avatar, String thumb, String description, int live_loop_type, String live_start_date, String live_end_date, int size_type, String dateText, int live_start_status, int is_vip) {
            this.id = id;
            this.type_id = type_id;
            this.name = name;
            this.avatar = avatar;
            this.thumb = thumb;
            this.description = description;
            this.live_loop_type = live_loop_type;
            this.live_start_date = live_start_date;
            this.live_end_date = live_end_date;
            this.size_type = size_type;
            DateText = dateText;
            this.live_start_status = live_start_status;
            this.is_vip = is_vip;
        }
    }

}
