/*
 * First step of a password reset: the user types an 11-character mobile number and asks for an SMS
 * code, types the code, and then submits both for checking. Requests go through the view model
 * from BaseActivity, and the replies come back on LiveData fields that observeReplyData watches. A
 * successful check opens CompleteResetPasswordActivity and passes the mobile number and the
 * returned code key. A code-sent reply starts a 60-second countdown on the get-code button. A
 * separate SMS SDK event handler is registered in onCreate and unregistered in onDestroy, and its
 * code-sent callback runs its own countdown.
 */
package com.sylenex.shop_commander.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.mob.SmsSdkError;
import com.sylenex.shop_commander.reply.CodeCheckingData;
import com.sylenex.shop_commander.reply.DypnsAuthSdkInfoData;
import com.sylenex.shop_commander.tool.SmsCodeUtils;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.utils.TipToast;

public class CodeForResetPasswordActivity extends BaseActivity {

    private EditText etMobile;

    private EditText etCode;

    private ImageView clear_phone;

    private CountdownTextView ctvGetCode;

    LinearLayout next_rela;

    private SmsCodeUtils.SmsCodeEventHandler smsCodeEventHandler;

    /**
     * Key returned by a successful code check; it is forwarded to the next page under the "code"
     * extra.
     */
    private String codeKey;

    View phoneView;

    View pwdView;

    private ImageView clearSms;

    ContentLoadingProgressBar progress_bar;

