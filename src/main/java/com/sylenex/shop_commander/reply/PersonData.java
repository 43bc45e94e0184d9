/*
 * Read-only bean with no setters; avatar and nickname stay null unless the reply supplies them.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;

/**
 * The author of a circle post.
 */
public class PersonData implements Serializable {
    private String member_avatar;
    private String member_nickname;

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_nickname() {
        return member_nickname;
    }
}
