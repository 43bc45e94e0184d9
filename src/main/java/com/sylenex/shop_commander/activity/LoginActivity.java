/*
 * Runs the login screen, which swaps fragments in one container by string tag and also offers
 * Wechat and QQ login through ShareSDK. A third-party login result goes to HttpServiceViewModel,
 * and its LiveData replies come back to two observers. If the reply says a mobile number is bound,
 * they store the push alias and token, return the token as the activity result and finish.
 * Otherwise they set SmsEventHandler.FLAG to 1 and switch to the bind-mobile fragment.
 * currentFragmentTag records which fragment is showing and is saved across recreation, because
 * switchFragment uses it to choose what to hide.
 */
package com.sylenex.shop_commander.activity;

import androidx.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.fragment.BindMobileFragment;
import com.sylenex.shop_commander.fragment.CodeEnterFragment;
import com.sylenex.shop_commander.fragment.LoginByCodeFragment;
import com.sylenex.shop_commander.fragment.LoginByPasswordFragment;
import com.sylenex.shop_commander.mob.SmsEventHandler;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.LoginByQQData;
import com.sylenex.shop_commander.reply.LoginByWeChatData;
import com.sylenex.shop_commander.tool.ApplicationTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.TipToast;
import com.mob.pushsdk.MobPush;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    public static final int REQUEST_CODE_LOGIN = 0;
    public static final String EXTRA_SWITCH_BIND_MOBILE = "com.sylenex.shop_commander.SwitchBindMobileExtra";
    public static final String EXTRA_TOKEN = "com.sylenex.shop_commander.TokenExtra";

    private static final String TAG = LoginActivity.class.getCanonicalName();
    /**
     * Bundle key under which currentFragmentTag survives recreation.
     */
    private static final String KEY_FRAGMENT_TAG = "FragmentTag";
    private String currentFragmentTag;
    private TextView tvInterfaceTitle;
    private LinearLayout llThirdPlatform;

    private HttpServiceViewModel httpServiceViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        findViews();
        initViewListeners();

        // Only a fresh start adds the code-login fragment and resets the flag to 0. On recreation
        // the fragment manager restores the fragments itself, so only the tag is read back.
        if (savedInstanceState == null) {
            SmsEventHandler.FLAG = 0;
            LoginByCodeFragment loginByCodeFragment = LoginByCodeFragment.getInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flFragmentContainer, loginByCodeFragment, "LoginByCodeFragment")
                    .commit();
            currentFragmentTag = "LoginByCodeFragment";
        } else {
            currentFragmentTag = savedInstanceState.getString(KEY_FRAGMENT_TAG);
        }

        httpServiceViewModel = getHttpServiceViewModel();
        httpServiceViewModel.loginByWeChatReplyData.observe(this, new Observer<LoginByWeChatData>() {
            @Override
            public void onChanged(@Nullable LoginByWeChatData loginByWeChatData) {
                // Bound account: the alias goes to MobPush and to preferences, and the token goes
                // to preferences and to the result Intent before finishing. An unbound account
                // stays here and moves to mobile binding instead.
                if (loginByWeChatData.wasMobileBound()) {
                    String mobPushAlias = loginByWeChatData.getAlias();
                    MobPush.setAlias(mobPushAlias);
                    UserPreferences.setMobPushAlias(LoginActivity.this, mobPushAlias);

                    String token = loginByWeChatData.getToken();
                    UserPreferences.setToken(LoginActivity.this, token);
                    setTokenResult(token);
                    finish();
                } else {
                    SmsEventHandler.FLAG = 1;
                    switchFragment(BindMobileFragment.getInstance(), "BindMobileFragmentTag");
                }
            }
        });
        httpServiceViewModel.loginByQQReplyData.observe(this, new Observer<LoginByQQData>() {
            @Override
            public void onChanged(@Nullable LoginByQQData loginByQQData) {
                // Same handling as the Wechat reply, applied to the QQ reply.
                if (loginByQQData.wasMobileBound()) {
                    String mobPushAlias = loginByQQData.getAlias();
                    MobPush.setAlias(mobPushAlias);
                    UserPreferences.setMobPushAlias(LoginActivity.this, mobPushAlias);

                    String token = loginByQQData.getToken();
                    UserPreferences.setToken(LoginActivity.this, token);
                    setTokenResult(token);
                    finish();
                } else {
                    SmsEventHandler.FLAG = 1;
                    switchFragment(BindMobileFragment.getInstance(), "BindMobileFragmentTag");
                }
            }
        });
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, switchFragment after recreation would not know which fragment to hide.
        outState.putString(KEY_FRAGMENT_TAG, currentFragmentTag);
    }

    private void findViews() {
        tvInterfaceTitle = findViewById(R.id.tvInterfaceTitle);
        llThirdPlatform = findViewById(R.id.llThirdPlatform);
    }

    private void initViewListeners() {
        findViewById(R.id.flClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
                Log.d(TAG, "onComplete(Platform, int, HashMap<String, Object>) called");
                // Wechat reads its identity from the result map. Any other platform, which here
                // can only be QQ, reads it from the platform's stored PlatformDb. The two
                // view-model calls take name and icon in opposite orders, and each passes null as
                // its last argument.
                if (platform.getName().equals(Wechat.NAME)) {
                    String unionid = (String) map.get("unionid");
                    String headimgurl = (String) map.get("headimgurl");
                    String nickname = (String) map.get("nickname");
                    httpServiceViewModel.loginByWeChat(unionid, headimgurl, nickname, null);
                } else {
                    PlatformDb db = platform.getDb();
                    String openId = db.getUserId();
                    String headImageURL = db.getUserIcon();
                    String nickName = db.getUserName();
                    httpServiceViewModel.loginByQQ(openId, nickName, headImageURL, null);
                }
            }

            // Errors and cancellations are only logged, so the user sees no message and can simply
            // tap again.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e(TAG, "onError(Platform, int, Throwable) called", throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d(TAG, "onCancel(Platform, int) called");
            }
        };
        findViewById(R.id.ivWeChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ApplicationTool.appExists(LoginActivity.this, "com.tencent.mm"))
                    loginByThirdPlatform(Wechat.NAME, platformActionListener);
                else
                    TipToast.show("未安装微信");
            }
        });
        findViewById(R.id.ivQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                boolean qqExists = ApplicationTool.appExists(context, "com.tencent.mobileqq");
                boolean timExists = ApplicationTool.appExists(context, "com.tencent.tim");
                boolean qqLiteExists = ApplicationTool.appExists(context, "com.tencent.qqlite");
                // Any one of the three QQ client packages is enough to allow QQ login.
                if (qqExists | timExists | qqLiteExists)
                    loginByThirdPlatform(QQ.NAME, platformActionListener);
                else
                    TipToast.show("未安装QQ");
            }
        });
        findViewById(R.id.tvProtocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(view.getContext(), "https://apps.company.example/app/pages/protocol.html");
            }
        });
    }

    private Platform loginByThirdPlatform(String platformName, PlatformActionListener platformActionListener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // Clearing the stored account forces a new authorization each time instead of reusing an
        // earlier login.
        platform.removeAccount(true);
        // true表示强制使用web授权
        platform.SSOSetting(false);
        platform.setPlatformActionListener(platformActionListener);
        // Requesting user info starts authorization, and the result arrives in the listener's
        // onComplete.
        platform.showUser(null);
        return platform;
    }

    public void switchFragment(Fragment nextFragment, String nextFragmentTag) {
        // Only these two tags change the title, and any other tag leaves it unchanged. Binding a
        // mobile also hides the third-party login row, so the user cannot start another social
        // login partway through.
        if (nextFragmentTag.equals("CodeEnterFragmentTag")) {
            tvInterfaceTitle.setText("输入验证码");
        } else if (nextFragmentTag.equals("BindMobileFragmentTag")) {
            tvInterfaceTitle.setText("绑定手机号");
            hideThirdPlatform();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment currentFragment = null;
        // The cases must match the tags callers pass exactly. Note that the code-login and
        // password-login tags have no "Tag" suffix, while the other two do.
        switch (currentFragmentTag) {
            case "LoginByCodeFragment": currentFragment = LoginByCodeFragment.getInstance();break;
            case "CodeEnterFragmentTag": currentFragment = CodeEnterFragment.getInstance();break;
            case "LoginByPasswordFragment": currentFragment = LoginByPasswordFragment.getInstance();break;
            case "BindMobileFragmentTag": currentFragment = BindMobileFragment.getInstance();break;
        }
        transaction.hide(currentFragment);
        // A fragment already in the manager is just shown again, so a fragment added once is
        // reused rather than stacked.
        if (nextFragment.isAdded())
            transaction.show(nextFragment);
        else
            transaction.add(R.id.flFragmentContainer, nextFragment, nextFragmentTag);
        transaction.commit();
        // The tag is updated after the commit call, so the next switch hides this fragment.
        currentFragmentTag = nextFragmentTag;
        Log.d(TAG, "fragmentManager.getFragments().size(): " + fragmentManager.getFragments().size());
    }

    /**
     * Puts the token under EXTRA_TOKEN with RESULT_OK, so the calling activity receives it when
     * this one finishes.
     */
    public void setTokenResult(String token) {
        Intent data = new Intent();
        data.putExtra(EXTRA_TOKEN, token);
        setResult(RESULT_OK, data);
    }

    public void hideThirdPlatform() {
        llThirdPlatform.setVisibility(View.GONE);
    }
}
