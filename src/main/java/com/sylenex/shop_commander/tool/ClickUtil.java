/*
 * Throttles clicks app-wide through one static timestamp. Only accepted clicks move it, so clicks
 * at t, t+600 and t+1000 ms return true, false and true.
 */
package com.sylenex.shop_commander.tool;

/**
 * 防止重复点击时间间隔
 */
public class ClickUtil {
    public static long latestClickTime;

    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - latestClickTime < 1000) {
            return false;
        }
        latestClickTime = now;
        return true;
    }
}
