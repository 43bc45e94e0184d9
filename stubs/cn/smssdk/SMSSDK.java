// Stand-in for MobTech SMSSDK: sends no SMS. A code request is reported as done to the registered
// handlers (on the main thread); the app's backend issues and checks the codes.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final List<EventHandler> handlers = new ArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : new ArrayList<>(handlers)) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
            }
        });
    }
}
