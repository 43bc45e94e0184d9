/*
 * Runs a phone-number login screen. Entering a mobile number requests an SMS code, and a QQ button
 * starts third-party login through ShareSDK. Requests go through the HTTP view model from the base
 * activity. Replies arrive on LiveData observers registered in onCreate, which save the token and
 * flags to UserPreferences and then open the code-entry screen, the main screen or the bind-mobile
 * screen, or request member information. QQ login is blocked until the agreement checkbox is
 * ticked. The get-code button shows a loading state while a request is pending, and that state is
 * cleared on failure and on every resume.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.fragment.LoginByCode2Fragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.DypnsAuthSdkInfoData;
import com.sylenex.shop_commander.reply.LoginByPasswordData;
import com.sylenex.shop_commander.reply.LoginByQQData;
import com.sylenex.shop_commander.stub.CommonLogin;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.QQWeChatHelper;
import com.sylenex.shop_commander.tool.ThirdPlatformUtils;
import com.sylenex.shop_commander.widget.AgreeProtocolAndPrivacyLayout;
import com.sylenex.shop_commander.widget.MobilePhoneEditText;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;
import com.mob.tools.utils.SharePrefrenceHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Meets CommonLogin by passing both of its agreement calls to the agreement layout.
 */
public class LoginByCode2Activity extends BaseActivity implements CommonLogin {

    private MobilePhoneEditText etMobilePhone;

    /**
     * Uses the fully qualified class name as the log tag for every LogUtils call here.
     */
    private static final String TAG = LoginByCode2Activity.class.getName();

