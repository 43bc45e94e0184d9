/*
 * Works like the delayed-dismiss loading dialog but uses its own layout and has no animation. Show
 * cancels any pending dismiss and clears the background dim, and dismiss closes the dialog after
 * 500 ms on the main thread.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.sylenex.shop_commander.R;

import java.util.Objects;

public class ContentLoadingShareDialog extends BaseDialog {

    private final Handler handler;


    public ContentLoadingShareDialog(Context context) {
        super(context);
        setCancelable(false);//可否时使用back 退出弹窗
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contentshare_loading);
    }

    @Override
    public void show() {
        // A show within 500 ms of a dismiss call cancels that dismiss, so the dialog stays up.
        handler.removeCallbacksAndMessages(null);
        super.show();
        makeWindowBright();
    }

    @Override
    public void dismiss() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ContentLoadingShareDialog.super.dismiss();//这个调用在前
                // Removes leftover dismiss runnables left by repeated dismiss calls.
                handler.removeCallbacksAndMessages(null);
            }
        }, 500);
    }

    private void makeWindowBright() {
        Window window = Objects.requireNonNull(getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
