/*
 * Logging entry points keyed by a tag. Every method body is empty, so calls produce no output.
 */
package com.sylenex.shop_commander.tool;

public class LogUtils {

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, Throwable throwable) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable throwable) {
    }

}
