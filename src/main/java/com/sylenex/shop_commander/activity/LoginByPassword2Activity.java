/*
 * Runs the phone-and-password login screen and also starts QQ login through ShareSDK. Text
 * watchers on the two inputs set one flag each, and login_go enables the tvLogin_progree container
 * only when both flags are true. A click there sends the phone number and an MD5 hash of the
 * password through the HTTP view model. LiveData observers then store the token, alias and flags
 * in UserPreferences and move to the member-information request, MainActivity or
 * BindMobileActivity. The static instance is set in onCreate and cleared in onDestroy.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.WebSocketToken;
import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.reply.LoginByPasswordData;
import com.sylenex.shop_commander.reply.LoginByQQData;
import com.sylenex.shop_commander.stub.CommonLogin;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.QQWeChatHelper;
import com.sylenex.shop_commander.tool.ThirdPlatformUtils;
import com.sylenex.shop_commander.view_model.LoadingViewModel;
import com.sylenex.shop_commander.widget.AgreeProtocolAndPrivacyLayout;
import com.sylenex.utils.MessageDigestUtils;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;
import com.mob.tools.utils.SharePrefrenceHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

public class LoginByPassword2Activity extends BaseActivity implements CommonLogin {

    private static final String TAG = LoginByPassword2Activity.class.getName();
    /**
     * Static handle read by getInstance; it is null before onCreate and again after onDestroy.
     */
    private static LoginByPassword2Activity instance;

    public static final String TAG_LOGIN_BY_PASSWORD_FRAGMENT = "LoginByPasswordFragmentTag";

    /**
     * Bundle key under which onSaveInstanceState stores currentFragmentTag.
     */
    private static final String KEY_FRAGMENT_TAG = "FragmentTagKey";
    /**
     * 输入手机号
     */
    private EditText etMobilePhone;
    /**
     * 输入密码
     */
    private EditText etPassword;

    /***
     * 输入框下划线选中状态
     */
    private CheckedTextView ctvUnderline1;
    private CheckedTextView ctvUnderline2;
    /**
     * 眼睛
     */
    private ImageView ivEye;
    private FrameLayout flEye;
    /**
     * 忘记密码
     */
    private TextView tvForgotPassword;
    /**
     * 登录
     */
    private TextView tvLogin;
    ContentLoadingProgressBar progress_bar;
    /**
     * 验证码登录
     */
    private TextView tvSwitchToCodeLogin;
    /**
     * 返回键
     */
    private ImageView back_image;
    RelativeLayout RlClear;
    //qq登录
    private ImageView ivQQLogin;
    /**
     * 同意用户协议和隐私政策的布局
     */
    private AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout;
    /**
     * 当前fragment的tag
     */
    private String currentFragmentTag;
    /**
     * Validity flags from the text watchers: phone_boolean needs exactly 11 characters and
     * pwd_boolean needs at least 6. login_go reads both.
     */
    boolean phone_boolean=false;
    boolean pwd_boolean=false;
    /**
     * This container, not tvLogin, takes the login click and is enabled or disabled. tvLogin only
     * shows the button text.
     */
    RelativeLayout tvLogin_progree;
    RelativeLayout phone_pwd_login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_by_password_2);
        // Set before the views are bound, so getInstance returns this activity from here on.
        instance = this;
        // findViews must run before initViewListeners, because the listeners use the fields it
        // assigns.
        findViews();
        initViews();
        initViewListeners();
        // Observers are tied to this activity's lifecycle, so replies only reach them while the
        // activity is started.
        observeReplyData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
    /***
     * 查找视图
     */
    private void findViews() {
        etMobilePhone = findViewById(R.id.etMobilePhone);
        etPassword = findViewById(R.id.etPassword);

        ctvUnderline1 = findViewById(R.id.ctvUnderline1);
        ctvUnderline2 = findViewById(R.id.ctvUnderline2);

        flEye = findViewById(R.id.flEye);
        ivEye = findViewById(R.id.ivEye);
        back_image=findViewById(R.id.back_image);
        tvLogin_progree=findViewById(R.id.tvLogin_progree);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvLogin =findViewById(R.id.tvLogin);
        progress_bar=findViewById(R.id.progress_bar);
        tvSwitchToCodeLogin = findViewById(R.id.tvSwitchToCodeLogin);
        agreeProtocolAndPrivacyLayout = findViewById(R.id.agreeProtocolAndPrivacyLayout);
        RlClear = this.findViewById(R.id.RlClear);

        ivQQLogin = findViewById(R.id.ivQQLogin);
        /**
         * 返回键
         */
         findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
             }
         });
         // 检查保存的checkbox状态
        SharedPreferences sharedPreferences = getSharedPreferences("checkbox_data", Context.MODE_PRIVATE);
        boolean isChecked = sharedPreferences.getBoolean("checkbox", false);
        // 恢复checkbox状态
        CheckBox checkBox = agreeProtocolAndPrivacyLayout.findViewById(R.id.cbAgree);
        checkBox.setChecked(isChecked);
        // The spinner is hidden at start and shown only after a login click.
        progress_bar.setVisibility(View.GONE);
        // The 500 ms delay lets the window settle before the phone field takes focus and the soft
        // keyboard is asked for.
        etMobilePhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                etMobilePhone.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etMobilePhone, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FRAGMENT_TAG, currentFragmentTag);
    }

    /***
     * 初始化数据
     */
    private void initViews() {

    }

    private void initViewListeners() {
        // Built once and handed to the QQ click handler. ShareSDK reports the authorisation result
        // back through it.
        PlatformActionListener platformActionListener = createPlatformActionListener();
        /**
         * 返回键
         */
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /***
         * qq登录
         */
        ivQQLogin.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                loginViaQQ(view.getContext(), platformActionListener);
            }
        });
        //密码眼睛点击监听
        flEye.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view1) {
                // Relies on flEye having a tag from the start, since a null getTag() would throw
                // here. The tag, not the icon, records whether the password is currently shown.
                if (flEye.getTag().equals(getString(R.string.eye_closed))) {
                    ivEye.setImageResource(R.mipmap.ic_eye_opened);
                    flEye.setTag(getString(R.string.eye_opened));
                    // Plain TYPE_CLASS_TEXT shows the characters. The closed-eye branch adds
                    // TYPE_TEXT_VARIATION_PASSWORD to mask them again.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    ivEye.setImageResource(R.mipmap.ic_eye_closed);
                    flEye.setTag(getString(R.string.eye_closed));
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor back to the end of the text after the input type changes.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        //忘记密码监听
        tvForgotPassword.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                Intent intent = new Intent(LoginByPassword2Activity.this, CodeForResetPasswordActivity.class);
                startActivity(intent);
            }
        });
        // login click
        tvLogin_progree.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The button text and spinner are reset only by the password reply observer when
                // it receives null.
                tvLogin.setText("登录中");
                progress_bar.setVisibility(View.VISIBLE);
                String mobilePhone = Objects.requireNonNull(etMobilePhone.getText()).toString();
                String password = etPassword.getText().toString();
                // Only the MD5 hash of the password goes to loginByPassword; the plain text stays
                // on the device.
                getHttpServiceViewModel().loginByPassword(mobilePhone, MessageDigestUtils.hash("MD5", password));
                // Agreement is saved as soon as login is pressed, before any reply arrives.
                UserPreferences.setUserAgreedProtocolAndPrivacy(view.getContext(), true);
            }
        });
        // switch to code login click
       tvSwitchToCodeLogin.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                startActivity(new Intent(LoginByPassword2Activity.this,
                        LoginByCode2Activity.class));
            }
        });
        /***
         * 密码文本监听框监听
         */
        etPassword.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String input) {
                // The clear button is visible only while the password field has text.
                if (input.isEmpty()) {
                    RlClear.setVisibility(View.GONE);
                } else {
                    RlClear.setVisibility(View.VISIBLE);
                }
                // "12345" has length 5, so the flag is false. "123456" has length 6, so it becomes
                // true.
                pwd_boolean=input.length()>5;
                login_go();
            }
        });
        RlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged. That hides RlClear, sets
                // pwd_boolean to false and runs login_go.
                etPassword.setText("");
                tvLogin_progree.setEnabled(false);
            }
        });

        /***
         * 手机号文本监听框监听
         */
        etMobilePhone.addTextChangedListener(new TextChangedListener() {

            @Override
            public void afterTextChanged(String input) {
                // Only the length is checked here, so any 11 characters pass. A twelfth character
                // turns the flag off again.
                phone_boolean=input.length()==11;
                login_go();
            }
        });
        etMobilePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Each underline's checked state follows the focus of its own input field.
                ctvUnderline1.setChecked(hasFocus);

            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ctvUnderline2.setChecked(hasFocus);
            }
        });
    }

    /***
     * 手机号和密码均有效时启用登录按钮
     */
    private void login_go(){
        // Both text watchers call this, so an edit to either field re-checks the pair. For
        // example, an 11-character phone with a 5-character password keeps login disabled.
        if(phone_boolean==true&&pwd_boolean==true){
            setLoginTextViewEnabled(true);
        }else {
            setLoginTextViewEnabled(false);
        }
    }

    private void observeReplyData() {
        // login by password reply data observer
        getHttpServiceViewModel().loginByPasswordReplyData.observe(this, new Observer<LoginByPasswordData>() {
            @Override
            public void onChanged(LoginByPasswordData loginByPasswordData) {
                if (loginByPasswordData != null) {
                    String alias = loginByPasswordData.getAlias();
                    // The alias is registered with MobPush and saved so that push messages can
                    // target this user.
                    MobPush.setAlias(alias);
                    UserPreferences.setMobPushAlias(LoginByPassword2Activity.this, alias);
                    String token = loginByPasswordData.getToken();
                    UserPreferences.setToken(LoginByPassword2Activity.this, token);
                    boolean shouldShowMessagePopup = loginByPasswordData.shouldShowPopup();
                    UserPreferences.setShouldShowMessagePopup(LoginByPassword2Activity.this, shouldShowMessagePopup);
                    boolean isAuthorized = loginByPasswordData.wasAuthorized();
                    UserPreferences.setAuthorized(LoginByPassword2Activity.this, isAuthorized);
                    WebSocketToken webSocketUserToken = loginByPasswordData.getWebSocketToken();
                    UserPreferences.setWebSocketUserToken(LoginByPassword2Activity.this, webSocketUserToken);
                    //已绑定邀请人则获取会员信息，否则进入主页面
                    if (loginByPasswordData.isInviterBound()) {
                        // Uses the token from this reply directly rather than reading it back from
                        // preferences.
                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        MainActivity.start(LoginByPassword2Activity.this);
                    }
                } else {
                    tvLogin.setText("登录");
                    progress_bar.setVisibility(View.GONE);
                }
            }
        });
        // loading status viewModel
        new ViewModelProvider(this).get(LoadingViewModel.class).showErrorData.observe(this, new Observer<BaseReply>() {
            @Override
            public void onChanged(BaseReply baseReply) {
                //状态码为-34时禁用登录按钮
                if (baseReply.getCode() == -34) {
                    tvLogin_progree.setEnabled(false);
                }
            }
        });
        // login by qq reply data observer
        getHttpServiceViewModel().loginByQQReplyData.observe(this, new Observer<LoginByQQData>() {
            @Override
            public void onChanged(LoginByQQData loginByQQData) {
                String token = loginByQQData.getToken();
                UserPreferences.setToken(LoginByPassword2Activity.this, token);
                boolean shouldShowMessagePopup = loginByQQData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(LoginByPassword2Activity.this, shouldShowMessagePopup);
                boolean isAuthorized = loginByQQData.wasAuthorized();
                UserPreferences.setAuthorized(LoginByPassword2Activity.this, isAuthorized);
                WebSocketToken webSocketUserToken = loginByQQData.getWebSocketToken();
                UserPreferences.setWebSocketUserToken(LoginByPassword2Activity.this, webSocketUserToken);
                boolean inviterBound = loginByQQData.isInviterBound();
                if (loginByQQData.wasMobileBound()) {
                    if (inviterBound) {
                        String alias = loginByQQData.getAlias();
                        MobPush.setAlias(alias);
                        UserPreferences.setMobPushAlias(LoginByPassword2Activity.this, alias);
                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        MainActivity.start(LoginByPassword2Activity.this);
                    }
                } else {
                    BindMobileActivity.start(LoginByPassword2Activity.this);
                }
            }
        });
    }

    /**
     * Same effect as passing enabled straight to setEnabled.
     */
    private void setLoginTextViewEnabled(boolean enabled) {
        if (enabled) {
            tvLogin_progree.setEnabled(true);
        } else {
            tvLogin_progree.setEnabled(false);
        }
    }

    /**
     * 获取instance对象
     */
    public static LoginByPassword2Activity getInstance() {
        // Callers must allow for null when no LoginByPassword2Activity is alive.
        return instance;
    }


    @Override
    public boolean isUserAgreedToProtocolAndPrivacy() {
        // Used through CommonLogin, so callers can check agreement without touching the layout.
        return agreeProtocolAndPrivacyLayout.isAgreed();
    }

    @Override
    public void showAgreementTip() {
        agreeProtocolAndPrivacyLayout.showTip();
    }

    /**
     * 通过QQ授权登录
     */
    private void loginViaQQ(Context context, PlatformActionListener platformActionListener) {
        // If QQ is not installed, a toast is shown and no authorisation starts.
        if (QQWeChatHelper.isQQInstalled(context)) {
            ThirdPlatformUtils.loginViaThirdPlatform(QQ.NAME, platformActionListener);
        } else {
            TipToast.show(getString(R.string.qq_not_installed));
        }
    }

    private PlatformActionListener createPlatformActionListener() {
        return new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // The same listener handles WeChat results, which come in the hash map. Note the
                // argument order: loginByWeChat takes icon before nickname, while loginByQQ takes
                // nickname before icon.
                if (platform.getName().equals(Wechat.NAME)) {
                    String unionId = (String) hashMap.get("unionid");
                    String iconUrl = (String) hashMap.get("headimgurl");
                    String nickname = (String) hashMap.get("nickname");
                    String deviceName = Build.MANUFACTURER;
                    getHttpServiceViewModel().loginByWeChat(unionId, iconUrl, nickname, deviceName);
                } else {
                    try {
                        // unionid is only kept in the private "sp" field of PlatformDb
                        PlatformDb platformDb = platform.getDb();
                        // The field is looked up by name. If it is not present,
                        // NoSuchFieldException is logged and loginByQQ is never called.
                        Field spField = platformDb.getClass().getDeclaredField("sp");
                        spField.setAccessible(true);
                        SharePrefrenceHelper sph = (SharePrefrenceHelper) spField.get(platformDb);
                        // A null helper throws NullPointerException here, and the catch clause
                        // below does not handle it.
                        String unionId = (String) Objects.requireNonNull(sph).getAll().get("unionid");
                        String iconUrl = platformDb.getUserIcon();
                        String nickname = platformDb.getUserName();
                        String deviceName = Build.MANUFACTURER;
                        // The icon and nickname come from PlatformDb's public getters. Only the
                        // unionid needs the reflected preferences.
                        getHttpServiceViewModel().loginByQQ(unionId, nickname, iconUrl, deviceName);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        LogUtils.e(TAG, null, e);
                    }
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable e) {
                // The throwable's message is shown to the user as it is.
                LogUtils.e(TAG, "onError(Platform, int, Throwable) called", e);
                TipToast.show(e.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // A cancelled authorisation is only logged, and the screen stays as it was.
                LogUtils.d(TAG, "onCancel(Platform, int) called");
            }
        };
    }
    /**
     * Reads the platform's "status_bar_height" dimension in pixels. If the identifier is not
     * found, getIdentifier gives 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context){
        Resources resource = context.getResources();
        int resourceId = resource.getIdentifier("status_bar_height", "dimen", "android");
        int height = resource.getDimensionPixelSize(resourceId);
        return height;
    }

}
