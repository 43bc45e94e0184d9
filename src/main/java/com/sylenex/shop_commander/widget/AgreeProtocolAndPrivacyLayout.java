/*
 * Compound view that inflates an agreement row with a checkbox and two tappable labels, and
 * exposes the checkbox state to its host. Ticking the box by a tap first reports the grant to
 * MobSDK and then initialises Mob through the application instance. The two labels open web pages
 * in WebViewActivity with the parameter string from H5ParamsTool appended. The host reads the
 * state with isAgreed, sets it with setChecked, and calls showTip to drop a popup below the
 * checkbox.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.ShopCommanderApplication;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.popup_window.TipPopupWindow;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.mob.MobSDK;

public class AgreeProtocolAndPrivacyLayout extends LinearLayout {

    private final Context context;

    private CheckBox cbAgree;
    private TextView tvUserProtocol;
    private TextView tvPrivacyPolicy;
    private TextView and;

    public AgreeProtocolAndPrivacyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        this.context =context;
        // Inflating with this view as root attaches the layout's children directly, so findViews
        // must run after it or its lookups find nothing.
        inflate(context, R.layout.layout_agree_protocol_and_privacy, this);
        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        cbAgree = findViewById(R.id.cbAgree);
        tvUserProtocol = findViewById(R.id.tvUserProtocol);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        and = findViewById(R.id.and);
        // The separator text is set in code, replacing any text the layout gave it.
        and.setText("&");
    }

    private void initViews() {
    }

    private void initViewListeners() {
        cbAgree.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The click listener runs after the box has toggled, so isChecked is the new
                // state; a tap that unchecks the box reports nothing.
                if (cbAgree.isChecked()){
                    MobSDK.submitPolicyGrantResult(true,null);
                    ShopCommanderApplication.getInstance().initMob();
                }
            }
        });
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        tvUserProtocol.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The parameter string is appended as-is to the page address before the page
                // opens.
                WebViewActivity.start(context, "https://pages.example/app/pages/protocol.html"+ H5ParamsTool.getRequiredParams(context));
            }
        });
        tvPrivacyPolicy.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                WebViewActivity.start(context, "https://pages.example/app/pages/privacy_policy.html"+ H5ParamsTool.getRequiredParams(context));

            }
        });
    }

    public boolean isAgreed() {
        return cbAgree.isChecked();
    }

    public void showTip() {
        // Each call builds a new popup anchored below the checkbox.
        new TipPopupWindow(context).showAsDropDown(cbAgree);
    }

    public void setChecked(boolean checked) {
        // A programmatic change fires no click, so it reports no grant to MobSDK and does not
        // initialise Mob.
        cbAgree.setChecked(checked);
    }
}
