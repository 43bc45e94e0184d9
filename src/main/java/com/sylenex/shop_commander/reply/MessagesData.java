/*
 * Holds a list of Message entries, each with an id, an integer time, a title, a read flag and link
 * data. Entries are Serializable, but the wrapper is not. Nothing here assigns the fields.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MessagesData {

    private List<Message> list;

    public List<Message> getList() {
        return list;
    }

    public static class Message implements Serializable{
        /**
         * Values are typed Object, so callers must check or cast each one before use.
         */
        private Map<String, Object> url_param;
        private int id;
        private int time;
        // 消息状态，0未读，1已读
        private int is_open;
        private String title;
        // 链接类型（参考rebot 快捷按钮）
        private int url_type;
        private int jump_status;
        public int getId() {
            return id;
        }

        public int getTime() {
            return time;
        }

        /**
         * Any nonzero is_open counts as read, so 0 is the only unread value.
         */
        public boolean wasRead() {
            return is_open != 0;
        }

        public int getUrlType() {
            return url_type;
        }

        public String getTitle() {
            return title;
        }

        public Map<String, Object> getUrlParams() {
            return url_param;
        }
    }
}
