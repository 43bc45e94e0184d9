/*
 * Runs the first step of a password reset. The user enters a mobile number, requests an SMS code
 * through SMSSDK, and submits the code for the server to check. SMSSDK reports results to the
 * registered EventHandler, which posts to the UI thread to dismiss the dialog and toast either
 * success or the parsed error description. When codeCheckingReplyData delivers a reply, the mobile
 * number and returned code key go to CompletePasswordResetActivity and this screen closes. The
 * handler is registered in onCreate and unregistered in onDestroy.
 */
package com.sylenex.shop_commander.activity;

import androidx.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.HttpRequestDialog;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.mob.SmsSdkError;
import com.sylenex.shop_commander.reply.CodeCheckingData;
import com.sylenex.shop_commander.tool.TextTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.TipToast;
import com.google.gson.Gson;

public class CodeForPasswordResetActivity extends BaseActivity {
    private static final String TAG = CodeForPasswordResetActivity.class.getName();

    /**
     * Extra keys shared with CompletePasswordResetActivity, which reads both to send the final
     * reset request.
     */
    public static final String EXTRA_MOBILE_KEY = "com.sylenex.shop_commander.MobileKeyExtra";
    public static final String EXTRA_CODE_KEY = "com.sylenex.shop_commander.CodeKeyExtra";

    private EditText etMobile;
    private EditText etCode;
    private CountdownTextView ctvGetCode;
    private TextView tvNext;
    private HttpRequestDialog httpRequestDialog;
    private EventHandler eventHandler;
    private HttpServiceViewModel httpServiceViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_for_password_reset);

        findViews();
        initViewListeners();

        httpRequestDialog = new HttpRequestDialog(this);

        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // UI work is posted with runOnUiThread because afterEvent may be called off the
                // main thread.
                CodeForPasswordResetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        httpRequestDialog.dismiss();
                        // Only the verification code request has a success message. Other
                        // completed events just dismiss the dialog.
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            switch (event) {
                                case SMSSDK.EVENT_GET_VERIFICATION_CODE:
                                    TipToast.show("获取验证码成功");
                                    break;
                            }
                        } else {
                            // On failure, data is a Throwable whose message is JSON. The message
                            // is parsed into SmsSdkError to show its description, and the
                            // throwable is logged.
                            Throwable throwable = (Throwable) data;
                            Gson gson = new Gson();
                            SmsSdkError smsSdkError = gson.fromJson(throwable.getMessage(),
                                    SmsSdkError.class);
                            TipToast.show("获取验证码时出错" + "\n" + smsSdkError.getDescription());
                            Log.e(TAG, null, throwable);
                        }
                    }
                });
            }
        };
        // Paired with unregisterEventHandler in onDestroy, so the handler stops calling into this
        // activity once it is destroyed.
        SMSSDK.registerEventHandler(eventHandler);

        httpServiceViewModel = getHttpServiceViewModel();

        httpServiceViewModel.codeCheckingReplyData.observe(this, new Observer<CodeCheckingData>() {
            @Override
            public void onChanged(@Nullable CodeCheckingData codeCheckingData) {
                // A null reply is ignored, so nothing navigates.
                if (codeCheckingData == null) {
                    return;
                }
                String codeKey = codeCheckingData.getCodeKey();
                Intent intent = new Intent(CodeForPasswordResetActivity.this,
                        CompletePasswordResetActivity.class);
                intent.putExtra(EXTRA_MOBILE_KEY, etMobile.getText().toString())
                        .putExtra(EXTRA_CODE_KEY, codeKey);
                startActivity(intent);
                // Finishing removes this step from the back stack, so backing out of the next
                // screen does not return here.
                finish();
                Log.d(TAG, "codeKey: " + codeKey);
            }
        });
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }

    private void findViews() {
        etMobile = findViewById(R.id.etMobile);
        etCode = findViewById(R.id.etCode);
        ctvGetCode = findViewById(R.id.ctvGetCode);
        tvNext = findViewById(R.id.tvNext);
    }

    private void initViewListeners() {
        etMobile.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                // Next is enabled at full opacity only when the mobile number has exactly 11
                // characters and the code at least 4. For example, 11 digits with a 3-digit code
                // keep it disabled at half opacity. Both watchers check both fields because either
                // one may change last.
                if (text.length() == 11 && etCode.getText().length() >= 4) {
                    tvNext.setAlpha(1.0f);
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setAlpha(0.5f);
                    tvNext.setEnabled(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                if (text.length() >= 4 && etMobile.getText().length() == 11) {
                    tvNext.setAlpha(1.0f);
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setAlpha(0.5f);
                    tvNext.setEnabled(false);
                }
            }
        });

        findViewById(R.id.flClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ctvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = etMobile.getText().toString();
                // Length is checked first so an incomplete number gets its own message;
                // TextTool.isMobileNumber then checks the format.
                if (mobile.length() == 11) {
                    if (TextTool.isMobileNumber(mobile)) {
                        // Starts a 60 second countdown. The button is disabled and shows the
                        // remaining seconds until the countdown finishes, then it is re-enabled
                        // with its label restored.
                        ctvGetCode.start(60, new CountdownTextView.CountdownCallback() {
                            @Override
                            public void onStart() {
                                ctvGetCode.setEnabled(false);
                            }

                            @Override
                            public void onTick(long remainingTime) {
                                ctvGetCode.setText(remainingTime + "s");
                            }

                            @Override
                            public void onFinish() {
                                ctvGetCode.setEnabled(true);
                                ctvGetCode.setText("发送验证码");
                            }
                        });
                        // Requests the SMS code with country code 86. The outcome arrives through
                        // eventHandler.
                        SMSSDK.getVerificationCode("86", mobile);
                    } else {
                        TipToast.show(getString(R.string.please_enter_correct_mobile_number));
                    }
                } else {
                    TipToast.show("手机号不完整");
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = etMobile.getText().toString();
                String code = etCode.getText().toString();
                // Sends the mobile number and code for the server to check. The reply arrives
                // through codeCheckingReplyData.
                httpServiceViewModel.checkCode(mobile, code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
