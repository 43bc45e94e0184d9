/*
 * Spinner dialog for pending requests. Show starts an endless rotation of the loading image and
 * leaves the background undimmed. Dismiss takes effect only after a 500 ms delay on the main
 * thread. A show that arrives within that delay cancels the pending dismiss, so a quick
 * hide-then-show keeps one dialog up instead of flickering.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.sylenex.shop_commander.R;

import java.util.Objects;

/**
 * 数据请求时弹出的可显示转圈的Dialog
 */

public class ContentLoadingDialog extends BaseDialog {

    private final Handler handler;
    private ImageView iv_loading;

    public ContentLoadingDialog(Context context) {
        super(context);
        // Neither the back key nor an outside touch can close it, so only dismiss does.
        setCancelable(false);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_data_loading);
        iv_loading = findViewById(R.id.iv_loading);
    }

    @Override
    public void show() {
        // Drops any dismiss still waiting from an earlier call, so the dialog stays on screen.
        handler.removeCallbacksAndMessages(null);
        super.show();
        makeWindowBright();

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setInterpolator(new LinearInterpolator()); //不停顿
        rotateAnimation.setDuration(800);
        // Turns 0 to 360 degrees about the image's center every 800 ms, repeating forever at a
        // constant speed.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        iv_loading.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ContentLoadingDialog.super.dismiss();
                // Clears any further dismiss runnables queued by repeated dismiss calls, since the
                // dialog is already closed.
                handler.removeCallbacksAndMessages(null);
            }
        }, 500);
    }

    private void makeWindowBright() {
        Window window = Objects.requireNonNull(getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static void destroy() {
    }
}
