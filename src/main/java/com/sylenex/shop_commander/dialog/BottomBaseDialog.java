/*
 * Base for dialogs that slide in from the bottom. The constructor sets the window animation style,
 * and each show pins the window to the bottom edge at full width and content height.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.sylenex.shop_commander.R;

import java.util.Objects;

/**
 * 底部弹出基类Dialog
 */

public class BottomBaseDialog extends BaseDialog {
    BottomBaseDialog(Context context) {
        super(context);
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.BottomDialogAnimation);
    }

    @Override
    public void show() {
        // The layout attributes are applied after super.show(), and again on every show.
        super.show();
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
