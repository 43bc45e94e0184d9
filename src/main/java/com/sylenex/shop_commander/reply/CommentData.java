/*
 * Holds one comment with its author's id, avatar, nickname and level, plus the content, an int
 * timestamp and the replies. The content is read from the field spelled connect, and the time from
 * updatatime.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class CommentData {
    private int id;
    private int member_id;
    private int updatatime;
    private int member_group_status;
    private String connect;
    private String member_avatar;
    private String member_nickname;
    private List<Reply> reply_list;
    /**
     * tags has no getter in this class.
     */
    private List<String> tags;

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return member_id;
    }

    public int getTime() {
        return updatatime;
    }

    public int getMemberLevel() {
        return member_group_status;
    }

    public String getContent() {
        return connect;
    }

    public String getMemberAvatar() {
        return member_avatar;
    }

    public String getMemberNickname() {
        return member_nickname;
    }

    public List<Reply> getReplies() {
        return reply_list;
    }

    /**
     * Reply is private, so only CommentData's own code can name this type and call its getters.
     */
    private static class Reply {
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
