package com.sylenex.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The app's short messages. init(context) must run first (the Application's onCreate); show may be
 * called from any thread, and each new message replaces the one still showing.
 */
public class TipToast {

    private static Context context;
    private static Toast toast;

    public static void init(Context context) {
        TipToast.context = context.getApplicationContext();
    }

    /**
     * Shown for the long duration.
     */
    public static void show(String text) {
        show(text, true);
    }

    public static void show(int resId, boolean longDuration) {
        show(context.getString(resId), longDuration);
    }

    /**
     * longDuration picks Toast.LENGTH_LONG, else LENGTH_SHORT.
     */
    public static void show(final String text, final boolean longDuration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text, longDuration);
                }
            });
            return;
        }
        close();
        toast = Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void close() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
