/*
 * Sets or clears both the window's FLAG_FULLSCREEN and the decor view's system UI flags in one
 * call.
 */
package com.sylenex.shop_commander.tool;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Puts an activity's window into full screen (no status or navigation bar) and back.
 */
public class FullscreenHelper {

    public static void changeDecorView(Activity activity, boolean isFullscreen) {
        View decorView = activity.getWindow().getDecorView();
        if (isFullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // IMMERSIVE_STICKY lets an edge swipe show the bars briefly, after which they hide
            // again without the flags being lost.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag on the decor view,
            // including any set elsewhere.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
