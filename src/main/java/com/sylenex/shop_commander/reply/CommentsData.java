/*
 * Holds a list of comments, each with author details, content, rating, like count, tags, a pin
 * flag and replies. The getters rename fields: content comes from connect, rating from score, the
 * like count from up_num and the time from updatatime.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class CommentsData {

    private List<Comment> list;

    public List<Comment> getList() {
        return list;
    }

    public static class Comment {
        private int id;
        /**
         * member_id has no getter here, unlike the one in CommentData.
         */
        private int member_id;
        private int updatatime;
        private int score;
        private int up_num;
        private int member_group_status;
        private String connect;
        private String member_avatar;
        private String member_nickname;
        private List<Reply> reply_list;
        private List<String> tags;
        private int stick_mark;

        public int getId() {
            return id;
        }

        public String getContent() {
            return connect;
        }

        public int getTime() {
            return updatatime;
        }

        public String getAvatar() {
            return member_avatar;
        }

        public String getNickname() {
            return member_nickname;
        }

        public int getMemberLevel() {
            return member_group_status;
        }

        public List<Reply> getReplies() {
            return reply_list;
        }

        public int getRating() {
            return score;
        }

        public int getLikeCount() {
            return up_num;
        }

        /**
         * Any non-zero stick_mark counts as pinned: 1 or 2 both return true, and only 0 returns
         * false.
         */
        public boolean isTopped() {
            return stick_mark != 0;
        }

        public List<String> getTags() { return tags; }

        /**
         * Reply is an inner, non-static class, so each instance is bound to an enclosing Comment,
         * and creating one needs a Comment instance.
         */
        public class Reply {
            private String connect;
            private String member_nickname;

            public String getNickname() {
                return member_nickname;
            }

            public String getContent() {
                return connect;
            }
        }
    }
}
