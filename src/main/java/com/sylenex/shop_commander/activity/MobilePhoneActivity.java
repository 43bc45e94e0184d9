/*
 * Shows the one-tap phone-number login screen: onCreate requests the auth SDK info from the view
 * model, and the observer keeps each delivered value in authSdkInfo. The terms text is HTML-styled
 * and opens the privacy page with the H5 parameters appended, the change-phone link switches to
 * code login, and the back image closes the screen.
 */
package com.sylenex.shop_commander.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.DypnsAuthSdkInfoData;
import com.sylenex.shop_commander.tool.H5ParamsTool;

public class MobilePhoneActivity extends BaseActivity{

    String authSdkInfo;
    TextView text,phone,login_mobile,change_phone;

    ImageView mobile_image,back_image;
    private String token;
    private static final int SERVICE_TYPE_AUTH = 1;
    private static final int SERVICE_TYPE_LOGIN = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_phone);
        text = findViewById(R.id.text);
        phone = findViewById(R.id.phone);
        login_mobile = findViewById(R.id.login_mobile);
        mobile_image = findViewById(R.id.mobile_image);
        back_image = findViewById(R.id.back_image);
        change_phone = findViewById(R.id.change_phone);
        // Sent before observer() attaches its observer; LiveData still hands the latest value to
        // that observer once the activity is started.
        getHttpServiceViewModel().getDypnsAuthSdkInfo();

        String txt_xieyi="使用本机手机号码一键登录即代表您已同意<font color=\"#FF8800\">《中国移动认证服务条款》</font>";
        // Html.fromHtml renders the font tag, so the bracketed terms name shows in orange.
        text.setText(Html.fromHtml(txt_xieyi));
        observer();
        change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MobilePhoneActivity.this, LoginByCode2Activity.class);
                startActivity(intent);
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The H5 parameters are appended to the privacy page address before it opens in
                // the web view.
                String extraParams = H5ParamsTool.getRequiredParams(MobilePhoneActivity.this);
                WebViewActivity.start(MobilePhoneActivity.this,
                        "https://apps.shop.example/app/pages/privacy_policy.html" + extraParams);
            }
        });
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




    }

    private void observer() {
        getHttpServiceViewModel().getDypnsAuthSdkInfo.observe(this, new Observer<DypnsAuthSdkInfoData>() {
            @Override
            public void onChanged(DypnsAuthSdkInfoData dypnsAuthSdkInfoData) {
                // Overwritten on each delivered reply, so only the latest value is kept.
                authSdkInfo = dypnsAuthSdkInfoData.getAuthSdkInfo();

            }
        });
    }

}
