/*
 * Reads the platform's status_bar_height dimension, found by name, in pixels.
 */
package com.sylenex.utils;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtils {

    /**
     * The platform's status bar height in pixels.
     */
    public static int getHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists, and getDimensionPixelSize then
        // throws.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
