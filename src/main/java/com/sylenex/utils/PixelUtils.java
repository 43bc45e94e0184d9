/*
 * Converts dp to pixels and reads the display's size in pixels, each from the context's display
 * metrics.
 */
package com.sylenex.utils;

import android.content.Context;

public class PixelUtils {

    /**
     * Rounded to the nearest pixel: 18 dp at density 3 gives 54 px.
     */
    public static int dpToPx(Context context, float dp) {
        // Math.round takes halves up: 0.5 dp at density 3 is 1.5, giving 2 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
