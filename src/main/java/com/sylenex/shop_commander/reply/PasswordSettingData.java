/*
 * Carries a single token string, which is null until set.
 */
package com.sylenex.shop_commander.reply;

public class PasswordSettingData {

    private String token;

    public String getToken() {
        return token;
    }
}
