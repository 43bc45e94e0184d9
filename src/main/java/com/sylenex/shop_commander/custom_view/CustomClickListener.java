package com.sylenex.shop_commander.custom_view;

import android.view.View;

import com.sylenex.shop_commander.tool.NoMoreClickListener;

/**
 * NoMoreClickListener under the names its callers use: the first click goes to onSingleClick,
 * a repeat within a second to onFastClick.
 */
public abstract class CustomClickListener extends NoMoreClickListener {

    @Override
    protected void OnMoreClick(View v) {
        onSingleClick();
    }

    @Override
    protected void OnMoreErrorClick() {
        onFastClick();
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
