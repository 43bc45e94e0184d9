// Stand-in for the Alipay SDK's OpenAuthTask (account authorization): the served SDK calls
// Alipay's servers, and there is no Alipay here. It answers on the main thread with the account
// that system property shop_commander.alipay.account names as auth_code (9000), or, when that is
// not set, as cancelled: a result without auth_code.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType type, Map<String, String> params, Callback callback, boolean showLoading) {
        String account = System.getProperty("shop_commander.alipay.account");
        Bundle result = new Bundle();
        result.putString("auth_code", account);
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onResult(account == null ? 4000 : 9000, account == null ? "用户取消" : "", result));
    }

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }
}