    /**
     * Input state of the code field: 0 before any typing, 1 once it holds 4 or more characters, 2
     * when it holds fewer. Only state 1 lets the next button submit.
     */
    int state = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_code_for_reset_password);
        // findViews must run first, because every later step dereferences the view fields it
        // assigns.
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
        registerSmsCodeEventHandler();
    }

    /**
     * Finds required views by their IDs.
     */
    private void findViews() {
        etMobile = findViewById(R.id.etMobile);
        etCode = findViewById(R.id.etCode);
        ctvGetCode = findViewById(R.id.ctvGetCode);
        next_rela = findViewById(R.id.next_rela1);
        progress_bar = findViewById(R.id.progress_bar);
        phoneView = findViewById(R.id.phone_view);
        pwdView = findViewById(R.id.pwd_view);
        clear_phone = findViewById(R.id.clear_phone);
        clearSms = findViewById(R.id.clear_sms);


        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The page starts with no progress shown and the next button drawn unpressed; the pressed
        // look serves as the "ready" indicator.
        progress_bar.setVisibility(View.GONE);
        next_rela.setPressed(false);
        // Focus and the soft keyboard are requested 500 ms later rather than immediately;
        // SHOW_IMPLICIT makes the request a hint that the input method may ignore.
        etMobile.postDelayed(new Runnable() {
            @Override
            public void run() {
                etMobile.requestFocus();
                //唤起键盘
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etMobile, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
        /**
         *  手机号清空功能
         */
        clear_phone.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                etMobile.setText("");
            }
        });

        // Each field's underline view switches between two colours to show which field has focus.
        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus){
                    phoneView.setBackgroundColor(getResources().getColor(R.color.line_sms_color_true));
                }else {
                    phoneView.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                }
            }
        });

        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus){
                    pwdView.setBackgroundColor(getResources().getColor(R.color.line_sms_color_true));
                }else {
                    pwdView.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                }
            }
        });
    }

    /**
     * Initializes views.
     */
    private void initViews() {

    }


    /**
     * Adds listeners to views.
     */
    private void initViewListeners() {
        etCode.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String mobile) {
                // Only the length of the code is checked, not its content. For example, "123"
                // gives state 2, an unpressed button and a hidden clear icon, while "1234" gives
                // state 1.
                if (mobile.length() >= 4) {
                    next_rela.setPressed(true);
                    state = 1;
                    clearSms.setVisibility(View.VISIBLE);
                } else {
                    next_rela.setPressed(false);
                    state = 2;
                    clearSms.setVisibility(View.GONE);
                }
            }
        });

        clearSms.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                etCode.setText("");
            }
        });

        ctvGetCode.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {

                String mobile = etMobile.getText().toString();

                // The length must be exactly 11, and the characters are not checked. A
                // 10-character entry shows the error toast and sends nothing; "resetPassword" is
                // passed to the view model as the request's purpose.
                if (mobile.length() == 11) {
                    getHttpServiceViewModel().getSendMessageReseat(mobile, "resetPassword");
                } else {
                    TipToast.show("输入的手机号长度有误");
                }
            }
        });
        next_rela.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {

                // Both underlines go back to the unfocused colour on every click, even when the
                // click does nothing else.
                pwdView.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));
                phoneView.setBackgroundColor(getResources().getColor(R.color.line_sms_color_false));

                // In state 0 or 2 the click is ignored, so the code cannot be checked until 4
                // characters have been typed.
                if (state == 1) {
                    // The progress bar stays visible until a reply arrives; only a null reply or
                    // onResume hides it again.
                    progress_bar.setVisibility(View.VISIBLE);
                    String mobile = etMobile.getText().toString();
                    String code = etCode.getText().toString();
                    getHttpServiceViewModel().checkCode(mobile, code);
                    return;

                }
            }
        });


        etMobile.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String mobile) {
                if (mobile.length() == 0){
                    clear_phone.setVisibility(View.GONE);
                } else {
                    clear_phone.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Observes the reply data.
     */
    private void observeReplyData() {
        /**
         * 验证码发送成功时，执行倒计时
         */
        getHttpServiceViewModel().getSendMessageReseat.observe(this, new Observer<DypnsAuthSdkInfoData>() {
            @Override
            public void onChanged(DypnsAuthSdkInfoData dypnsAuthSdkInfoData) {
                // Any emission starts the countdown, because the reply payload is never inspected.
                // While it runs the button is disabled so no second request can be sent; for
                // example, at 59 seconds left the button reads "重新获取(59)".
                ctvGetCode.start(60, new CountdownTextView.CountdownCallback() {
                    @Override
                    public void onStart() {
                        ctvGetCode.setEnabled(false);
                    }

                    @Override
                    public void onTick(long secondsUntilFinished) {
                        ctvGetCode.setText(String.format("重新获取(%d)", secondsUntilFinished));
                        ctvGetCode.setTextColor(getResources().getColor(R.color.send_sms_textcolor));
                    }

                    @Override
                    public void onFinish() {
                        ctvGetCode.setEnabled(true);
                        ctvGetCode.setText("重新获取");
                        ctvGetCode.setTextColor(getResources().getColor(R.color.not_send_sms_color));
                    }
                });
            }
        });

        getHttpServiceViewModel().codeCheckingReplyData.observe(this, new Observer<CodeCheckingData>() {
            @Override
            public void onChanged(CodeCheckingData codeCheckingData) {
                // A null reply counts as a failed check and only hides the progress bar. A
                // non-null reply moves on to the next page and leaves the bar visible until this
                // page resumes.
                if (codeCheckingData != null) {
                    codeKey = codeCheckingData.getCodeKey();
                    Intent intent = new Intent(CodeForResetPasswordActivity.this, CompleteResetPasswordActivity.class);

                    intent.putExtra("mobile", etMobile.getText().toString());
                    intent.putExtra("code", codeKey);
                    startActivity(intent);
                } else {
                    progress_bar.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Starts the countdown once the verification code has been sent.
     */
    public void onVerificationCodeSent() {
        // Countdown for the SMS SDK path: it shows the remaining seconds as, for example, "42s"
        // and restores the get_verification_code label when it finishes.
        ctvGetCode.start(60, new CountdownTextView.CountdownCallback() {
            @Override
            public void onStart() {
                ctvGetCode.setEnabled(false);
            }

            @Override
            public void onTick(long secondsUntilFinished) {
                ctvGetCode.setText(secondsUntilFinished + "s");
            }

            @Override
            public void onFinish() {
                ctvGetCode.setEnabled(true);
                ctvGetCode.setText(getString(R.string.get_verification_code));
            }
        });

    }

    private void registerSmsCodeEventHandler() {
        // The handler is kept in a field so that the same instance can be unregistered in
        // onDestroy.
        smsCodeEventHandler = new SmsCodeUtils.SmsCodeEventHandler() {
            @Override
            protected void onCodeSent() {
                TipToast.show(getString(R.string.verification_code_sent));
                onVerificationCodeSent();
            }

            @Override
            protected void onError(SmsSdkError smsSdkError) {
                // The SDK reports errors either as an SmsSdkError object or as a plain message,
                // and each overload toasts the text it receives.
                TipToast.show(smsSdkError.getDetail());
            }

            @Override
            protected void onError(String message) {
                TipToast.show(message);
            }
        };
        SmsCodeUtils.registerEventHandler(smsCodeEventHandler);
    }

    private void unregisterSmsCodeEventHandler() {
        SmsCodeUtils.unregisterEventHandler(smsCodeEventHandler);
    }

    public String getMobile() {
        // Reads the current field text on each call, so it reflects any edits made after the code
        // was requested.
        return etMobile.getText().toString();
    }

    String getCodeKey() {
        // Null until a non-null code-check reply has arrived.
        return codeKey;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the next page hides the progress bar left visible by the successful
        // check.
        progress_bar.setVisibility(View.GONE);
        // Unlike the code field's text listener, this recomputation also requires the mobile
        // number to be exactly 11 characters.
        if (etMobile.getText().toString().length() == 11
                && etCode.getText().toString().length() >= 4) {
            next_rela.setPressed(true);
        }else {
            next_rela.setPressed(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The handler is removed before the activity is torn down, so SMS callbacks stop reaching
        // this page's views.
        unregisterSmsCodeEventHandler();
        super.onDestroy();
    }
}
