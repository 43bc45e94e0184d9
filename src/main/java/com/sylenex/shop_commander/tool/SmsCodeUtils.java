/*
 * Requests a code for a number and routes SMSSDK's results to a handler registered beforehand.
 * afterEvent moves each result to the main thread, then calls onCodeSent for a finished code
 * request or one of the onError forms for a failure.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sylenex.shop_commander.mob.SmsSdkError;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * SMS verification codes through SMSSDK, for numbers of mainland China (+86).
 */
public class SmsCodeUtils {

    public static void getVerificationCode(Context context, String mobile) {
        // The context is not used; the code is always requested with country code 86.
        SMSSDK.getVerificationCode("86", mobile);
    }

    public static void registerEventHandler(SmsCodeEventHandler handler) {
        SMSSDK.registerEventHandler(handler);
    }

    public static void unregisterEventHandler(SmsCodeEventHandler handler) {
        SMSSDK.unregisterEventHandler(handler);
    }

    /**
     * Hears SMSSDK's events on the main thread: a code sent, or an error, whose message is the
     * SDK's error JSON (onError(SmsSdkError)) or plain text (onError(String)).
     */
    public abstract static class SmsCodeEventHandler extends EventHandler {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A finished event of any other kind is dropped without a callback.
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            onCodeSent();
                        }
                        return;
                    }
                    // On failure, data is taken to be a Throwable, and its message is first tried
                    // as JSON.
                    String message = ((Throwable) data).getMessage();
                    SmsSdkError error = null;
                    try {
                        error = new Gson().fromJson(message, SmsSdkError.class);
                    } catch (JsonSyntaxException e) {
                        // plain text
                    }
                    // JSON without a detail, a null message (Gson then returns null) and non-JSON
                    // text all go to onError(String), which may receive null.
                    if (error != null && error.getDetail() != null) {
                        onError(error);
                    } else {
                        onError(message);
                    }
                }
            });
        }

        protected abstract void onCodeSent();

        protected abstract void onError(SmsSdkError error);

        protected abstract void onError(String errorInfo);
    }
}
