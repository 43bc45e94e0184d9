package com.sylenex.shop_commander.custom_view;

import android.view.View;

/**
 * Tells a single click from a repeat that comes within MIN_CLICK_INTERVAL of the last accepted
 * one: the first goes to onSingleClick, the repeat to onFastClick.
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
