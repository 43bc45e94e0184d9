/*
 * Second step of a password reset: it reads the mobile number and the code key from the intent,
 * then collects a new password twice. The pressed look of the confirm button follows the two
 * fields' lengths. A click validates length and equality, MD5-hashes each entry through
 * MessageDigestUtils and calls resetPassword on the view model. The reply stores the push alias,
 * token, popup flag, authorization flag and WebSocket token in UserPreferences and sets the
 * MobPush alias. It then requests member information with the new token and starts MainActivity. A
 * static CompleteResetPasswordFragment is created lazily by getInstance and cleared in onDestroy.
 */
package com.sylenex.shop_commander.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.fragment.CompleteResetPasswordFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.WebSocketToken;
import com.sylenex.shop_commander.reply.PasswordResettingData;
import com.sylenex.utils.MessageDigestUtils;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;

/**
 * Implements the page that completes resetting the password.
 */
public class CompleteResetPasswordActivity extends BaseActivity {

    public static final String TAG_COMPLETE_RESET_PASSWORD_FRAGMENT = "CompleteResetPasswordFragmentTag";

    /**
     * Static, so it is shared across all instances of this activity; it is created on the first
     * getInstance call and reset to null in onDestroy.
     */
    private static CompleteResetPasswordFragment instance;

    private EditText eetPassword;

    private EditText eetConfirmationPassword;

    private TextView tvComplete;

    private String mobile;

    /**
     * Holds the code key from the previous page, which is sent as the last argument of
     * resetPassword.
     */
    private String code;

    private ImageView clearNew1Pwd;

    private ImageView clearNew2Pwd;


    /**
     * Last known length of each password field; each text listener compares its own field's new
     * length against the other's cached value.
     */
    private int pwd1Length;

    private int pwd2Length;

    private ImageView ivEve1;
    private ImageView ivEve2;

    LinearLayout ok_rela;

    ContentLoadingProgressBar progress_bar;

    View pwd1;

