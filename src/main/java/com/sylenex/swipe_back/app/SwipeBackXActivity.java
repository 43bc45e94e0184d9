package com.sylenex.swipe_back.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sylenex.swipe_back.SwipeBackLayout;

/**
 * An AppCompatActivity that closes when its content is swiped from the left edge, and that sets
 * its status bar: with shouldMakeStatusBarView() the bar gets getStatusBarColorId()'s colour and
 * the content starts below it; without, the content is drawn under a transparent bar.
 */
public abstract class SwipeBackXActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    /**
     * The status bar's colour resource, used when shouldMakeStatusBarView() is true.
     */
    protected abstract int getStatusBarColorId();

    protected boolean shouldMakeStatusBarView() {
        return true;
    }

    /**
     * True for dark status bar icons and text, on a light bar.
     */
    protected boolean shouldMakeStatusBarContentBlack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        int flags = shouldMakeStatusBarContentBlack() ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
        if (shouldMakeStatusBarView()) {
            window.setStatusBarColor(ContextCompat.getColor(this, getStatusBarColorId()));
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(flags);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnabled(enable);
    }
}
