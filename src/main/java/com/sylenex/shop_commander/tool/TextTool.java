package com.sylenex.shop_commander.tool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextTool {
    private static final Pattern INVITATION_PASSWORD = Pattern.compile("邀请口令[:：]\\s*([A-Za-z0-9]+)");

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNumber(String text) {
        return text != null && text.matches("1[3-9][0-9]{9}");
    }

    /**
     * The invitation password in a text such as the invitation message ("邀请口令：ABC123"), or
     * null when the text holds none.
     */
    public static String getInvitationPassword(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = INVITATION_PASSWORD.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }
}
