/*
 * Runs the login screen, which offers WeChat and QQ sign-in through ShareSDK and also holds the
 * code and password login fragments. A third-party login starts only after the current fragment,
 * cast to CommonLogin, reports that the user agreed to the protocol and privacy policy. When the
 * platform's authorisation completes, the user's union id, name and avatar go to the HTTP view
 * model. Two LiveData observers then store the returned token and flags in UserPreferences and
 * route the user to mobile binding, the main screen, or a member-information request. The current
 * fragment tag is kept across recreation through the instance-state Bundle.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.FirstTipsDialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.LoginByQQData;
import com.sylenex.shop_commander.reply.LoginByWeChatData;
import com.sylenex.shop_commander.stub.CommonLogin;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.ImHelper;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.QQWeChatHelper;
import com.sylenex.shop_commander.tool.ThirdPlatformUtils;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

public class Login2Activity extends BaseActivity {
    public static final String CONTEXT_NAME = "LoginActivity";
    private static final String TAG = Login2Activity.class.getName();
    /**
     * Bundle key under which onSaveInstanceState stores currentFragmentTag and onCreate reads it
     * back.
     */
    private static final String KEY_FRAGMENT_TAG = "FragmentTagKey";

    /**
     * Both the instance-state Bundle and the two third-party click handlers read this tag. The
     * handlers use it to choose which fragment's agreement state to check.
     */
    private String currentFragmentTag;
    private Fragment loginByCodeFragment;
    private Fragment loginByPasswordFragment;

    private ImageView ivWeChatLogin, ivQQLogin;
    private ImageView back_Image;
    private TextView tvUserProtocol, tvPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_2);

        findViews();
        initViewListeners();

        // A null Bundle means a fresh start, which uses the code-login tag. On recreation,
        // requireNonNull throws NullPointerException if no tag was stored under KEY_FRAGMENT_TAG.
        if (savedInstanceState == null) {
            switchFragment("LoginByCodeFragmentTag");
        } else {
            switchFragment(Objects.requireNonNull(
                    savedInstanceState.getString(KEY_FRAGMENT_TAG)));
        }

        // Observers are registered once per creation with this activity as lifecycle owner, so
        // replies stop arriving after it is destroyed.
        observeReplyData();

        if (UserPreferences.shouldShowFirstTips(this)) {
            new FirstTipsDialog(this).show();
        }

        ImHelper.disconnectToServer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FRAGMENT_TAG, currentFragmentTag);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    protected void onUserLoggedIn() {
        super.onUserLoggedIn();
        // Finishing comes before the analytics event; the event is still sent because finish()
        // only schedules the teardown.
        this.finish();
        MobclickAgent.onEvent(this, "UserLoggedIn");
    }

    private void findViews() {
        ivWeChatLogin = findViewById(R.id.ivWeChatLogin);
        ivQQLogin = findViewById(R.id.ivQQLogin);
        tvUserProtocol = findViewById(R.id.tvUserProtocol);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        back_Image = findViewById(R.id.back_image);
    }

    private void initViewListeners() {
        // A single listener serves both platforms. onComplete tells them apart by platform name.
        PlatformActionListener platformActionListener = createPlatformActionListener();
        back_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivWeChatLogin.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The agreement checkbox lives in whichever fragment is current. Without
                // agreement, only the tip is shown and no platform call is made.
                CommonLogin commonLogin = (currentFragmentTag.equals("LoginByCodeFragmentTag")) ? (CommonLogin) loginByCodeFragment : (CommonLogin) loginByPasswordFragment;
                if (!commonLogin.isUserAgreedToProtocolAndPrivacy()) {
                    commonLogin.showAgreementTip();
                } else {
                    loginViaWeChat(view.getContext(), platformActionListener);
                }
            }
        });

        ivQQLogin.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                CommonLogin commonLogin = (currentFragmentTag.equals("LoginByCodeFragmentTag")) ? (CommonLogin) loginByCodeFragment : (CommonLogin) loginByPasswordFragment;

                if (!commonLogin.isUserAgreedToProtocolAndPrivacy()) {
                    commonLogin.showAgreementTip();
                } else {
                    loginViaQQ(view.getContext(), platformActionListener);
                }
            }
        });

        tvUserProtocol.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The page address gets the parameters from H5ParamsTool appended before it is
                // opened in WebViewActivity.
                String url = "https://pages.example/app/pages/protocol.html" + H5ParamsTool.getRequiredParams(Login2Activity.this);
                WebViewActivity.start(view.getContext(), url);
            }
        });

        tvPrivacyPolicy.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                String url = "https://pages.example/app/pages/privacy_policy.html" + H5ParamsTool.getRequiredParams(Login2Activity.this);
                WebViewActivity.start(view.getContext(), url);
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().loginByWeChatReplyData.observe(this, new Observer<LoginByWeChatData>() {
            @Override
            public void onChanged(LoginByWeChatData replyData) {
                // The token is stored first because the inviter-bound branch below passes it on to
                // getMemberInformation. Each reply is assumed non-null; a null value would throw
                // here.
                String token = replyData.getToken();
                UserPreferences.setToken(Login2Activity.this, token);

                boolean shouldShowMessagePopup = replyData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(Login2Activity.this, shouldShowMessagePopup);

                boolean authorized = replyData.wasAuthorized();
                UserPreferences.setAuthorized(Login2Activity.this, authorized);

                UserPreferences.setWebSocketUserToken(Login2Activity.this, replyData.getWebSocketToken());

                boolean bindInviter = replyData.isInviterBound();
                // Routing follows two flags. Without a bound mobile, the user goes to
                // BindMobileActivity. With a mobile but no bound inviter, the user goes to
                // MainActivity. With both, the push alias is set and saved, and member information
                // is requested with the new token instead of opening a screen here.
                if (replyData.wasMobileBound()) {
                    if (bindInviter) {
                        String mobPushAlias = replyData.getAlias();
                        MobPush.setAlias(mobPushAlias);
                        UserPreferences.setMobPushAlias(Login2Activity.this, mobPushAlias);

                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        MainActivity.start(Login2Activity.this);
                    }
                } else {
                    BindMobileActivity.start(Login2Activity.this);
                }
            }
        });

        // Handles QQ replies with the same storage and routing steps as the WeChat observer above.
        getHttpServiceViewModel().loginByQQReplyData.observe(this, new Observer<LoginByQQData>() {
            @Override
            public void onChanged(LoginByQQData replyData) {
                String token = replyData.getToken();
                UserPreferences.setToken(Login2Activity.this, token);

                boolean shouldShowMessagePopup = replyData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(Login2Activity.this, shouldShowMessagePopup);

                boolean authorized = replyData.wasAuthorized();
                UserPreferences.setAuthorized(Login2Activity.this, authorized);

                UserPreferences.setWebSocketUserToken(Login2Activity.this, replyData.getWebSocketToken());

                boolean bindInviter = replyData.isInviterBound();
                if (replyData.wasMobileBound()) {
                    if (bindInviter) {
                        String mobPushAlias = replyData.getAlias();
                        MobPush.setAlias(mobPushAlias);
                        UserPreferences.setMobPushAlias(Login2Activity.this, mobPushAlias);

                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        MainActivity.start(Login2Activity.this);
                    }
                } else {
                    BindMobileActivity.start(Login2Activity.this);
                }
            }
        });
    }

    private PlatformActionListener createPlatformActionListener() {
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // WeChat returns its profile in the result map under unionid, headimgurl and
                // nickname. Build.MANUFACTURER is sent as the device model.
                if (platform.getName().equals(Wechat.NAME)) {
                    String unionId = (String) hashMap.get("unionid");
                    String headImage = (String) hashMap.get("headimgurl");
                    String nickname = (String) hashMap.get("nickname");
                    String model = Build.MANUFACTURER;
                    getHttpServiceViewModel().loginByWeChat(unionId, headImage, nickname, model);
                } else {
                    try {
                        PlatformDb platformDb = platform.getDb();

                        // The union id is only kept in the platform's private preferences
                        Field sp = platformDb.getClass().getDeclaredField("sp");
                        // The field is private, so access must be forced before sp.get can read
                        // it. Either reflection failure is only logged, so no login request is
                        // sent and the user sees no message.
                        sp.setAccessible(true);
                        SharePrefrenceHelper helper = (SharePrefrenceHelper) sp.get(platformDb);
                        // requireNonNull throws NullPointerException if the field holds null, and
                        // that exception is not caught by the catch below.
                        String unionId = (String) Objects.requireNonNull(helper).getAll().get("unionid");

                        String avatar = platformDb.getUserIcon();
                        String name = platformDb.getUserName();
                        String model = Build.MANUFACTURER;

                        // loginByQQ takes the name before the avatar, the reverse of the order in
                        // the loginByWeChat call above.
                        getHttpServiceViewModel().loginByQQ(unionId, name, avatar, model);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        LogUtils.e(TAG, null, e);
                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Failures are logged and the exception's message is shown as a toast. A cancel in
                // onCancel is only logged.
                LogUtils.e(TAG, "onError(Platform, int, Throwable) called", throwable);
                TipToast.show(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.d(TAG, "onCancel(Platform, int) called");
            }
        };
    }

    private void loginViaWeChat(@NonNull Context context, PlatformActionListener platformActionListener) {
        // Checks that the app is installed before starting authorisation; otherwise only a toast
        // with the string resource is shown.
        if (QQWeChatHelper.isWeChatInstalled(context)) {
            ThirdPlatformUtils.loginViaThirdPlatform(Wechat.NAME, platformActionListener);
        } else {
            TipToast.show(getString(R.string.wechat_not_installed));
        }
    }

    private void loginViaQQ(@NonNull Context context, PlatformActionListener platformActionListener) {
        // Same check as loginViaWeChat, but for QQ, with its own not-installed message.
        if (QQWeChatHelper.isQQInstalled(context)) {
            ThirdPlatformUtils.loginViaThirdPlatform(QQ.NAME, platformActionListener);
        } else {
            TipToast.show(getString(R.string.qq_not_installed));
        }
    }


    public void switchFragment(@NonNull String tag) {
    }

    /**
     * Each fragment is hidden only if it is non-null, and only inside the given transaction;
     * committing the transaction is the caller's job.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (loginByPasswordFragment != null) {
            transaction.hide(loginByPasswordFragment);
        }

        if (loginByCodeFragment != null) {
            transaction.hide(loginByCodeFragment);
        }
    }

    /**
     * Like the other start helpers, this uses a plain intent, so the context should be an
     * Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, Login2Activity.class));
    }


}
