/*
 * An Activity offering SMS-code login by mobile number and QQ login, both gated on the
 * protocol-and-privacy agreement checkbox. An 11-character number enables the SMS button, which
 * opens the code-entry screen. The QQ button starts a third-party authorization whose callback
 * sends the union id, nickname and avatar to the shared HTTP view model. Each reply observed from
 * that view model stores the token and related flags in user preferences. The reply then leads to
 * fetching member information, opening the main screen, or binding a mobile number.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.BaseActivity;
import com.sylenex.shop_commander.activity.BindMobileActivity;
import com.sylenex.shop_commander.activity.EnterSmsCodeActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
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
import java.util.Objects;

public class LoginByCode2Fragment extends BaseActivity implements CommonLogin {
    private static final String TAG = LoginByCode2Fragment.class.getName();
    public static final String TAG_LOGIN_BY_CODE_FRAGMENT = "LoginByCodeFragmentTag";

    private MobilePhoneEditText etMobilePhone;
    private CheckedTextView ctvUnderline;
    private TextView tvGetSmsCode, tvSwitchToPasswordLogin;
    private AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout;
    ImageView ivQQLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_by_code_2);
        findViews();
        initViews();
        initViewListeners();
        // Observers use this Activity as their lifecycle owner, so replies are delivered only
        // while it is alive and are dropped after it is destroyed.
        observeReplyData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping the static reference lets the next getInstance call create a new object.
        instance = null;
    }

    @Override
    public boolean isUserAgreedToProtocolAndPrivacy() {
        // Answers CommonLogin from the checked state of the agreement layout.
        return agreeProtocolAndPrivacyLayout.isAgreed();
    }

    @Override
    public void showAgreementTip() {
        agreeProtocolAndPrivacyLayout.showTip();
    }

    private void findViews() {
        etMobilePhone = findViewById(R.id.etMobilePhone);
        ctvUnderline = findViewById(R.id.ctvUnderline);
        tvGetSmsCode = findViewById(R.id.tvGetSmsCode);
        tvSwitchToPasswordLogin = findViewById(R.id.tvSwitchToPasswordLogin);
        agreeProtocolAndPrivacyLayout = findViewById(R.id.agreeProtocolAndPrivacyLayout);
        ivQQLogin = findViewById(R.id.ivQQLogin);
        // The checkbox starts from the boolean stored under "checkbox" in the "checkbox_data"
        // preferences file, and stays unchecked when nothing has been stored.
        SharedPreferences checkbox_data = getSharedPreferences("checkbox_data", MODE_PRIVATE);
        boolean checkbox = checkbox_data.getBoolean("checkbox",false);
        CheckBox cbAgree = agreeProtocolAndPrivacyLayout.findViewById(R.id.cbAgree);
        cbAgree.setChecked(checkbox);
        ivQQLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ login starts only once the agreement is checked. Otherwise a toast asks the
                // user to check it and nothing else happens.
                if (agreeProtocolAndPrivacyLayout.isAgreed()) {
                    PlatformActionListener listener = createPlatformActionListener();
                    loginViaQQ(v.getContext(), listener);
                }else{
                    Toast.makeText(LoginByCode2Fragment.this, "请先勾选以表示你同意《青禾用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initViews() {

    }

    private void initViewListeners() {
        etMobilePhone.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String editable) {
                // Only the length is checked: exactly 11 characters enables the button, while 10
                // or 12 leaves it disabled.
                if (editable.length() == 11) {
                    tvGetSmsCode.setEnabled(true);
                } else {
                    tvGetSmsCode.setEnabled(false);
                }
            }
        });

        etMobilePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline is drawn in its checked state while the phone field has focus.
                ctvUnderline.setChecked(hasFocus);
            }
        });

        tvGetSmsCode.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (agreeProtocolAndPrivacyLayout.isAgreed()) {
                    // The number is passed on as the field text was typed, and the string
                    // "LoginActivity" goes along as the third argument.
                    EnterSmsCodeActivity.start(
                            LoginByCode2Fragment.this,
                            Objects.requireNonNull(etMobilePhone.getText()).toString(),
                            "LoginActivity");

                    // The agreement is stored only after the code screen is launched, and only on
                    // this SMS path. The QQ path never stores it.
                    UserPreferences.setUserAgreedProtocolAndPrivacy(LoginByCode2Fragment.this, true);
                } else {
                    Toast.makeText(LoginByCode2Fragment.this, "请先勾选以表示你同意《青禾用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvSwitchToPasswordLogin.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
            }
        });

    }

    public static LoginByCode2Fragment getInstance() {
        // Created lazily on first call, without locking, and reused until onDestroy clears it.
        if (instance == null) {
            instance = new LoginByCode2Fragment();
        }
        return instance;
    }

    private static LoginByCode2Fragment instance;

    private void loginViaQQ(Context context, PlatformActionListener listener) {
        // When QQ is not installed, only a toast is shown and no authorization starts.
        if (QQWeChatHelper.isQQInstalled(context)) {
            ThirdPlatformUtils.loginViaThirdPlatform(QQ.NAME, listener);
        } else {
            TipToast.show(getString(R.string.qq_not_installed));
        }
    }
    private PlatformActionListener createPlatformActionListener() {
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // WeChat results carry unionid, headimgurl and nickname in the result map. Any
                // other platform takes the else branch, which on this screen means QQ, the only
                // platform started with this listener.
                if (platform.getName().equals(Wechat.NAME)) {
                    String unionID = (String) res.get("unionid");
                    String avatarUrl = (String) res.get("headimgurl");
                    String nickName = (String) res.get("nickname");
                    // Build.MANUFACTURER is sent as the last argument of both login calls.
                    getHttpServiceViewModel().loginByWeChat(unionID, avatarUrl, nickName, android.os.Build.MANUFACTURER);
                } else { // 使用指定的私有API获取unionID
                    try {
                        PlatformDb  db = platform.getDb();
                        // The QQ union id is read by reflection from the private field "sp" of the
                        // PlatformDb, cast to SharePrefrenceHelper, and looked up under "unionid".
                        // A missing field or denied access is logged, and no login request is
                        // sent.
                        Field field = db.getClass().getDeclaredField("sp");
                        field.setAccessible(true);
                        Object obj = field.get(db);
                        SharePrefrenceHelper sharePrefrenceHelper = (SharePrefrenceHelper) obj;
                        String unionID = (String) Objects.requireNonNull(sharePrefrenceHelper).getAll().get("unionid");
                        String avatarUrl = db.getUserIcon();
                        String nickName = db.getUserName();
                        // The argument order differs from the WeChat call: here the nickname comes
                        // before the avatar URL.
                        getHttpServiceViewModel().loginByQQ(unionID, nickName, avatarUrl, android.os.Build.MANUFACTURER);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        LogUtils.e(TAG, null, e);
                    }
                }
            }
            @Override
            public void onError(Platform platform, int action, Throwable t) {
                LogUtils.e(TAG, "onError(Platform, int, Throwable) called", t);
                // The error is logged with its throwable, and the throwable's message is shown to
                // the user.
                TipToast.show(t.getMessage());
            }
            @Override
            public void onCancel(Platform platform, int action) {
                // A cancelled authorization is only logged, and the screen stays as it is.
                LogUtils.d(TAG, "onCancel(Platform, int) called");
            }
        };
    }

    private void observeReplyData() {
        getHttpServiceViewModel().loginByPasswordReplyData.observe(this, new Observer<LoginByPasswordData>() {
            @Override
            public void onChanged(LoginByPasswordData loginByPasswordData) {
                // On every password-login reply, the alias is registered with MobPush and stored
                // before the token is saved.
                String alias = loginByPasswordData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(LoginByCode2Fragment.this, alias);
                String token = loginByPasswordData.getToken();
                UserPreferences.setToken(LoginByCode2Fragment.this, token);
                UserPreferences.setShouldShowMessagePopup(LoginByCode2Fragment.this, loginByPasswordData.shouldShowPopup());
                UserPreferences.setAuthorized(LoginByCode2Fragment.this, loginByPasswordData.wasAuthorized());
                UserPreferences.setWebSocketUserToken(LoginByCode2Fragment.this, loginByPasswordData.getWebSocketToken());
                boolean isInviterBound = loginByPasswordData.isInviterBound();

                // With an inviter bound, the next step waits on the member-information request
                // made with the new token. Without one, the main screen opens straight away.
                if (isInviterBound) {
                    getHttpServiceViewModel().getMemberInformation(token);
                } else {
                    MainActivity.start(LoginByCode2Fragment.this);
                }
            }
        });

        getHttpServiceViewModel().loginByQQReplyData.observe(this, new Observer<LoginByQQData>() {
            @Override
            public void onChanged(LoginByQQData data) {
                String token = data.getToken();
                UserPreferences.setToken(LoginByCode2Fragment.this, token);
                UserPreferences.setShouldShowMessagePopup(LoginByCode2Fragment.this, data.shouldShowPopup());
                UserPreferences.setAuthorized(LoginByCode2Fragment.this, data.wasAuthorized());
                UserPreferences.setWebSocketUserToken(LoginByCode2Fragment.this, data.getWebSocketToken());
                boolean isInviterBound = data.isInviterBound();
                boolean isMobileBound = data.wasMobileBound();
                // A reply without a bound mobile always goes to the bind-mobile screen, whatever
                // the inviter flag says. A bound mobile with a bound inviter fetches member
                // information, and a bound mobile without an inviter opens the main screen. For
                // example, isMobileBound false with isInviterBound true still leads to
                // BindMobileActivity.
                if (isMobileBound) {
                    if (isInviterBound) {
                        // Unlike the password path, the push alias is set here only when both the
                        // mobile and the inviter are bound.
                        String alias = data.getAlias();
                        MobPush.setAlias(alias);
                        UserPreferences.setMobPushAlias(LoginByCode2Fragment.this, alias);
                        getHttpServiceViewModel().getMemberInformation(token);
                    } else {
                        MainActivity.start(LoginByCode2Fragment.this);
                    }
                } else {
                    BindMobileActivity.start(LoginByCode2Fragment.this);
                }
            }
        });
    }
}
