// Stand-in for MobTech SMSSDK: sends no SMS. A code request asks the backend at system property
// shop_commander.base_url (passport/sendMessage) to issue the code, which the backend checks later;
// the result is reported to the registered handlers on the main thread.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int RESULT_ERROR = 0;
    private static final List<EventHandler> handlers = new ArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        new Thread(() -> {
            Object error = null;
            try {
                Request request = new Request.Builder().url(System.getProperty("shop_commander.base_url") + "passport/sendMessage")
                        .post(new FormBody.Builder().add("phone", phone).build()).build();
                JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
                if (reply.get("code").getAsInt() != 1) error = new Throwable(reply.get("msg").getAsString());
            } catch (Exception e) {
                error = e;
            }
            Object data = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (EventHandler handler : new ArrayList<>(handlers)) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, data == null ? RESULT_COMPLETE : RESULT_ERROR, data);
                }
            });
        }).start();
    }
}
