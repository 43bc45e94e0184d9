/*
 * The first login step: it takes a mobile number, checks it with TextTool.isMobileNumber, and asks
 * SMSSDK to text a code to it under country code 86. If the SDK reports the code sent while the
 * shared SmsEventHandler.FLAG is 0, it passes the number to the shared CodeEnterFragment in login
 * mode and switches the host LoginActivity to that screen. On an error it dismisses the progress
 * dialog and shows a toast. The SMS handler lives from onCreate to onDestroy, while the dialog and
 * listeners are set up again for each view. A link switches to password login.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.LoginActivity;
import com.sylenex.shop_commander.dialog.HttpRequestDialog;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.mob.SmsEventHandler;
import com.sylenex.shop_commander.mob.SmsSdkError;
import com.sylenex.shop_commander.tool.TextTool;
import com.sylenex.shop_commander.widget.EditText;
import com.sylenex.shop_commander.widget.TipToast;

public class LoginByCodeFragment extends BaseFragment {
    private static final String TAG = LoginByCodeFragment.class.getName();

    public static final String TAG_LOGIN_BY_CODE_FRAGMENT = "LoginByCodeFragment";

    /**
     * Created on first use by getInstance and never cleared in this class, so CodeEnterFragment's
     * "modify" link returns to this same object.
     */
    private static LoginByCodeFragment instance;

    private EditText etMobile;
    private FrameLayout flClearMobileNumber;
    private TextView ctvGetCode;

    private HttpRequestDialog httpRequestDialog;
    private SmsEventHandler smsEventHandler;

    public LoginByCodeFragment() {
        // The instance is retained across configuration changes, so the registered SMS handler and
        // the singleton stay the same object and only the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreateView replaces this dialog. The handler reads the field only when an event
        // arrives, so it dismisses the dialog that belongs to the current view.
        httpRequestDialog = new HttpRequestDialog(getActivity());
        smsEventHandler = new SmsEventHandler() {
            @Override
            public void onVerificationCodeSent() {
                // FLAG 0 marks a code requested for login; the bind and resend handlers check for
                // 1 and 2, so this check keeps them from switching screens here.
                if (SmsEventHandler.FLAG == 0) {
                    httpRequestDialog.dismiss();
                    LoginActivity loginActivity = (LoginActivity) getActivity();
                    // The number is read from the field when the event arrives, not when the
                    // request was sent.
                    CodeEnterFragment codeEnterFragment = CodeEnterFragment.getInstance().setReceiverMobile(etMobile.getText().toString());
                    // Login mode makes CodeEnterFragment call loginByCode once the code is
                    // complete.
                    codeEnterFragment.setFlag(CodeEnterFragment.FLAG_LOGIN_BY_CODE);
                    loginActivity.switchFragment(codeEnterFragment, CodeEnterFragment.TAG_CODE_ENTER_FRAGMENT);
                }
            }

            @Override
            public void onError(SmsSdkError error) {
                httpRequestDialog.dismiss();

                TipToast.show("获取验证码时出错\n" + error.getDescription());
            }
        };
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        httpRequestDialog = new HttpRequestDialog(getActivity());

        findViews(view);
        initViewListeners(view);

        return view;
    }

    private void findViews(View view) {
        etMobile = view.findViewById(R.id.etMobile);
        flClearMobileNumber = view.findViewById(R.id.flClearMobileNumber);
        ctvGetCode = view.findViewById(R.id.ctvGetCode);
    }

    private void initViewListeners(View view) {
        etMobile.setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                // The length decides the buttons. At 0 the clear button is hidden. At exactly 11
                // the code button is enabled. At any other length, for example 7, it stays
                // disabled at 0.3 alpha and the clear button is shown.
                int len = text.length();
                if (len == 0) {
                    flClearMobileNumber.setVisibility(View.INVISIBLE);
                    ctvGetCode.setAlpha(0.3f);
                    ctvGetCode.setEnabled(false);
                } else {
                    if (len == 11) {
                        ctvGetCode.setAlpha(1.0f);
                        ctvGetCode.setEnabled(true);
                    } else {
                        ctvGetCode.setAlpha(0.3f);
                        ctvGetCode.setEnabled(false);
                    }

                    flClearMobileNumber.setVisibility(View.VISIBLE);
                }
            }
        });
        flClearMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMobile.setText("");
            }
        });
        ctvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = etMobile.getText().toString();
                // A click needs both the 11-character length and a passing isMobileNumber check.
                // If the check fails, only a toast is shown, with no request and no dialog.
                if (TextTool.isMobileNumber(text)) {
                    SMSSDK.getVerificationCode("86", text);
                    httpRequestDialog.show();
                } else {
                    TipToast.show(getString(R.string.please_enter_correct_mobile_number));
                }
            }
        });

        view.findViewById(R.id.tvLoginByPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity loginActivity = (LoginActivity) getActivity();
                // Switches to the shared password-login fragment.
                loginActivity.switchFragment(LoginByPasswordFragment.getInstance(), "LoginByPasswordFragment");
            }
        });
    }

    public static LoginByCodeFragment getInstance() {
        if (instance == null) {
            instance = new LoginByCodeFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_login_by_code;
    }
}
