// Stand-in for MobTech's MobSDK: keeps the application context it is initialised with.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    // Nothing here waits for the privacy grant.
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
