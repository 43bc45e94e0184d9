package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

/**
 * The app's WebView. initSettings turns on what the H5 pages and their JavaScript bridges need.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
