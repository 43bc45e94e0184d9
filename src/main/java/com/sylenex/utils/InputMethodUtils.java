package com.sylenex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * The last keyboard height seen by checkKeyboardHeight, 0 until a keyboard has shown.
     */
    private static int keyboardHeight;

    public static void showSoftInput(View view) {
        view.requestFocus();
        getInputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        getInputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Watches the activity's window: whenever its visible part is shorter than the window by more
     * than a quarter, the difference is taken as the keyboard's height (status bar included).
     */
    public static void checkKeyboardHeight(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int hidden = decorView.getHeight() - visible.height();
                if (hidden > decorView.getHeight() / 4) {
                    keyboardHeight = hidden;
                }
            }
        });
    }

    public static int getKeyboardHeight() {
        return keyboardHeight;
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
