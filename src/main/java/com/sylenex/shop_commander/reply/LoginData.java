/*
 * Holds a token, an alias, tags, a WebSocketToken and four integer flags that the accessors turn
 * into booleans. Nothing in this class assigns the fields, so until they are filled from outside,
 * every getter returns null or false.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class LoginData {
    // 1：显示弹窗  0：不显示弹窗
    private int is_popup;
    // 1：能看，0:不能看
    private int is_auth;
    // 是否绑定手机号码 1:是 0:否
    private int is_phone;
    // 是否绑定邀请人 1:是 0:否
    private int is_bind_invite;
    // 用户标签
    private List<String> tags;
    // 用户token
    private String token;
    // 用户别名
    private String alias;

    public List<String> getTags() {
        return tags;
    }

    public String getToken() {
        return token;
    }

    public String getAlias() {
        return alias;
    }

    public boolean wasMobileBound() {
        return is_phone != 0;
    }

    // 只有绑定了手机号才显示弹窗
    public boolean shouldShowPopup() {
        // Both flags must be exactly 1. For example, is_popup 1 with is_phone 2 gives false here,
        // yet wasMobileBound returns true for that same is_phone.
        return is_popup == 1 && is_phone == 1;
    }
    public boolean wasAuthorized() {
        return is_auth != 0;
    }

    public boolean isInviterBound() {
        // Only 1 counts here, while the other flags in this class accept any nonzero value.
        return is_bind_invite == 1;
    }
    private WebSocketToken webscoket_token;

    public WebSocketToken getWebSocketToken() {
        return webscoket_token;
    }
}