    public static final String TAG_LOGIN_BY_CODE_FRAGMENT = "LoginByCodeFragmentTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_by_code_2);
        // Views must be bound before listeners and observers are attached, because those steps
        // read the fields directly. Observers are registered last, bound to this activity's
        // lifecycle.
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cached fragment, so the next getInstance call builds a new one instead of
        // handing back one tied to this destroyed screen.
        instance = null;
    }

    @Override
    public boolean isUserAgreedToProtocolAndPrivacy() {
        return agreeProtocolAndPrivacyLayout.isAgreed();
    }

    @Override
    public void showAgreementTip() {
        agreeProtocolAndPrivacyLayout.showTip();
    }


    private CheckedTextView ctvUnderline;
    private RelativeLayout tvGetSmsCode;

    /**
     * Label inside tvGetSmsCode. It switches between the idle text and the fetching text while a
     * code request runs.
     */
    TextView get_verification;

    /**
     * Spinner inside the get-code button. It is visible only while an SMS request is pending.
     */
    ContentLoadingProgressBar progress_wechat;

    private TextView tvSwitchToPasswordLogin;

    private AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout;

    ImageView ivQQLogin;
    RelativeLayout phone_login;

    private void findViews(){
        etMobilePhone = findViewById(R.id.etMobilePhone);
        ctvUnderline = findViewById(R.id.ctvUnderline);
        tvGetSmsCode = findViewById(R.id.tvGetSmsCode);
        get_verification = findViewById(R.id.get_verification);
        progress_wechat= findViewById(R.id.progress_wechat);
        tvSwitchToPasswordLogin = findViewById(R.id.tvSwitchToPasswordLogin);
        agreeProtocolAndPrivacyLayout = findViewById(R.id.agreeProtocolAndPrivacyLayout);
        ivQQLogin = findViewById(R.id.ivQQLogin);
        phone_login = findViewById(R.id.phone_login);

        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish();
            }
        });

        // Restores the agreement checkbox from the checkbox_data preferences. It stays unchecked
        // when nothing was stored, since the default is false.
        SharedPreferences prefs = getSharedPreferences("checkbox_data", MODE_PRIVATE);
        boolean isChecked = prefs.getBoolean("checkbox", false);//后面是默认选项的值
        CheckBox checkBox = agreeProtocolAndPrivacyLayout.findViewById(R.id.cbAgree);
        checkBox.setChecked(isChecked);

        // Starts the button in its idle state in case the layout defines other text or a visible
        // spinner.
        get_verification.setText("获取验证码");//重置获取验证码文本
        progress_wechat.setVisibility(View.GONE); // 隐藏进度条

        ivQQLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement, only a toast is shown and no platform authorization begins.
                if (agreeProtocolAndPrivacyLayout.isAgreed()) {
                    PlatformActionListener platformActionListener = createPlatformActionListener();
                    loginViaQQ(v.getContext(),platformActionListener);
                } else {
                    Toast.makeText(LoginByCode2Activity.this, "请先勾选以表示你同意《奋斗龟用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Waits 500 ms before focusing the number field and asking for the soft keyboard with
        // SHOW_IMPLICIT. If the system declines, no keyboard appears and nothing else happens.
        etMobilePhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                etMobilePhone.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etMobilePhone, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
    }

    private void initViews(){

    }

    private void initViewListeners(){
        etMobilePhone.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // Enables the get-code button only at exactly 11 characters. For example, 10
                // characters leaves it disabled, 11 enables it, and deleting one disables it
                // again.
                if (s.length() == 11) {
                    tvGetSmsCode.setEnabled(true);
                } else {
                    tvGetSmsCode.setEnabled(false);
                }
            }
        });

        etMobilePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline view's checked state mirrors focus, so it shows as checked only
                // while the number field is focused.
                ctvUnderline.setChecked(hasFocus);
            }
        });
        tvGetSmsCode.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {

                // Switches to the loading state before the request. The getSendMessage observer
                // resets it on a null reply, and onResume resets it otherwise.
                get_verification.setText("获取中");
                progress_wechat.setVisibility(View.VISIBLE);

                // Sends the raw field text with the purpose "login". The agreement checkbox is not
                // checked on this path.
                getHttpServiceViewModel().getSendMessage(etMobilePhone.getText().toString(),"login");
            }
        });
        tvSwitchToPasswordLogin.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                startActivity(new Intent(LoginByCode2Activity.this,
                        LoginByPassword2Activity.class));
            }
        });
    }

    /**
     * Static cache for getInstance. It outlives any single activity instance until onDestroy
     * clears it.
     */
    private static LoginByCode2Fragment instance;

    public static LoginByCode2Fragment getInstance() {
        if(instance == null){
            instance = new LoginByCode2Fragment();
        }
        return instance;

    }

    private void loginViaQQ(Context context, PlatformActionListener platformActionListener) {
        // When QQ is not installed, a tip toast appears and the listener is never called.
        if (QQWeChatHelper.isQQInstalled(context)) {
            ThirdPlatformUtils.loginViaThirdPlatform(QQ.NAME, platformActionListener);
        } else {
            TipToast.show(getString(R.string.qq_not_installed));
        }
    }

    private PlatformActionListener createPlatformActionListener() {
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Any platform whose name is not WeChat's is treated as QQ. The WeChat branch
                // reads unionid, headimgurl and nickname straight from the callback map.
                if (platform.getName().equals(Wechat.NAME)) {
                    final String unionId = (String)hashMap.get("unionid");
                    final String headImgUrl = (String)hashMap.get("headimgurl");
                    final String nickName = (String)hashMap.get("nickname");
                    getHttpServiceViewModel().loginByWeChat(unionId,headImgUrl,nickName,Build.MANUFACTURER);
                }else {//QQ登录
                    try {
                        // QQ's union id is not in the callback map, so it is read from the
                        // platform database's stored preferences instead. Icon and nickname come
                        // from the same database.
                        PlatformDb platformDb = platform.getDb();
                        // the union id is only kept in the platform db's private preferences
                        Field f = platformDb.getClass().getDeclaredField("sp");
                        f.setAccessible(true);
                        SharePrefrenceHelper sharePrefrenceHelper = (SharePrefrenceHelper) f.get(platformDb);
                        // A null preference helper throws NullPointerException here, which the
                        // catch below does not handle. The caught reflection failures are only
                        // logged, and no login request is sent.
                        Map<String, Object> map = Objects.requireNonNull(sharePrefrenceHelper).getAll();
                        final String userId = (String) map.get("unionid");
                        final String headIcon = platformDb.getUserIcon();
                        final String nickName = platformDb.getUserName();
                        // Sends the device manufacturer along with the QQ identity, in the same
                        // position as in the WeChat call.
                        getHttpServiceViewModel().loginByQQ(userId,nickName,headIcon,Build.MANUFACTURER);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        LogUtils.e(TAG, null, e);
                    }
                }
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e(TAG, "onError(Platform, int, Throwable) called", throwable);
                // Shows the SDK's exception message directly as the error tip.
                TipToast.show(throwable.getMessage());
            }
            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.d(TAG, "onCancel(Platform, int) called");
            }
        };
    }



    private void observeReplyData() {


        getHttpServiceViewModel().getSendMessage.observe(this, new Observer<DypnsAuthSdkInfoData>() {
            @Override
            public void onChanged(DypnsAuthSdkInfoData data) {
                // A null reply means sending failed. A non-null one moves to code entry, passing
                // the number and "LoginActivity" as the source.
                if (data != null) {
                    TipToast.show(getString(R.string.verification_code_sent));
                    EnterSmsCodeActivity.start(LoginByCode2Activity.this, Objects.requireNonNull(etMobilePhone.getText()).toString(), "LoginActivity");
                    // Records agreement once a code is sent, so later logins do not ask for
                    // confirmation again.
                    UserPreferences.setUserAgreedProtocolAndPrivacy(LoginByCode2Activity.this, true);
                    //发送验证码成功后点击无需再确认
                } else {
                    get_verification.setText("获取验证码"); // 重置获取验证码文本
                    progress_wechat.setVisibility(View.GONE); // 隐藏进度条
                }

            }
        });

        getHttpServiceViewModel().loginByPasswordReplyData.observe(this, new Observer<LoginByPasswordData>() {
            @Override
            public void onChanged(LoginByPasswordData loginByPasswordData) {
                // The alias is applied to MobPush and also saved, so later code can read the same
                // alias from preferences.
                final String alias = loginByPasswordData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(LoginByCode2Activity.this, alias);

                final String token = loginByPasswordData.getToken();
                UserPreferences.setToken(LoginByCode2Activity.this, token);
                UserPreferences.setShouldShowMessagePopup(LoginByCode2Activity.this, loginByPasswordData.shouldShowPopup());
                UserPreferences.setAuthorized(LoginByCode2Activity.this, loginByPasswordData.wasAuthorized());
                UserPreferences.setWebSocketUserToken(LoginByCode2Activity.this, loginByPasswordData.getWebSocketToken());

                // A bound inviter leads to a member-information request with the new token.
                // Otherwise the main screen opens at once.
                boolean isInviterBound = loginByPasswordData.isInviterBound();

                if(isInviterBound) {
                    getHttpServiceViewModel().getMemberInformation(token);
                }else{
                    MainActivity.start(LoginByCode2Activity.this);
                }
            }
        });

        getHttpServiceViewModel().loginByQQReplyData.observe(this, new Observer<LoginByQQData>() {
            @Override
            public void onChanged(LoginByQQData loginByQQData) {
                // Token and flags are saved before branching, so they are stored even when the
                // user is sent on to bind a mobile number.
                final String token = loginByQQData.getToken();

                UserPreferences.setToken(LoginByCode2Activity.this, token);
                UserPreferences.setShouldShowMessagePopup(LoginByCode2Activity.this, loginByQQData.shouldShowPopup());
                UserPreferences.setAuthorized(LoginByCode2Activity.this, loginByQQData.wasAuthorized());
                UserPreferences.setWebSocketUserToken(LoginByCode2Activity.this, loginByQQData.getWebSocketToken());

                boolean isInviterBound = loginByQQData.isInviterBound();
                // The push alias is set only when both the mobile and the inviter are bound. A
                // bound mobile without an inviter opens the main screen with no alias.
                if (loginByQQData.wasMobileBound()) { // mobile has been bound
                    if (isInviterBound) {
                        final String alias = loginByQQData.getAlias();
                        MobPush.setAlias(alias);
                        UserPreferences.setMobPushAlias(LoginByCode2Activity.this, alias);

                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        MainActivity.start(LoginByCode2Activity.this);
                    }
                } else {
                    // 第一次 QQ 登录, 没有绑定手机号，先去绑定
                    BindMobileActivity.start(LoginByCode2Activity.this);
                }
            }
        });
    }
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension. If the lookup finds nothing it
        // returns 0, and getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the code-entry screen would otherwise leave the button showing the
        // fetching text and spinner from the earlier request.
        get_verification.setText("获取验证码"); // 重置获取验证码文本
        progress_wechat.setVisibility(View.GONE); // 隐藏进度条
    }
}
