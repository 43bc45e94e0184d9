/*
 * Loads the about page, with the parameters from H5ParamsTool appended, into the web view of the
 * inflated layout.
 */
package com.sylenex.shop_commander.activity;

import android.os.Bundle;

import com.sylenex.shop_commander.databinding.ActivityAboutUsBinding;
import com.sylenex.shop_commander.tool.H5ParamsTool;

/**
 * 关于我们: the about page in a web view.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Loaded once, at creation, and not reloaded when the screen comes back.
        binding.wvAboutUs.loadUrl("https://shop-app.example/app/pages/about.html" + H5ParamsTool.getRequiredParams(this));
    }
}
