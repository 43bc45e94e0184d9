/*
 * Starts Alipay account authorization from the given activity through the SDK's OpenAuthTask. It
 * passes an authorization URL under the map key url, and the outcome is delivered to the caller's
 * callback.
 */
package com.sylenex.shop_commander.tool;

import android.app.Activity;

import com.alipay.sdk.app.OpenAuthTask;

import java.util.HashMap;
import java.util.Map;

public class AlipayUtils {
    public static void authorize(Activity activity, OpenAuthTask.Callback callback) {
        //先创建一个hashMap对象
        Map<String, String> map = new HashMap<>();
        map.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        // 创建OpenAuthTask对象
        OpenAuthTask task = new OpenAuthTask(activity);
        //获取授权信息  第一个参数回调scheme,是当前app的scheme，传入之后，支付宝会根据这个scheme回调当前app
        task.execute("com.sylenex.shop_commander.tortoise", OpenAuthTask.BizType.AccountAuth, map, callback, true);
    }
}
