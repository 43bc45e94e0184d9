package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.net.Uri;

import com.sylenex.shop_commander.preferences.UserPreferences;

/**
 * The parameters every H5 page of the app takes, as a query string starting with "?": the same
 * timestamp, appid, sign and version the server calls carry, and the user's token.
 */
public class H5ParamsTool {

    public static String getRequiredParams(Context context) {
        Signature signature = Signature.sign();
        String token = UserPreferences.getToken(context);
        return "?timestamp=" + signature.getTimestamp()
                + "&appid=android_diansil"
                + "&sign=" + signature.getSignature()
                + "&version=2.2.9"
                + "&token=" + (token == null ? "" : Uri.encode(token));
    }
}
