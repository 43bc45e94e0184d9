/*
 * Holds an inviter's member id, phone and avatar, each read through a getter with a shorter name.
 */
package com.sylenex.shop_commander.reply;

public class InviterData {
    private int member_id;
    private String member_phone, member_avatar;

    public String getPhone() {
        return member_phone;
    }

    public String getAvatar() {
        return member_avatar;
    }

    public int getId() {
        return member_id;
    }
}
