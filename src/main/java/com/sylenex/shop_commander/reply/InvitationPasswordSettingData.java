/*
 * Holds one invitation password string, read through getInvitationPassword, with no setter.
 */
package com.sylenex.shop_commander.reply;

public class InvitationPasswordSettingData {
    private String invite_password;
    public String getInvitationPassword(){
        return invite_password;
    }
}
