package com.sylenex.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {

    /**
     * Needs the VIBRATE permission in the manifest.
     */
    public static void vibrate(Context context, long milliseconds) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
    }
}
