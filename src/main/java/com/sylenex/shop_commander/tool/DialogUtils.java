/*
 * Stops a dialog from dimming what lies behind it; a dialog without a window throws
 * NullPointerException.
 */
package com.sylenex.shop_commander.tool;

import android.app.Dialog;
import android.view.WindowManager;

import java.util.Objects;

public class DialogUtils {
    public static void disableDimBehind(Dialog dialog) {
        Objects.requireNonNull(dialog.getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
