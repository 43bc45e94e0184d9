/*
 * Holds a title, a message body and a teacher's name and avatar, each nested value reached through
 * its getter. getTeacher returns the field named teache.
 */
package com.sylenex.shop_commander.reply;

public class PopupData {
    private Message message;
    private String title;
    private Teacher teache;

    public String getTitle() {
        return title;
    }

    public Teacher getTeacher() {
        return teache;
    }

    public Message getMessage() {
        return message;
    }

    public static class Message {

        private String body;

        public String getBody() {
            return body;
        }
    }

    public static class Teacher {

        private String name;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
