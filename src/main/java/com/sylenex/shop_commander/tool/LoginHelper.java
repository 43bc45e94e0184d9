/*
 * Decides whether a user counts as logged in and clears the session on logout. Logging out empties
 * the stored token, member data, push alias and WebSocket token, resets the push alias, opens the
 * WeChat login screen, and trims the activity stack.
 */
package com.sylenex.shop_commander.tool;

import android.app.Activity;
import android.content.Context;

import com.sylenex.shop_commander.ShopCommanderApplication;
import com.sylenex.shop_commander.activity.WeChatLoginActivity;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.mob.pushsdk.MobPush;

/**
 * 登录助手
 */
public class LoginHelper {


    /**
     * Both the token and the member information must be stored. A token alone returns false.
     */
    public static boolean wasLoggedIn(Context context) {
        String token = UserPreferences.getToken(context);
        MemberInformationData memberInformation = UserPreferences.getMemberInformationData(context);
        return token != null && memberInformation != null;
    }

    public static void gotoLoginActivity(Activity activity) {
        // Stored data is cleared before the login screen starts, so that screen never sees the old
        // session.
        clearUserData(activity);
        WeChatLoginActivity.startWeChatActivity(activity);
        ShopCommanderApplication shopCommanderApplication = (ShopCommanderApplication) activity.getApplication();
        // Runs after the login activity is started, so that activity survives the stack clearing.
        shopCommanderApplication.clearActivityStackExceptLoginActivity();
    }

    /**
     * 清空用户数据
     *
     * @param context 上下文对象
     */
    public static void clearUserData(Context context) {
        UserPreferences.setToken(context, null);
        UserPreferences.setMemberInformation(context, null);
        UserPreferences.setMobPushAlias(context, null);
        UserPreferences.setWebSocketUserToken(context, null);
        // Points the push alias at the package name instead of a user, so pushes stop targeting
        // the old account.
        MobPush.setAlias(context.getPackageName());
    }

    /**
     * Performs the same steps, in the same order, as gotoLoginActivity.
     */
    public static void gotoWeChatActivity(Activity activity) {
        clearUserData(activity);
        WeChatLoginActivity.startWeChatActivity(activity);
        ShopCommanderApplication shopCommanderApplication = (ShopCommanderApplication) activity.getApplication();
        shopCommanderApplication.clearActivityStackExceptLoginActivity();
    }
}
