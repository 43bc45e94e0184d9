/*
 * Wraps a non-cancelable AlertDialog with a title, a message and a single positive button. The
 * dialog is built once in the constructor. setPositiveButtonListener returns this, so it can be
 * chained before show. Each call to show applies the stored listener, title and message again.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class ErrorDialog {

    private Context context;
    private AlertDialog ad;
    private DialogInterface.OnClickListener onClickListener;

    public ErrorDialog(Context context) {
        this.context = context;
        this.ad = new AlertDialog.Builder(context).setCancelable(false).create();
    }

    public ErrorDialog setPositiveButtonListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public void show(String title, String message) {
        ad.setButton(DialogInterface.BUTTON_POSITIVE, "确定", onClickListener);
        ad.setTitle(title);
        ad.setMessage(message);
        ad.show();
    }

}
