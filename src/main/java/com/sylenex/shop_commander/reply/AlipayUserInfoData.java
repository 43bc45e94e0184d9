/*
 * Holds Alipay user profile fields under snake_case names. Only the nickname, user id and avatar
 * have getters; the other nine fields have no accessor in this class.
 */
package com.sylenex.shop_commander.reply;

public class AlipayUserInfoData {
    private String nick_name;
    private String avatar;
    private String province;
    private String city;
    private String gender;
    private String user_id;
    private String code;
    private String msg;
    private String user_status;
    private String is_certified;
    private String is_student_certified;
    private String user_type;

    public String getNickName() {
        return nick_name;
    }

    public String getUserId() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }
}
