/*
 * Converts dp to pixels by the display density (16dp at density 3 is 48px) and reads the screen
 * width in pixels.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;

public class PixelTool {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
