/*
 * Holds a token, an alias, tags and integer flags, in the same shape as LoginData but as a
 * separate class with no WebSocketToken.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class MobileNumberBindingData {

    private String token;
    private int is_phone;
    private int is_popup;
    // 是否绑定邀请人    0是未绑定   1是绑定
    private int is_bind_invite;
    private List<String> tags;
    private String alias;
    private int is_auth;

    public String getToken() {
        return token;
    }

    public boolean isMobileNumberBound() {
        return is_phone != 0;
    }

    /**
     * Unlike LoginData.shouldShowPopup, this tests is_popup alone and accepts any nonzero value;
     * is_phone plays no part.
     */
    public boolean shouldShowPopup() {
        return is_popup != 0;
    }

    public boolean wasAuthorized() {
        return is_auth != 0;
    }

    public String getAlias() {
        return alias;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Requires exactly 1, while the other flags here accept any nonzero value.
     */
    public boolean isInviterBound() {
        return is_bind_invite == 1;
    }


}
