// Stand-in for the Douyin open SDK's DouYinOpenApi: the Douyin app is not here. authorize answers
// at once, as Douyin would, by starting the app's douyinapi.DouYinEntryActivity: with the account
// that system property shop_commander.douyin.account names as the auth code, or cancelled (-2)
// when it is not set. handleIntent reads that answer back.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public class DouYinOpenApi {
    private static final String ERROR_CODE = "douyin.error_code";
    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        String account = System.getProperty("shop_commander.douyin.account");
        Intent intent = new Intent().setClassName(activity, activity.getPackageName() + ".douyinapi.DouYinEntryActivity")
                .putExtra(ERROR_CODE, account == null ? -2 : 0)
                .putExtra("douyin.auth_code", account);
        activity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(ERROR_CODE)) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.errorCode = intent.getIntExtra(ERROR_CODE, -1);
        response.authCode = intent.getStringExtra("douyin.auth_code");
        handler.onResp(response);
        return true;
    }
}
