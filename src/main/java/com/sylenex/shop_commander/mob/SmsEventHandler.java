/*
 * Adapts SMS SDK events into two callbacks run on the main thread: onVerificationCodeSent for a
 * successful send-code event, or onError with an SmsSdkError that Gson parses from the JSON
 * message of the Throwable passed as data.
 */
package com.sylenex.shop_commander.mob;

import android.os.Handler;
import android.os.Looper;

import cn.smssdk.EventHandler;

import com.google.gson.Gson;

public abstract class SmsEventHandler extends EventHandler {

    public static int FLAG = -1;

    @Override
    public void afterEvent(int event, int result, Object data) {
        super.afterEvent(event, result, data);

        // Posting to the main looper makes both subclass callbacks run on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // -1: 操作成功；2: 获取验证码事件
                if (result == -1) {
                    // A successful result for any event other than 2 triggers no callback.
                    if (event == 2) {
                        onVerificationCodeSent();
                    }
                } else {
                    // Any non-success result treats data as a Throwable whose message is parsed as
                    // JSON.
                    Throwable throwable = (Throwable) data;
                    String json = throwable.getMessage();

                    SmsSdkError error = new Gson().fromJson(json, SmsSdkError.class);
                    onError(error);
                }
            }
        });
    }

    public abstract void onVerificationCodeSent();

    public abstract void onError(SmsSdkError error);

}
