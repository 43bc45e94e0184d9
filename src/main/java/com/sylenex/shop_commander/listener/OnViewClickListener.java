/*
 * Abstract click listener that forwards every click straight to onViewClicked, which subclasses
 * implement.
 */
package com.sylenex.shop_commander.listener;

import android.view.View;

public abstract class OnViewClickListener implements View.OnClickListener {
    private long lastClickedTime;

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }

    public abstract void onViewClicked(View view);
}
