// Stand-in for Umeng's MobclickAgent (usage statistics): the served SDK's classes fail JVM
// verification, and nothing is collected or sent here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
