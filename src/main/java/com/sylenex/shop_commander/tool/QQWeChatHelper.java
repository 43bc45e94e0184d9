/*
 * Checks for, and launches, the QQ-family and WeChat apps by package name through AppUtils. openQQ
 * tries three QQ-family packages in a fixed order. Both open methods show a toast string resource
 * when no matching app is installed.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.content.Intent;

import com.sylenex.shop_commander.R;
import com.sylenex.utils.AppUtils;
import com.sylenex.utils.TipToast;

/**
 * 腾讯系工具类（QQ、微信）
 */
public class QQWeChatHelper {

    /**
     * 标准QQ的包名
     */
    private static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";

    /**
     * QQ轻应用版的包名
     */
    private static final String PACKAGE_NAME_QQ_LITE = "com.tencent.qqlite";

    /**
     * TIM的包名
     */
    private static final String PACKAGE_NAME_TIM = "com.tencent.tim";

    /**
     * 微信的包名
     */
    private static final String PACKAGE_NAME_WE_CHAT = "com.tencent.mm";

    /**
     * 检查设备上是否安装了QQ
     */
    public static boolean isQQInstalled(Context context) {
        // The non-short-circuit | evaluates all three lookups. The result is true if any one of
        // the packages exists.
        return AppUtils.appExists(context, PACKAGE_NAME_QQ)
                | AppUtils.appExists(context, PACKAGE_NAME_TIM)
                | AppUtils.appExists(context, PACKAGE_NAME_QQ_LITE);
    }

    /**
     * 检查设备上是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        return AppUtils.appExists(context, PACKAGE_NAME_WE_CHAT);
    }

    /**
     * 打开QQ(标准QQ > TIM > QQ轻应用版）
     *
     * @param context 上下文对象
     */
    public static void openQQ(Context context) {
        // The first installed package wins in this order: standard QQ, then TIM, then QQ Lite.
        // Only one app is launched.
        if (AppUtils.appExists(context, PACKAGE_NAME_QQ)) {
            context.startActivity(
                    getLaunchIntent(context, PACKAGE_NAME_QQ));
        } else if (AppUtils.appExists(context, PACKAGE_NAME_TIM)) {
            context.startActivity(
                    getLaunchIntent(context, PACKAGE_NAME_TIM));
        } else if (AppUtils.appExists(context, PACKAGE_NAME_QQ_LITE)) {
            context.startActivity(
                    getLaunchIntent(context, PACKAGE_NAME_QQ_LITE));
        } else {
            // Reached only when none of the three packages is found.
            TipToast.show(R.string.qq_not_installed, true);
        }
    }

    /**
     * 打开微信
     *
     * @param context 上下文对象
     */
    public static void openWeChat(Context context) {
        if (isWeChatInstalled(context)) {
            context.startActivity(
                    getLaunchIntent(context, PACKAGE_NAME_WE_CHAT));
        } else {
            TipToast.show(R.string.wechat_not_installed, true);
        }
    }

    /**
     * Uses the package manager's launch intent for the package's launcher activity.
     */
    private static Intent getLaunchIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
