package com.sylenex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityUtils {

    /**
     * Brings the running instance of the activity to the front of its task, and the task to the
     * front, without creating a new instance. Works from a receiver's context too.
     */
    public static void moveToFront(Context context, Activity activity) {
        Intent intent = new Intent(context, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
