package com.sylenex.shop_commander.tool;

import android.view.View;

/**
 * 防抖: a click within a second of the last accepted one goes to OnMoreErrorClick instead.
 */
public abstract class NoMoreClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            OnMoreClick(v);
        } else {
            OnMoreErrorClick();
        }
    }

    protected abstract void OnMoreClick(View v);

    protected abstract void OnMoreErrorClick();
}
