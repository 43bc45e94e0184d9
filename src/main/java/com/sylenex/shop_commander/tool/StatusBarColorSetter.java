/*
 * Sets an activity's status bar color from a color string, with version-dependent handling; below
 * Lollipop nothing is changed.
 */
package com.sylenex.shop_commander.tool;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

import com.sylenex.shop_commander.R;

public class StatusBarColorSetter {

    public static void setStatusBar(Activity activity, String colorString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.parseColor(colorString));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and Lollipop MR1 only exact white strings, matched case-insensitively,
            // are swapped for the colorDefaultStatusBar resource; anything else is parsed as
            // given.
            if (colorString.equalsIgnoreCase("#FFFFFF") || colorString.equalsIgnoreCase("#FFFFFFFF")) {
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorDefaultStatusBar));
            } else {
                activity.getWindow().setStatusBarColor(Color.parseColor(colorString));
            }
        }
    }
}
