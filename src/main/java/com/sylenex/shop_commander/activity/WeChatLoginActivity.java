/*
 * Runs the login screen. One layout holds a phone-plus-SMS-code form, a phone-plus-password form,
 * a WeChat button, and a bottom dialog with more choices, including QQ. onCreate calls findViews
 * to look up views and attach form listeners, initViewListeners to attach platform and dialog
 * handlers, and observeReplyData to handle server replies. Each request goes through
 * getHttpServiceViewModel(), and its reply arrives through a LiveData observer. That observer
 * stores the token, push alias and flags in UserPreferences, then fetches member information,
 * opens MainActivity or opens BindMobileActivity. Text watchers write form readiness into the
 * shared int fields mobileComplete, codeComplete, passwordEntered and state, and the submit button
 * reads them; the text of backgroundText decides which form it sends.
 */
package com.sylenex.shop_commander.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.ShopCommanderApplication;
import com.sylenex.shop_commander.dialog.FirstTipsDialog;
import com.sylenex.shop_commander.dialog.FirstTipsTwoDialog;
import com.sylenex.shop_commander.dialog.More_Login_Dialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.WebSocketToken;
import com.sylenex.shop_commander.reply.DypnsAuthSdkInfoData;
import com.sylenex.shop_commander.reply.LoginByAliData;
import com.sylenex.shop_commander.reply.LoginByCodeData;
import com.sylenex.shop_commander.reply.LoginByPasswordData;
import com.sylenex.shop_commander.reply.LoginByQQData;
import com.sylenex.shop_commander.reply.LoginByWeChatData;
import com.sylenex.shop_commander.reply.MobileNumberBindingData;
import com.sylenex.shop_commander.tool.ClickUtil;
import com.sylenex.shop_commander.tool.ClipboardUtils;
import com.sylenex.shop_commander.tool.ImHelper;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.QQWeChatHelper;
import com.sylenex.shop_commander.tool.TextTool;
import com.sylenex.shop_commander.tool.ThirdPlatformUtils;
import com.sylenex.shop_commander.tool.ToastView;
import com.sylenex.shop_commander.widget.AgreeProtocolAndPrivacyLayout;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.MobilePhoneEditText;
import com.sylenex.shop_commander.widget.MobilePwdEditText;
import com.sylenex.utils.AppUtils;
import com.sylenex.utils.MessageDigestUtils;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WeChatLoginActivity extends BaseActivity {
    /**
     * Log tag passed to LogUtils by the platform listener callbacks.
     */
    private static final String TAG = WeChatLoginActivity.class.getName();
    /**
     * Bundle key under which onSaveInstanceState stores currentFragmentTag.
     */
    private static final String KEY_FRAGMENT_TAG = "FragmentTagKey";
    public static final String CONTEXT_NAME = "LoginActivity";



    /**
     * Wall-clock milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press after launch always falls into the hint branch.
     */
    private long lastBackPressedTime;
    private MobilePhoneEditText etMobilePhone;
    private FrameLayout flEye;
    private EditText etPassword;
    private ImageView ivEye;
    //    隐私协议控件
    AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout;
    String authSdkInfo;//阿里号验证
    private String token;
    private Fragment loginByCodeFragment;
    private Fragment loginByPasswordFragment;
    private String currentFragmentTag;
    /**
     * Agreement checkbox found inside agreeProtocolAndPrivacyLayout. Its checked state gates the
     * submit button and hides the hint popups.
     */
    private CheckBox controls;
    private String copy_text;
    private RelativeLayout wechat_login;
    ImageView wechatlogo;
    ContentLoadingProgressBar progress_wechat;
    TextView wechat_text;
    TextView phone_login;
    TextView more_login;
    private static IWXAPI WXapi;
    private String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The text of this label is the mode switch: "手机号登录" (phone number login) selects the SMS code
     * form and "密码登录" (password login) selects the password form. The submit button, the phone
     * watcher, the checkbox listener and onResume all compare against these exact strings.
     */
    private TextView backgroundText;
    private MobilePwdEditText etMobilePhoneTwo;
    private TextView pwdLoginText;
    private ImageView clearSms;
    private ImageView clearPhone;
    private LinearLayout linearPwd;
    private LinearLayout linearSws;
    /**
     * Submit readiness: 0 means the visible form is complete and a tap may send, and 1 means
     * incomplete. The starting value 3 also blocks sending until a text watcher runs for the first
     * time.
     */
    private int state = 3;
    /**
     * 1 while the phone field holds exactly 11 characters, otherwise 0; 10 or 12 characters both
     * give 0.
     */
    private int mobileComplete = 0;
    /**
     * 1 while the code field holds exactly 4 characters, otherwise 0.
     */
    private int codeComplete = 0;
    /**
     * 1 while the password field is non-empty, otherwise 0.
     */
    private int passwordEntered = 0;
    /**
     * Single inflated agreement hint view used as the content of both popup windows.
     */
    private View contentView;
    private PopupWindow mPopWindow1;
    private PopupWindow mPopWindow2;
    private TextView read_agreement;
    /**
     * Agreement state restored from preferences in findViews and applied to the checkbox.
     */
    private boolean checkbox;
    CheckedTextView ctvUnderline;
    CheckedTextView twoLine;
    private More_Login_Dialog more_login_dialog;
    private TextView smsLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable swipe-back gesture
        setSwipeBackEnable(false);
        // Layout must be set before findViews, and findViews must run before initViewListeners.
        // The WeChat and more-login handlers use smsLogin, wechat_text and mPopWindow1, which are
        // assigned only in findViews.
        setContentView(R.layout.activity_we_chat_login);
        findViews();
        initViewListeners();
        observeReplyData();
        // First-run tips are shown while the UserPreferences flag is set. Only choosing position 1
        // in the first dialog clears that flag.
        if (UserPreferences.shouldShowFirstTips(this)) {
            oneTip();
        }
//        退出pushIM登陆
        ImHelper.disconnectToServer();
    }

    /**
     * Shows the first tips dialog. Position 1 turns off tips for later launches. Position 0 closes
     * this dialog and opens the second one, so the two dialogs can alternate until the user
     * accepts or leaves.
     */
    public void oneTip() {
        FirstTipsDialog firstTipsDialog = new FirstTipsDialog(this);
        firstTipsDialog.show();
        firstTipsDialog.setOnItmeClickListener(new FirstTipsDialog.ClickListener() {
            @Override
            public void onItmeClickListener(int position) {
                if (position == 1) {
                    UserPreferences.setShouldShowFirstTips(WeChatLoginActivity.this, false);
                } else if (position == 0) {
                    firstTipsDialog.dismiss();
                    twoTip();

                }
            }
        });
    }

    /**
     * Builds the second tips dialog and attaches its listener before showing it. Position 0
     * finishes this activity, and position 1 closes the dialog and goes back to oneTip. Neither
     * path changes the tips flag.
     */
    public void twoTip() {
        FirstTipsTwoDialog firstTipsTwoDialog = new FirstTipsTwoDialog(this);
        firstTipsTwoDialog.setOnItmeClickListener(new FirstTipsTwoDialog.ClickListener() {
            @Override
            public void onItmeClickListener(int position) {
                if (position == 0) {
                    // 退出应用
                    finish();
                } else if (position == 1) {

                    firstTipsTwoDialog.dismiss();
                    oneTip();
                }
            }
        });
        firstTipsTwoDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentFragmentTag is written even when null, so the key is always present in the saved
        // state.
        outState.putString(KEY_FRAGMENT_TAG, currentFragmentTag);
    }

    @Override
    protected void onUserLoggedIn() {
        // Once the base activity reports a login, this screen closes and the "UserLoggedIn" event
        // is sent through MobclickAgent.
        super.onUserLoggedIn();
        finish();
        MobclickAgent.onEvent(this, "UserLoggedIn");
    }


    /**
     * Looks up every view on the screen and also attaches most of the form behaviour: focus
     * underlines, clear buttons, the password eye toggle, mode switching, readiness watchers, the
     * submit button and the SMS code button.
     */
    private void findViews() {
        etMobilePhone = findViewById(R.id.etMobilePhone);
        wechatlogo = findViewById(R.id.wechatlogo);
        progress_wechat = findViewById(R.id.progress_wechat);
        wechat_login = findViewById(R.id.wechat_login);
        phone_login = findViewById(R.id.phone_login);
        wechat_text = findViewById(R.id.wechat_text);
//    隐私协议视图
        agreeProtocolAndPrivacyLayout = findViewById(R.id.agreeProtocolAndPrivacyLayout);
        CountdownTextView ctvReget = findViewById(R.id.ctvReget);
        more_login = findViewById(R.id.more_login);
        ctvUnderline = findViewById(R.id.ctvUnderline);
        // Reads the agreement box state from private preferences "checkbox_data", key "checkbox".
        // It defaults to false when nothing has been stored.
        SharedPreferences checkboxPe=getSharedPreferences("checkbox_data", MODE_PRIVATE);
        checkbox =checkboxPe.getBoolean("checkbox",false);
        controls = agreeProtocolAndPrivacyLayout.findViewById(R.id.cbAgree);
        etPassword = findViewById(R.id.etPassword);
        flEye = findViewById(R.id.flEye);
        ivEye = findViewById(R.id.ivEye);
        clearSms=findViewById(R.id.clear_sms);
        clearPhone=findViewById(R.id.clear_phone);
controls.setChecked(checkbox);
        wechatlogo.setVisibility(View.VISIBLE);
        backgroundText = findViewById(R.id.background_text);
        etMobilePhoneTwo = findViewById(R.id.etMobilePhone_two);
        twoLine = findViewById(R.id.two_line);
        linearPwd = findViewById(R.id.linear_pwd);
        linearSws = findViewById(R.id.linear_sms);
        pwdLoginText = findViewById(R.id.pwd_login_text);
        RelativeLayout RlClear = findViewById(R.id.RlClear);
        // Taps on the mode label are consumed and do nothing.
        backgroundText.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {

            }
        });
        // The password clear button RlClear is visible only while the password field has text; its
        // click empties the field.
        etPassword.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String s) {
                if (s.length() != 0) {
                    RlClear.setVisibility(View.VISIBLE);
                } else {
                    RlClear.setVisibility(View.GONE);
                }
            }

        });
        // The underline below the phone field switches colour resources with focus: the true
        // colour while focused and the false colour otherwise.
        etMobilePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ctvUnderline.setBackgroundColor(getResources().getColor(R.color.line_sms_color_true));
                } else {
                    ctvUnderline.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                }
            }
        });
        // The code field and the password field both colour the same twoLine underline, so
        // whichever of them has focus drives it.
        etMobilePhoneTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    twoLine.setBackgroundColor(getResources().getColor(R.color.line_sms_color_true));
                } else {
                    twoLine.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                }
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    twoLine.setBackgroundColor(getResources().getColor(R.color.line_sms_color_true));
                } else {
                    twoLine.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                }
            }
        });
        RlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.setText("");
            }
        });
        // Opens CodeForResetPasswordActivity so the password can be reset by code.
        findViewById(R.id.remanber_pwd).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // 打开验证码重置密码页面
                Intent intent = new Intent(WeChatLoginActivity.this, CodeForResetPasswordActivity.class);
                startActivity(intent);
            }
        });
        // flEye's tag holds the current state as one of two string resources. When it equals
        // eye_closed, the password becomes plain text and the tag flips to eye_opened; otherwise
        // the field is masked again. The tag must be set before the first tap, because equals is
        // called on it.
        flEye.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (flEye.getTag().equals(getString(R.string.eye_closed))) {
                    ivEye.setImageResource(R.mipmap.ic_eye_opened);
                    flEye.setTag(getString(R.string.eye_opened));
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    ivEye.setImageResource(R.mipmap.ic_eye_closed);
                    flEye.setTag(getString(R.string.eye_closed));
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type change.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        // Recomputes the submit drawable from the field contents when the agreement box changes.
        // Phone mode needs an 11-character phone and a 4-character code; password mode needs an
        // 11-character phone and any password. For example, phone "13800000000" with code "123"
        // gives the inactive drawable.
        controls.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (backgroundText.getText().toString().equals("手机号登录")) {

                    if (etMobilePhone.getText().toString().length() == 11 && etMobilePhoneTwo.getText().toString().length() == 4) {

                        smsLogin.setBackground(getResources().getDrawable(
                                R.drawable.sms_login_back_check
                        ));
                    } else {
                        smsLogin.setBackground(getResources().getDrawable(
                                R.drawable.sms_login_back_check_not
                        ));
                    }
                } else if (backgroundText.getText().toString().equals("密码登录")) {

                    if (etMobilePhone.getText().toString().length() == 11 && etPassword.getText().toString().length() != 0) {
                        smsLogin.setBackground(getResources().getDrawable(
                                R.drawable.sms_login_back_check
                        ));
                    } else {
                        smsLogin.setBackground(getResources().getDrawable(
                                R.drawable.sms_login_back_check_not
                        ));
                    }

                }


            }
        });
        // The link label shows the mode the user can switch to, while backgroundText shows the
        // current mode. Tapping "密码登录" shows linearPwd, hides linearSws, swaps both labels, clears
        // the password and resets both underlines; the reverse path shows linearSws and clears the
        // code field.
        pwdLoginText.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {

                if (pwdLoginText.getText().toString().equals("密码登录")) {
                    linearPwd.setVisibility(View.VISIBLE);
                    linearSws.setVisibility(View.GONE);
                    pwdLoginText.setText("手机号登录");
                    backgroundText.setText("密码登录");
                    // Clearing the field runs its text watcher, so passwordEntered drops to 0 and
                    // state to 1 until a new password is typed.
                    etPassword.setText("");
                    twoLine.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                    ctvUnderline.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                } else if (pwdLoginText.getText().toString().equals("手机号登录")) {
                    linearSws.setVisibility(View.VISIBLE);
                    linearPwd.setVisibility(View.GONE);
                    pwdLoginText.setText("密码登录");
                    backgroundText.setText("手机号登录");
                    // Clearing the code runs its watcher too, so codeComplete becomes 0 and state
                    // 1, and the user must enter a fresh code.
                    etMobilePhoneTwo.setText("");

                }
            }
        });
        // smsLogin is assigned here. The listeners above that use it run only on later user input,
        // after this point.
        smsLogin = findViewById(R.id.sms_login);
        wechat_text.setText("微信登录");
        progress_wechat.setVisibility(View.GONE);
        // Inflated with no parent, so the popups use WRAP_CONTENT for their size. The third
        // constructor argument makes each popup focusable when created.
        contentView = LayoutInflater.from(this).inflate(R.layout.bot_agreement_layout, null);
        mPopWindow1 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopWindow2 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Once the agreement box is checked, both hint popups are dismissed.
        controls.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mPopWindow1.dismiss();
                    mPopWindow2.dismiss();
                }
            }
        });

        // Phone watcher: updates mobileComplete and the clear button, then combines the phone with
        // the second field of the current mode. For example, in password mode with password "abc",
        // typing the 11th digit makes state 0 and shows the active drawable; deleting one digit
        // sets state 1 again.
        etMobilePhone.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String v) {
                if (v.length() == 11) {
                    mobileComplete = 1;
                } else {
                    mobileComplete = 0;
                }
                if (v.length() == 0) {

                    clearPhone.setVisibility(View.GONE);
                } else {
                    clearPhone.setVisibility(View.VISIBLE);
                }
                // The ternary picks passwordEntered in password mode and codeComplete in every
                // other mode.
                if (mobileComplete == 1 && (backgroundText.getText().toString().equals("密码登录") ? passwordEntered == 1 : codeComplete == 1)) {
                    smsLogin.setBackground(getResources().getDrawable(
                            R.drawable.sms_login_back_check
                    ));
                    state = 0;
                } else {
                    smsLogin.setBackground(getResources().getDrawable(
                            R.drawable.sms_login_back_check_not
                    ));
                    state = 1;
                }
            }
        });
        clearPhone.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                etMobilePhone.setText("");
            }
        });
        // Code watcher: sets codeComplete and then state from the phone and code flags only,
        // without reading the mode label.
        etMobilePhoneTwo.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String v) {
                if (v.length() == 4) {
                    codeComplete = 1;
                } else {
                    codeComplete = 0;
                }

                if (mobileComplete == 1 && codeComplete == 1) {
                    smsLogin.setBackground(getResources().getDrawable(
                            R.drawable.sms_login_back_check
                    ));
                    state = 0;
                } else {
                    smsLogin.setBackground(getResources().getDrawable(
                            R.drawable.sms_login_back_check_not
                    ));
                    state = 1;
                }
                // The code clear button shows only while the code field is non-empty.
                if (v.length() > 0) {

                    clearSms.setVisibility(View.VISIBLE);
                } else {
                    clearSms.setVisibility(View.GONE);
                }
            }

        });
        clearSms.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                etMobilePhoneTwo.setText("");
            }
        });
        // Password watcher: sets passwordEntered and then state from the phone and password flags
        // only.
        etPassword.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String v) {
                if (v.length() != 0) {
                    passwordEntered = 1;
                } else {
                    passwordEntered = 0;
                }

                if (mobileComplete == 1 && passwordEntered == 1) {
                    smsLogin.setBackground(getResources().getDrawable(
                            R.drawable.sms_login_back_check
                    ));
                    state = 0;
                } else {
                    smsLogin.setBackground(getResources().getDrawable(
                            R.drawable.sms_login_back_check_not
                    ));
                    state = 1;
                }
            }

        });

        // Submit: nothing is sent unless the agreement box is checked and state is 0. The request
        // then follows the mode label. Without agreement, a toast asks for consent and the active
        // drawable is kept when the form is ready.
        smsLogin.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (controls.isChecked()) {
                    if (state == 0) {
                        smsLogin.setBackground(getResources().getDrawable(
                                R.drawable.sms_login_back_check
                        ));

                        if (backgroundText.getText().toString().equals("手机号登录")) {
                            // Sends phone, code, the UMENG_CHANNEL manifest meta-data value, and
                            // an invitation password that TextTool extracts from the current
                            // clipboard text. The reply arrives in loginByCodeReplyData.
                            getHttpServiceViewModel().loginByCode(
                                    etMobilePhone.getText().toString(),
                                    etMobilePhoneTwo.getText().toString(),
                                    AppUtils.getMetaDataStringValue(WeChatLoginActivity.this, "UMENG_CHANNEL"),
                                    TextTool.getInvitationPassword(ClipboardUtils.getText(WeChatLoginActivity.this)));
                        } else if (backgroundText.getText().toString().equals("密码登录")) {
                            // Only the digest that MessageDigestUtils produces with "MD5" is
                            // passed, not the typed password. The agreement flag is recorded as
                            // soon as the request is made, before any reply.
                            getHttpServiceViewModel().loginByPassword(etMobilePhone.getText().toString(), MessageDigestUtils.hash("MD5", etPassword.getText().toString()));
                            UserPreferences.setUserAgreedProtocolAndPrivacy(WeChatLoginActivity.this, true);
                        }
                    }
                } else {
                    new ToastView(WeChatLoginActivity.this, "请先仔细阅读并同意\\n《用户协议》及《隐私政策》");

                    if (state == 0) {
                        smsLogin.setBackground(getResources().getDrawable(
                                R.drawable.sms_login_back_check
                        ));
                    }
                }
            }
        });

        // SMS code button: an empty phone and a phone not exactly 11 characters get different
        // messages. Only an 11-character phone triggers a request.
        ctvReget.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (etMobilePhone.getText().toString().length() == 0) {
                    TipToast.show("手机号码不能为空");
                } else if (etMobilePhone.getText().toString().length() != 11) {
                    TipToast.show("手机号码格式不正确");
                } else {
                    // The current LiveData value is captured before the request because a new
                    // observer immediately receives the value already held. The reference check in
                    // onChanged skips that re-delivered value and reacts only to a new reply.
                    // Removing earlier observers first keeps repeated taps from stacking
                    // observers.
                    final DypnsAuthSdkInfoData previous = getHttpServiceViewModel().getSendMessage.getValue();
                    getHttpServiceViewModel().getSendMessage.removeObservers(WeChatLoginActivity.this);
                    getHttpServiceViewModel().getSendMessage(etMobilePhone.getText().toString(), "login");
                    getHttpServiceViewModel().getSendMessage.observe(WeChatLoginActivity.this, new Observer<DypnsAuthSdkInfoData>() {
                        @Override
                        public void onChanged(DypnsAuthSdkInfoData dypnsAuthSdkInfoData) {
                            // A null reply or the same object as before changes nothing. A new
                            // reply confirms the send, records agreement and starts the countdown.
                            if (dypnsAuthSdkInfoData != null && dypnsAuthSdkInfoData != previous) {

                                TipToast.show(getString(R.string.verification_code_sent));
                                UserPreferences.setUserAgreedProtocolAndPrivacy(WeChatLoginActivity.this, true);
                                // 60-second countdown: the button is disabled at the start, shows
                                // "重新获取(n)" with the seconds left on each tick, and is re-enabled
                                // with its plain label at the end.
                                ctvReget.start(60L, new CountdownTextView.CountdownCallback() {
                                    @Override
                                    public void onStart() {
                                        ctvReget.setEnabled(false);
                                    }

                                    @Override
                                    public void onTick(long secondsLeft) {
                                        ctvReget.setText(String.format("重新获取(%d)", secondsLeft));
                                        ctvReget.setTextColor(getResources().getColor(
                                                R.color.send_sms_textcolor
                                        ));
                                    }

                                    @Override
                                    public void onFinish() {
                                        ctvReget.setEnabled(true);
                                        ctvReget.setText("重新获取");
                                        ctvReget.setTextColor(getResources().getColor(
                                                R.color.not_send_sms_color
                                        ));
                                    }
                                });


                            }

                        }
                    });


                }


            }
        });

    }

    /**
     * Attaches the more-login and WeChat handlers. One PlatformActionListener is created here and
     * shared by WeChat logins; the QQ option builds its own listener.
     */
    private void initViewListeners() {

        PlatformActionListener listener = createPlatformActionListener();
        more_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickUtil.canClick() returns false, the tap is dropped.
                if (!ClickUtil.canClick()) {
//                    不做任何操作
                } else {
                    // With agreement given, a bottom dialog offers phone, password and QQ login.
                    // Without it, popdata shows the agreement hint instead.
                    if (agreeProtocolAndPrivacyLayout.isAgreed()) {
                        final Dialog dialog = new Dialog(WeChatLoginActivity.this, R.style.Theme_Light_Dialog);
                        LayoutInflater inflater = LayoutInflater.from(WeChatLoginActivity.this);
                        View dialogView = inflater.inflate(R.layout.more_login_dialog_layout, null);
                        // Window attributes are read here and written back with setAttributes
                        // after width and height change. Together with bottom gravity and zero
                        // decor padding, the dialog spans the full screen width at the bottom.
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
//                        关闭
                        TextView cancel = dialogView.findViewById(R.id.cancel);
                        LinearLayout phone_login = dialogView.findViewById(R.id.phone_login);
                        LinearLayout pwd_login = dialogView.findViewById(R.id.pwd_login);
                        LinearLayout qq_login = dialogView.findViewById(R.id.qq_login);
                        window.setGravity(Gravity.BOTTOM);
                        window.setWindowAnimations(R.style.dialogStyle);  //添加动画
                        View decorView = dialog.getWindow().getDecorView();
                        decorView.setPadding(0, 0, 0, 0);
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(lp);
                        dialog.setContentView(dialogView);
                        qq_login.setAlpha((float) 0.9);
                        phone_login.setAlpha((float) 0.9);
                        pwd_login.setAlpha((float) 0.9);
                        dialog.show();
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                        // Phone and password options close the dialog and open the separate
                        // LoginByCode2Activity and LoginByPassword2Activity screens.
                        phone_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                            点击事件
                                dialog.dismiss();
                                Intent intent = new Intent(WeChatLoginActivity.this, LoginByCode2Activity.class);
                                startActivity(intent);
                            }
                        });
                        pwd_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                            点击事件
                                dialog.dismiss();
                                Intent intent = new Intent(WeChatLoginActivity.this, LoginByPassword2Activity.class);
                                startActivity(intent);
                            }
                        });
                        // QQ option: closes the dialog and starts QQ login through loginViaQQ,
                        // which checks that QQ is installed. The reply comes back through
                        // loginByQQReplyData.
                        qq_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                            安装过 直接登录
                                dialog.dismiss();
                                PlatformActionListener listener = createPlatformActionListener();
                                loginViaQQ(WeChatLoginActivity.this, listener);
                            }
                        });

                    } else {
                        popdata();

                    }
                }

            }
        });

        // WeChat button: needs agreement and an installed WeChat package. It then starts the login
        // and switches the button to a loading state, and onResume switches it back.
        wechat_login.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (agreeProtocolAndPrivacyLayout.isAgreed()) {
                    // The package scan here comes first; loginViaWeChat then runs its own
                    // QQWeChatHelper check before starting the platform login.
                    boolean weixinAvilible = isWeixinAvilible(WeChatLoginActivity.this);
                    if (weixinAvilible) {
                        loginViaWeChat(v.getContext(), listener);
                        wechat_text.setText("登录中");
                        wechatlogo.setVisibility(View.GONE);
                        progress_wechat.setVisibility(View.VISIBLE);

                    } else {
                        Toast.makeText(WeChatLoginActivity.this, "未安装微信", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Same consent toast as the submit button. The submit drawable stays active
                    // when the form is ready.
                    new ToastView(WeChatLoginActivity.this, "请先仔细阅读并同意\\n《用户协议》及《隐私政策》");
                    if (state == 0) {
                        smsLogin.setBackground(getResources().getDrawable(
                                R.drawable.sms_login_back_check
                        ));
                    }
                }
            }
        });
    }


    /**
     * Shows the agreement hint above the agreement layout and makes its text blink. showAsDropDown
     * anchors at the layout's bottom-left with x offset -18 and y offset -3h + h/2. For h = 40
     * that is -120 + 20 = -100, which places the popup 60 px above the layout's top.
     */
    private void popdata() {
        // Looked up again on each call from the shared contentView.
        read_agreement = contentView.findViewById(R.id.read_agreement);

        mPopWindow1.setContentView(contentView);
        // With focus turned off, the window behind keeps focus while the hint shows.
        mPopWindow1.setFocusable(false);
        mPopWindow1.showAsDropDown(
                agreeProtocolAndPrivacyLayout, -18, 0 - agreeProtocolAndPrivacyLayout.getHeight() * 3 + agreeProtocolAndPrivacyLayout.getHeight() / 2
        );

        // Four nested 100 ms delays make the hint blink twice: alpha 0.3 at 100 ms, 1 at 200 ms,
        // 0.3 at 300 ms and 1 again at 400 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {


                read_agreement.setAlpha((float) 0.3);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        read_agreement.setAlpha(1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                read_agreement.setAlpha((float) 0.3);
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        read_agreement.setAlpha(1);
                                    }
                                }, 100);

                            }
                        }, 100);
                    }
                }, 100);


            }
        }, 100);

    }

    /**
     * Registers six lifecycle-bound observers, one per login reply type. Each stores the session
     * values and then routes the user by the inviter and phone binding flags.
     */
    private void observeReplyData() {
//        密码登录
        getHttpServiceViewModel().loginByPasswordReplyData.observe(this, new Observer<LoginByPasswordData>() {
            @Override
            public void onChanged(LoginByPasswordData loginByPasswordReplyData) {
                // Only this password reply path checks for a null reply before reading it.
                if (loginByPasswordReplyData != null) {
                    String alias = loginByPasswordReplyData.getAlias();
                    // The alias is given to MobPush and also persisted, so later screens can read
                    // it from UserPreferences.
                    MobPush.setAlias(alias);
                    UserPreferences.setMobPushAlias(WeChatLoginActivity.this, alias);

                    String token = loginByPasswordReplyData.getToken();
                    UserPreferences.setToken(WeChatLoginActivity.this, token);

                    boolean shouldShowPopup = loginByPasswordReplyData.shouldShowPopup();
                    UserPreferences.setShouldShowMessagePopup(WeChatLoginActivity.this, shouldShowPopup);

                    boolean isAuthorized = loginByPasswordReplyData.wasAuthorized();
                    UserPreferences.setAuthorized(WeChatLoginActivity.this, isAuthorized);

                    WebSocketToken webSocketUserToken = loginByPasswordReplyData.getWebSocketToken();
                    UserPreferences.setWebSocketUserToken(WeChatLoginActivity.this, webSocketUserToken);

                    boolean isInviterBound = loginByPasswordReplyData.isInviterBound();
                    // With an inviter bound, member information is requested with the new token
                    // instead of opening MainActivity directly.
                    if (isInviterBound) {
                        // 已绑定邀请人，获取用户资料信息并进入应用首页
                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        // 未绑定邀请人，进入应用首页
                        MainActivity.start(WeChatLoginActivity.this);
                    }
                }

            }
        });
//        手机号登录
        getHttpServiceViewModel().loginByCodeReplyData.observe(this, new Observer<LoginByCodeData>() {
            @Override
            public void onChanged(LoginByCodeData loginByCodeReplyData) {
                // Stores the same values as the password path: popup flag, alias, token,
                // authorization and WebSocket token. The routing on the inviter flag is also the
                // same.
                boolean shouldShowPopup = loginByCodeReplyData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(WeChatLoginActivity.this, shouldShowPopup);
                String alias = loginByCodeReplyData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(WeChatLoginActivity.this, alias);
                String token = loginByCodeReplyData.getToken();
                UserPreferences.setToken(WeChatLoginActivity.this, token);
                boolean isAuthorized = loginByCodeReplyData.wasAuthorized();
                UserPreferences.setAuthorized(WeChatLoginActivity.this, isAuthorized);
                WebSocketToken webSocketUserToken = loginByCodeReplyData.getWebSocketToken();
                UserPreferences.setWebSocketUserToken(WeChatLoginActivity.this, webSocketUserToken);
                boolean isInviterBound = loginByCodeReplyData.isInviterBound();
                if (isInviterBound) {
                    // 已绑定邀请人，获取用户资料信息并进入应用首页
                    getHttpServiceViewModel().getMemberInformation(token);
                } else {
                    // 未绑定邀请人，进入应用首页
                    MainActivity.start(WeChatLoginActivity.this);
                }

            }
        });
//        绑定手机号
        getHttpServiceViewModel().mobileNumberBindingReplyData.observe(this, new Observer<MobileNumberBindingData>() {
            @Override
            public void onChanged(MobileNumberBindingData mobileNumberBindingReplyData) {
                // The phone binding reply stores alias, token, popup flag and authorization, but
                // no WebSocket token. It then routes on the inviter flag like the other
                // phone-based replies.
                String alias = mobileNumberBindingReplyData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(WeChatLoginActivity.this, alias);

                String token = mobileNumberBindingReplyData.getToken();
                UserPreferences.setToken(WeChatLoginActivity.this, token);

                boolean shouldShowPopup = mobileNumberBindingReplyData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(WeChatLoginActivity.this, shouldShowPopup);

                boolean isAuthorized = mobileNumberBindingReplyData.wasAuthorized();
                UserPreferences.setAuthorized(WeChatLoginActivity.this, isAuthorized);

                boolean isInviterBound = mobileNumberBindingReplyData.isInviterBound();
                if (isInviterBound) {
                    // 已绑定邀请人，获取用户资料信息并进入应用首页
                    getHttpServiceViewModel().getMemberInformation(token);
                } else {
                    // 未绑定邀请人，进入应用首页
                    MainActivity.start(WeChatLoginActivity.this);
                }

            }
        });
//        微信登录
        getHttpServiceViewModel().loginByWeChatReplyData.observe(this, new Observer<LoginByWeChatData>() {
            @Override
            public void onChanged(LoginByWeChatData loginByWeChatData) {
                // The WeChat reply stores token, popup flag, authorization and WebSocket token
                // first. The push alias is set only when both phone and inviter are bound.
                String token = loginByWeChatData.getToken();
                UserPreferences.setToken(WeChatLoginActivity.this, token);

                boolean shouldShowPopup = loginByWeChatData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(WeChatLoginActivity.this, shouldShowPopup);

                boolean isAuthorized = loginByWeChatData.wasAuthorized();
                UserPreferences.setAuthorized(WeChatLoginActivity.this, isAuthorized);

                WebSocketToken webSocketUserToken = loginByWeChatData.getWebSocketToken();
                UserPreferences.setWebSocketUserToken(WeChatLoginActivity.this, webSocketUserToken);

                boolean isInviterBound = loginByWeChatData.isInviterBound();
                boolean isMobileBound = loginByWeChatData.wasMobileBound();
                // Without a bound phone, token and alias go to BindMobileActivity as the extras
                // "LoginToken" and "Alias". This screen stays open underneath.
                if (isMobileBound) {
                    if (isInviterBound) {
                        // 已绑定手机号和邀请人，获取用户资料信息并进入应用首页
                        String alias = loginByWeChatData.getAlias();
                        MobPush.setAlias(alias);
                        UserPreferences.setMobPushAlias(WeChatLoginActivity.this, alias);
                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        // 未绑定邀请人，进入应用首页
                        MainActivity.start(WeChatLoginActivity.this);
                    }
                } else {
                    // 未绑定手机号，显示绑定手机号页面
                    Intent intent = new Intent(WeChatLoginActivity.this, BindMobileActivity.class);
                    intent.putExtra("LoginToken", token);
                    intent.putExtra("Alias", loginByWeChatData.getAlias());
                    startActivity(intent);
                }
            }
        });
//        QQ登录

        getHttpServiceViewModel().loginByQQReplyData.observe(this, new Observer<LoginByQQData>() {
            @Override
            public void onChanged(LoginByQQData loginByQQData) {
                // The QQ reply follows the WeChat reply step for step: common values first, alias
                // only when phone and inviter are bound, BindMobileActivity when the phone is
                // unbound.
                String token = loginByQQData.getToken();
                UserPreferences.setToken(WeChatLoginActivity.this, token);

                boolean shouldShowPopup = loginByQQData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(WeChatLoginActivity.this, shouldShowPopup);

                boolean isAuthorized = loginByQQData.wasAuthorized();
                UserPreferences.setAuthorized(WeChatLoginActivity.this, isAuthorized);

                WebSocketToken webSocketUserToken = loginByQQData.getWebSocketToken();
                UserPreferences.setWebSocketUserToken(WeChatLoginActivity.this, webSocketUserToken);

                boolean isInviterBound = loginByQQData.isInviterBound();
                boolean isMobileBound = loginByQQData.wasMobileBound();
                if (isMobileBound) {
                    if (isInviterBound) {
                        // 已绑定手机号和邀请人，获取用户资料信息并进入应用首页
                        String alias = loginByQQData.getAlias();
                        MobPush.setAlias(alias);
                        UserPreferences.setMobPushAlias(WeChatLoginActivity.this, alias);
                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        // 未绑定邀请人，进入应用首页
                        MainActivity.start(WeChatLoginActivity.this);
                    }
                } else {
                    // 未绑定手机号，显示绑定手机号页面
                    Intent intent = new Intent(WeChatLoginActivity.this, BindMobileActivity.class);
                    intent.putExtra("LoginToken", token);
                    intent.putExtra("Alias", loginByQQData.getAlias());
                    startActivity(intent);
                }
            }
        });
//            一键登录
        getHttpServiceViewModel().verifyLoginData.observe(this, new Observer<LoginByAliData>() {
            @Override
            public void onChanged(LoginByAliData verifyLoginData) {
                // The one-click login reply uses the same routing: common values first, alias only
                // when both bindings exist, and the bind screen with "LoginToken" and "Alias"
                // otherwise.
                String token = verifyLoginData.getToken();
                UserPreferences.setToken(WeChatLoginActivity.this, token);

                boolean shouldShowPopup = verifyLoginData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(WeChatLoginActivity.this, shouldShowPopup);

                boolean isAuthorized = verifyLoginData.wasAuthorized();
                UserPreferences.setAuthorized(WeChatLoginActivity.this, isAuthorized);

                WebSocketToken webSocketUserToken = verifyLoginData.getWebSocketToken();
                UserPreferences.setWebSocketUserToken(WeChatLoginActivity.this, webSocketUserToken);

                boolean isInviterBound = verifyLoginData.isInviterBound();
                boolean isMobileBound = verifyLoginData.wasMobileBound();
                if (isMobileBound) {
                    if (isInviterBound) {
                        // 已绑定手机号和邀请人，获取用户资料信息并进入应用首页
                        String alias = verifyLoginData.getAlias();
                        MobPush.setAlias(alias);
                        UserPreferences.setMobPushAlias(WeChatLoginActivity.this, alias);
                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        // 未绑定邀请人，进入应用首页
                        MainActivity.start(WeChatLoginActivity.this);
                    }
                } else {
                    // 未绑定手机号，显示绑定手机号页面
                    Intent intent = new Intent(WeChatLoginActivity.this, BindMobileActivity.class);
                    intent.putExtra("LoginToken", token);
                    intent.putExtra("Alias", verifyLoginData.getAlias());
                    startActivity(intent);
                }
            }
        });


    }


    /**
     * Builds the callback for third-party platform login. onComplete treats Wechat.NAME as WeChat
     * and every other platform name as QQ; each branch collects user fields and sends one login
     * request.
     */
    private PlatformActionListener createPlatformActionListener() {

        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> data) {
                if (platform.getName().equals(Wechat.NAME)) {
                    // The value under key "unionid" in the returned map is passed as the first
                    // login argument. Build.MANUFACTURER is passed as platform_version.
                    String openid = (String) data.get("unionid");
                    String headimag = (String) data.get("headimgurl");
                    String nickname = (String) data.get("nickname");
                    String platform_version = Build.MANUFACTURER;
                    // Saves the head image URL in private preferences "wechatdata". commit writes
                    // synchronously before the login request is made.
                    SharedPreferences.Editor editor = getSharedPreferences("wechatdata", Context.MODE_PRIVATE).edit();
                    editor.putString("headimage", headimag);
                    editor.commit();
                    getHttpServiceViewModel().loginByWeChat(openid, headimag, nickname, platform_version);

                }
//            获取QQ登录信息
                else {
                    try {
                        // The QQ unionid is read from the PlatformDb's private field "sp" through
                        // reflection, then looked up in that helper's stored values. A missing or
                        // inaccessible field is logged and no login request is sent; a null helper
                        // throws NullPointerException from requireNonNull, which this catch does
                        // not handle.
                        PlatformDb platformDb = platform.getDb();
                        Class<?> aClass = platformDb.getClass();
                        Field field = aClass.getDeclaredField("sp"); // 获取指定属性，不是公有属性也可以获取。
                        field.setAccessible(true); // 设置访问权限，不是公有属性也可以获取
                        SharePrefrenceHelper sp = (SharePrefrenceHelper) field.get(platformDb); // 获取属性对象值
//                        获取unionid
                        String unionid = (String) Objects.requireNonNull(sp).getAll().get("unionid");
//                        获取头像
                        String userIcon = platformDb.getUserIcon();
//                        获取昵称
                        String userName = platformDb.getUserName();
                        String platform_version = Build.MANUFACTURER;
                        getHttpServiceViewModel().loginByQQ(unionid, userName, userIcon, platform_version);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        LogUtils.e(TAG, null, e);
                    }

                }

            }

            // Errors and cancels are only logged. The WeChat button keeps its loading look until
            // onResume resets it.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e(TAG, "onError(Platform, int, Throwable) called", throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.d(TAG, "onCancel(Platform, int) called");
            }
        };

        return listener;
    }

    /**
     * Starts WeChat login through ThirdPlatformUtils only when QQWeChatHelper reports WeChat
     * installed; otherwise it shows the wechat_not_installed message.
     */
    private void loginViaWeChat(Context context, PlatformActionListener listener) {
        if (QQWeChatHelper.isWeChatInstalled(context)) {
            ThirdPlatformUtils.loginViaThirdPlatform(Wechat.NAME, listener);
        } else {
            TipToast.show(getString(R.string.wechat_not_installed));
        }
    }

    /**
     * Starts QQ login through ThirdPlatformUtils only when QQWeChatHelper reports QQ installed;
     * otherwise it shows the qq_not_installed message.
     */
    private void loginViaQQ(Context context, PlatformActionListener listener) {
        if (QQWeChatHelper.isQQInstalled(context)) {
            ThirdPlatformUtils.loginViaThirdPlatform(QQ.NAME, listener);
        } else {
            TipToast.show(getString(R.string.qq_not_installed));
        }
    }

    /**
     * Adds a hide for each fragment that is non-null to the given transaction. The caller commits
     * it.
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
     * Starts this screen from any Context without extras.
     */
    public static void startWeChatActivity(Context context) {
        Intent intent = new Intent(context, WeChatLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 3000 ms of the hint. For example, a press at 10000
        // ms shows the hint; a press at 11500 ms is 1500 ms later and exits, while one at 14000 ms
        // is 4000 ms later and shows the hint again.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressedTime>3000){
            TipToast.show("再次点击返回键退出应用");
            lastBackPressedTime = currentTime;
        }else{
            TipToast.close();
            // The application object handles exiting, after the hint toast is closed.
            ShopCommanderApplication application= (ShopCommanderApplication)getApplication();
            application.exit();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the idle WeChat button whenever the screen returns, including after the WeChat
        // app hands control back.
        wechat_text.setText("微信登录");
        wechatlogo.setVisibility(View.VISIBLE);
        progress_wechat.setVisibility(View.GONE);
        // Recomputes the submit drawable from the field contents with the same rules as the
        // agreement listener. state itself is left as the watchers set it.
        if (backgroundText.getText().toString().equals("手机号登录")) {

            if (Objects.requireNonNull(etMobilePhone.getText()).toString().length() == 11 && etMobilePhoneTwo.getText().toString().length() == 4) {

                smsLogin.setBackground(getResources().getDrawable(
                        R.drawable.sms_login_back_check
                ));
            } else {
                smsLogin.setBackground(getResources().getDrawable(
                        R.drawable.sms_login_back_check_not
                ));
            }
        } else if (backgroundText.getText().toString().equals("密码登录")) {

            if (etMobilePhone.getText().toString().length() == 11 && etPassword.getText().toString().length() != 0) {
                smsLogin.setBackground(getResources().getDrawable(
                        R.drawable.sms_login_back_check
                ));
            } else {
                smsLogin.setBackground(getResources().getDrawable(
                        R.drawable.sms_login_back_check_not
                ));
            }

        }

    }

    //检测微信是否安装
    public static boolean isWeixinAvilible(Context context) {
        // Walks every entry from getInstalledPackages(0) and returns true at the first exact match
        // of "com.tencent.mm". A null list or no match gives false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /***
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same scan as isWeixinAvilible, but it matches either of two QQ package names and ignores
        // case.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

}
