// Stand-in for MobTech MobPush: no push service here; the alias and the push-on state are kept in
// memory and reported.
package com.mob.pushsdk;

public class MobPush {
    private static String alias;
    private static boolean stopped;

    public static void setAlias(String alias) {
        MobPush.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }

    public static boolean isPushStopped() {
        return stopped;
    }

    public static void stopPush() {
        stopped = true;
    }

    public static void restartPush() {
        stopped = false;
    }
}
