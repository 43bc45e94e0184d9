/*
 * Dialog base that moves its window to the top of the screen each time it is shown.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.Objects;

/**
 * 基类：顶部的窗
 */

public class TopBaseDialog extends BaseDialog {

    /**
     * 构造函数
     *
     * @param context 环境
     */
    TopBaseDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // Gravity is applied after super.show(), and requireNonNull throws if getWindow() returns
        // null.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.TOP;
        getWindow().setAttributes(params);
    }
}
