/*
 * Builds its only content, a ProgressBar, in code rather than from a layout; setCancelable(false)
 * in the constructor blocks both the back key and outside touches.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * 网络请求时显示的转圈提示框; only the caller's dismiss() closes it.
 */
public class HttpRequestDialog extends BaseDialog {

    public HttpRequestDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
    }
}
