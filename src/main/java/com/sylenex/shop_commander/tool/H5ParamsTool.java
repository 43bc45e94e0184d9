package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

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

    /**
     * Opens an http(s) link to another host than the shown page's in the browser, so that only the
     * app's own pages reach the bridges of view. True when it did; the view then loads nothing.
     */
    public static boolean openedOutside(WebView view, String url) {
        String page = view.getUrl();
        if (page == null || !url.startsWith("http") || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page).getHost())) {
            return false;
        }
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
