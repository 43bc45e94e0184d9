/*
 * Holds a member's profile values: nickname, avatar, phone numbers, level status, contact-button
 * details, earnings totals and a list of slider pictures. Integer flags are turned into booleans
 * by the accessors. The three boolean setters write 1 or 0, so a value set locally reads back the
 * same way. Almost every field has only a getter and is never assigned here; is_agent,
 * agentJumpUrl and the qq, wechat and password flags also have setters.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MemberInformationData implements Serializable {

    private String contact_button_type;//服务器返回
    private String contact_button_id;
    private String contact_button_name;
    private String invite_password;
    private String member_nickname;
    private String member_avatar;
    private int MessageCount;
    private int is_phone;

    // 会员等级状态
    private int member_group_status;
    // 会员状态到期时间
    private int member_group_endtime;
    private String invitePhone;
    private String phone;//手机号
    private String agentJumpUrl;//服务器返回
    // 是否设置了密码  1：设置   0：未设置
    private int isPassword;
    private String member_group_name;//会员等级名字

    // 性别(0未知，1男，2女)
    private int sex;

    /**
     * Returns the slider list declared further down, exactly as held; it is null when nothing was
     * set.
     */
    public List<AutoScrollPic> getAutoScrollPics() {
        return slider;
    }

    /**
     * One slider entry. getType returns url_type and getUrlParams returns the url_param map as
     * stored; name has no accessor.
     */
    public static class AutoScrollPic {
        private String name;
        private String thumb;
        private int url_type;
        private Map<String, String> url_param;

        public String getThumb() {
            return thumb;
        }

        public int getType() {
            return url_type;
        }

        public Map<String, String> getUrlParams() {
            return url_param;
        }
    }

    private List<AutoScrollPic> slider;

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    /**
     * Read and written only through getIs_agent and setIs_agent, with no boolean conversion.
     */
    private int is_agent;

    public String getNickname() {
        return member_nickname;
    }

    public String getAvatar() {
        return member_avatar;
    }

    public String getInvitationPassword() {
        return invite_password;
    }

    public String getInviterNumber() {
        return invitePhone;
    }

    public boolean mobileNumberBound() {
        return is_phone != 0;
    }


    //是否绑定qq
    private int isQq;

    /**
     * Stores true as 1 and false as 0, so qqIdBound, which tests for any nonzero value, returns
     * the same boolean afterwards.
     */
    public void setQQBound(boolean isQq) {
        this.isQq = isQq ? 1 : 0;
    }

    public boolean qqIdBound() {
        return isQq != 0;

    }

    //微信是否绑定
    private int isWechat;
    //微信是否绑定
    public void setWeChatBound(boolean isWechat) {
        this.isWechat = isWechat ? 1 : 0;
    }
    public boolean weChatBound() {
        return isWechat != 0;
    }


    /**
     * Uses the same 1 or 0 encoding that hasPassword reads back.
     */
    public void setHasPassword(boolean isPassword) {
        this.isPassword = isPassword ? 1 : 0;
    }

    public boolean hasPassword() {
        return isPassword != 0;
    }
    public String getMobile() {
        return phone;
    }

    public String getAgentJumpUrl() {
        return agentJumpUrl;
    }

    public void setAgentJumpUrl(String agentJumpUrl) {
        this.agentJumpUrl = agentJumpUrl;
    }

    public String getMemberLevel() {
        return member_group_name;
    }

    public int getGroupStatus() {
        return member_group_status;
    }

    public int getMessageCount() {
        return MessageCount;
    }

    public int getTimeExpired() {
        return member_group_endtime;
    }

    /**
     * Only 0 and 1 are matched explicitly. Any other value, for example 2 or 7, returns 女.
     */
    public String getGender() {
        if (sex == 0) {
            return "未知";
        } else {
            return sex == 1 ? "男" : "女";
        }
    }

    public String getTotal_sub_user() {
        return total_sub_user;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getMonth_price() {
        return month_price;
    }

    /**
     * The teacher name, contact method and contact id are read straight from the three
     * contact_button_* fields.
     */
    public String getTeacherName() {
        return contact_button_name;
    }

    public String getContactMethod() {
        return contact_button_type;
    }

    public String getContactId() {
        return contact_button_id;
    }

    // 是否绑定邀请人
    private int isBindInviteParent;

    /**
     * Requires exactly 1, unlike mobileNumberBound, which accepts any nonzero is_phone.
     */
    public boolean wasInviterBound() {
        return isBindInviteParent == 1;
    }

    // 总下级会员数
    private String total_sub_user;
    // 总累计返现
    private String total_price;
    // 单月收获奖品和返现邀请佣金
    private String month_price;
}