    View pwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_complete_reset_password);
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, and these values are passed
        // unchanged to resetPassword.
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");
        findViews();
        initViewListeners();
        observeReplyData();
    }


    /**
     * Event called when the activity is closed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Finds required views by their IDs.
     */
    private void findViews() {
        eetPassword = findViewById(R.id.eetPassword);
        eetConfirmationPassword = findViewById(R.id.eetConfirmationPassword);
        tvComplete = findViewById(R.id.tvComplete);
        ok_rela = findViewById(R.id.ok_rela);
        progress_bar = findViewById(R.id.progress_bar);

        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progress_bar.setVisibility(View.GONE);
        pwd1 = findViewById(R.id.pwd1);
        pwd2 = findViewById(R.id.pwd2);
        clearNew1Pwd = findViewById(R.id.clear_new1_pwd);
        clearNew2Pwd = findViewById(R.id.clear_new2_pwd);
        ivEve1 = findViewById(R.id.ivEye1);
        ivEve2 = findViewById(R.id.ivEye2);

    }


    /**
     * Adds listeners to views.
     */
    private void initViewListeners() {
        TextChangedListener textListener = new TextChangedListener() {
            @Override
            public void afterTextChanged(String password) {
                if (eetPassword.getText().length() >= 6 && eetConfirmationPassword.getText().length() >= 6) {
                    ok_rela.setPressed(true);
                    return;
                }
                ok_rela.setPressed(false);
            }
        };



        eetPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus){
                    pwd1.setBackgroundColor(getResources().getColor(R.color.line_sms_color_true));
                }else {
                    pwd1.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                }
            }
        });

        eetConfirmationPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus){
                    pwd2.setBackgroundColor(getResources().getColor(R.color.line_sms_color_true));
                }else {
                    pwd2.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                }
            }
        });

        eetPassword.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String s) {
                pwd1Length = s.length();
                // The button looks pressed only when both lengths are equal and at least 6. For
                // example, 6 and 5 characters leave it unpressed, and it turns pressed once the
                // second field also reaches 6. Equal length does not mean equal text; the click
                // handler checks that.
                if (pwd1Length == pwd2Length) {
                    if (s != null) {
                        if (pwd1Length >= 6) {
                            ok_rela.setPressed(true);
                        } else {
                            ok_rela.setPressed(false);
                        }
                    }
                } else {
                    ok_rela.setPressed(false);
                }

                // The clear icon is shown, and the eye toggle enabled, only while the field has
                // text.
                if (pwd1Length > 0) {
                    clearNew1Pwd.setVisibility(View.VISIBLE);
                    ivEve1.setEnabled(true);
                } else {
                    clearNew1Pwd.setVisibility(View.GONE);
                    ivEve1.setEnabled(false);
                }
            }
        });

        eetConfirmationPassword.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String s) {
                pwd2Length = s.length();
                if (pwd1Length == pwd2Length) {
                    if (s != null) {
                        if (pwd2Length >= 6) {
                            ok_rela.setPressed(true);
                        } else {
                            ok_rela.setPressed(false);
                        }
                    }
                } else {
                    ok_rela.setPressed(false);
                }

                if (pwd2Length > 0) {
                    clearNew2Pwd.setVisibility(View.VISIBLE);
                    ivEve2.setEnabled(true);
                } else {
                    clearNew2Pwd.setVisibility(View.GONE);
                    ivEve2.setEnabled(false);
                }
            }
        });

        /**
         *  输入密码清空功能
         */
        clearNew1Pwd.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                eetPassword.setText("");
            }
        });

        clearNew2Pwd.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                eetConfirmationPassword.setText("");
            }
        });

        /**
         * 显示密码功能
         */
        ivEve1.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The eye state is read from the view's tag, which must already be set before the
                // first click, because equals is called on it.
                if (ivEve1.getTag().equals(getString(R.string.eye_closed))) {
                    ivEve1.setImageResource(R.mipmap.ic_eye_opened);
                    ivEve1.setTag(getString(R.string.eye_opened));
                    // TYPE_CLASS_TEXT alone shows the characters; adding
                    // TYPE_TEXT_VARIATION_PASSWORD masks them again.
                    eetPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    ivEve1.setImageResource(R.mipmap.ic_eye_closed);
                    ivEve1.setTag(getString(R.string.eye_closed));
                    eetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        ivEve2.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (ivEve2.getTag().equals(getString(R.string.eye_closed))) {
                    ivEve2.setImageResource(R.mipmap.ic_eye_opened);
                    ivEve2.setTag(getString(R.string.eye_opened));
                    eetConfirmationPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    ivEve2.setImageResource(R.mipmap.ic_eye_closed);
                    ivEve2.setTag(getString(R.string.eye_closed));
                    eetConfirmationPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        ok_rela.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // This handler runs whatever the button's pressed look, so all validation happens
                // here. The progress bar is shown first and hidden again on every rejection path.
                progress_bar.setVisibility(View.VISIBLE);
                String password = eetPassword.getText().toString();
                String confirmationPassword = eetConfirmationPassword.getText().toString();
                // Only the first password's length is checked. A shorter confirmation fails the
                // equality test below instead, for example "123456" against "12345".
                if (password.length() < 6) {
                    TipToast.show("密码长度不能少于6位");
                    ok_rela.setPressed(false);
                    progress_bar.setVisibility(View.GONE);
                    return;
                }
                if (password.equals(confirmationPassword)) {
                    // Both entries are hashed separately and sent as hashes rather than plain
                    // text; because they are equal at this point, the two hashes match.
                    String passwordMd5Hash = MessageDigestUtils.hash("MD5", password);
                    String confirmationPasswordMd5Hash = MessageDigestUtils.hash("MD5", confirmationPassword);
                    getHttpServiceViewModel().resetPassword(mobile, passwordMd5Hash, confirmationPasswordMd5Hash, code);
                } else {
                    TipToast.show("两次输入不一致");
                    ok_rela.setPressed(false);
                    progress_bar.setVisibility(View.GONE);
                    // On a mismatch the label is reset, and nothing is sent.
                    tvComplete.setText("完成");
                }

            }
        });


    }

    /**
     * Observes the reply data.
     */
    private void observeReplyData() {
        getHttpServiceViewModel().passwordResettingReplyData.observe(this, new Observer<PasswordResettingData>() {
            @Override
            public void onChanged(PasswordResettingData data) {
                TipToast.show("密码已重置");

                // Every session value from the reply is saved to UserPreferences before the
                // member-information request and the switch to MainActivity, so both steps find
                // them in place.
                String mobPushAlias = data.getAlias();
                MobPush.setAlias(mobPushAlias);
                UserPreferences.setMobPushAlias(CompleteResetPasswordActivity.this, mobPushAlias);

                String token = data.getToken();
                UserPreferences.setToken(CompleteResetPasswordActivity.this, token);

                boolean shouldShowMessagePopup = data.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(CompleteResetPasswordActivity.this, shouldShowMessagePopup);

                boolean isMerchantAuthorized = data.wasAuthorized();
                UserPreferences.setAuthorized(CompleteResetPasswordActivity.this, isMerchantAuthorized);

                WebSocketToken webSocketToken = data.getWebSocketToken();
                UserPreferences.setWebSocketUserToken(CompleteResetPasswordActivity.this, webSocketToken);

                // The member-information request uses the token from this reply directly, not a
                // value read back from preferences.
                getHttpServiceViewModel().getMemberInformation(token);

                MainActivity.start(CompleteResetPasswordActivity.this);

            }
        });
    }


    /**
     * Gets the fragment as a singleton.
     *
     * @return singleton instance of type CompleteResetPasswordFragment class
     */
    public static CompleteResetPasswordFragment getInstance() {
        // Created on first use and then reused until onDestroy clears it.
        if (instance == null) {
            instance = new CompleteResetPasswordFragment();
        }
        return instance;
    }

    /**
     * Event when the page returns to this activity
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resuming clears a progress bar and label that a click may have left changed. The pressed
        // look is recomputed from the lengths alone, both at least 6, without requiring equal
        // lengths as the text listeners do.
        progress_bar.setVisibility(View.GONE);
        tvComplete.setText("完成");
        String password = eetPassword.getText().toString();
        String confirmationPassword = eetConfirmationPassword.getText().toString();
        if (password.length() >= 6 && confirmationPassword.length() >= 6) {
            ok_rela.setPressed(true);
        }else {
            ok_rela.setPressed(false);
        }
    }
}
