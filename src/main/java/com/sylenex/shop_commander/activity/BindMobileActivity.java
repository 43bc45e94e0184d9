/*
 * Screen where the user binds a mobile number. The user types an 11-character number, requests a
 * code through the countdown view, types a 4-character code, then taps the bind area, which sends
 * number, code and the UMENG_CHANNEL meta-data value through the shared HTTP view model. Replies
 * come back through three LiveData streams observed in observeReplyData. A successful verification
 * stores the token and fetches member information, which BaseActivity's observer turns into
 * navigation and, on first login, a broadcast that closes this screen through onUserLoggedIn.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.DypnsAuthSdkInfoData;
import com.sylenex.shop_commander.reply.MobileNumberBindingData;
import com.sylenex.shop_commander.widget.BlankCloseBar;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.MobilePhoneEditText;
import com.sylenex.utils.AppUtils;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;

import java.util.Objects;

public class BindMobileActivity extends BaseActivity {

    public static final String CONTEXT_NAME = "BindMobileActivity";
    private static final int SERVICE_TYPE_AUTH = 1;
    private static final int SERVICE_TYPE_LOGIN = 2;

    private BlankCloseBar blankCloseBar;
    private MobilePhoneEditText etMobilePhone;
    private FrameLayout flClear;
    private CheckedTextView ctvUnderline;
    private TextView tvGetSmsCode;
    private CountdownTextView ctvReget;

    private String token;
    private String loginToken;
    private String alias;
    private String authSdkInfo;
    RelativeLayout tvGetSms_Rela;
    private EditText etMobilePhoneTwo;
    /**
     * state1 is 1 when the number field holds exactly 11 characters and state2 is 1 when the code
     * field holds exactly 4; num is set to 1 once a code has been requested.
     */
    int num = 0;
    int state1 = 0;
    int state2 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        Intent intent = getIntent();
        // Both extras are absent when the screen is opened through start, which adds no extras, so
        // these fields are then null.
        loginToken = intent.getStringExtra("LoginToken");
        alias = intent.getStringExtra("Alias");
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
    }

    @Override
    protected void onUserLoggedIn() {
        super.onUserLoggedIn();
        finish();
    }

    private void findViews() {
        blankCloseBar = findViewById(R.id.blankCloseBar);
        etMobilePhone = findViewById(R.id.etMobilePhone);
        flClear = findViewById(R.id.flClear);
        ctvUnderline = findViewById(R.id.ctvUnderline);
        tvGetSmsCode = findViewById(R.id.tvGetSmsCode);
        tvGetSms_Rela = findViewById(R.id.tvGetSms_Rela);
        ctvReget = findViewById(R.id.ctvReget);
        etMobilePhoneTwo = findViewById(R.id.etMobilePhone_two);
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViews() {
        blankCloseBar.setActivity(this);
    }

    private void initViewListeners() {
        etMobilePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ctvUnderline.setChecked(hasFocus);
            }
        });
        etMobilePhone.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // The clear button appears only while the number field has text.
                if (s.isEmpty()) {
                    flClear.setVisibility(View.GONE);
                } else {
                    flClear.setVisibility(View.VISIBLE);
                }
                if (s.length() == 11) {
                    state1 = 1;
                } else {
                    state1 = 0;
                }
                // The bind area looks pressed only when both fields have their expected lengths.
                // For example, 11 digits with a 3-character code leaves state2 at 0, so the area
                // stays unpressed. The check is repeated in both watchers because either field can
                // change last.
                if (state1 == 1 && state2 == 1) {
                    tvGetSms_Rela.setPressed(true);
                } else {
                    tvGetSms_Rela.setPressed(false);
                }
            }
        });
        etMobilePhoneTwo.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String s) {
                if (s.length() == 4) {
                    state2 = 1;
                } else {
                    state2 = 0;
                }
                if (state1 == 1 && state2 == 1) {
                    tvGetSms_Rela.setPressed(true);
                } else {
                    tvGetSms_Rela.setPressed(false);
                }
            }
        });
        flClear.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // Clearing the text also runs the watcher above, which resets state1 to 0.
                etMobilePhone.setText("");
                tvGetSms_Rela.setPressed(false);
            }
        });
        tvGetSms_Rela.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                String mobiletel = etMobilePhone.getText().toString();
                String smsCode = etMobilePhoneTwo.getText().toString();
                // The channel value comes from the manifest meta-data key UMENG_CHANNEL and is
                // sent along with the number and code.
                String channelCode = AppUtils.getMetaDataStringValue(BindMobileActivity.this, "UMENG_CHANNEL");
                getHttpServiceViewModel().bindMobileNumber(mobiletel, smsCode, channelCode);
            }
        });

        ctvReget.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // A code is requested only when the number has exactly 11 characters; otherwise
                // the tap does nothing.
                if (etMobilePhone.getText().length() == 11) {
                    // The "bindPhone" type is sent with the code request and reused when the
                    // verify observer asks for a new code.
                    getHttpServiceViewModel().getSendMessage(etMobilePhone.getText().toString(), "bindPhone");
                    num = 1;
                    // Stored as agreed to the protocol and privacy terms when a code is requested.
                    UserPreferences.setUserAgreedProtocolAndPrivacy(BindMobileActivity.this, true);
                    // Starts a 60 countdown. The view is disabled while it runs and re-enabled
                    // with its original label and colour when it finishes.
                    ctvReget.start(60L, new CountdownTextView.CountdownCallback() {
                        @Override
                        public void onStart() {
                            ctvReget.setEnabled(false);
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The tick value is placed directly into the label's number.
                            ctvReget.setText(String.format("重新获取(%d)", millisUntilFinished));
                            ctvReget.setTextColor(getResources().getColor(R.color.send_sms_textcolor));
                        }

                        @Override
                        public void onFinish() {
                            ctvReget.setEnabled(true);
                            ctvReget.setText("重新获取");
                            ctvReget.setTextColor(getResources().getColor(R.color.not_send_sms_color));
                        }
                    });
                }
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().mobileNumberBindingReplyData.observe(this, new Observer<MobileNumberBindingData>() {
            @Override
            public void onChanged(@Nullable MobileNumberBindingData mobileNumberBindingData) {
                // Stores the push alias, token, popup flag and authorization flag from the reply
                // in preferences before opening the main screen.
                String alias = mobileNumberBindingData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(BindMobileActivity.this, alias);
                String token = mobileNumberBindingData.getToken();
                UserPreferences.setToken(BindMobileActivity.this, token);
                boolean shouldShowPopup = mobileNumberBindingData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(BindMobileActivity.this, shouldShowPopup);
                boolean authorized = mobileNumberBindingData.wasAuthorized();
                UserPreferences.setAuthorized(BindMobileActivity.this, authorized);
                MainActivity.start(BindMobileActivity.this);
            }
        });
        getHttpServiceViewModel().getSendMessage.observe(this, new Observer<DypnsAuthSdkInfoData>() {
            @Override
            public void onChanged(@Nullable DypnsAuthSdkInfoData dypnsAuthSdkInfoData) {
                TipToast.show(getString(R.string.verification_code_sent));
            }
        });
        getHttpServiceViewModel().verifyBindPhone.observe(this, new Observer<MobileNumberBindingData>() {
            @Override
            public void onChanged(MobileNumberBindingData forgetData) {
                // A non-null reply saves its token and requests member information with it, which
                // BaseActivity's observer handles. A null reply requests another code for the
                // number currently entered.
                if (forgetData != null) {
                    Toast.makeText(BindMobileActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    UserPreferences.setToken(BindMobileActivity.this, forgetData.getToken());
                    getHttpServiceViewModel().getMemberInformation(forgetData.getToken());
                } else {
                    getHttpServiceViewModel().getSendMessage(etMobilePhone.getText().toString(), "bindPhone");
                    Objects.requireNonNull(etMobilePhone.getText()).toString();
                }
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bind button's label is set on every resume, not only when the screen is created.
        tvGetSmsCode.setText("立即绑定");
    }
}
