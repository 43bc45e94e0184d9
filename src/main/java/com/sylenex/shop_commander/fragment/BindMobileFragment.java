/*
 * Lets the user enter a mobile number to bind and asks SMSSDK to text a verification code to it
 * under country code 86. When the SDK reports that the code was sent, it passes the number to the
 * shared CodeEnterFragment in bind mode. The SMS handler is registered in onCreate and
 * unregistered in onDestroy, so it lasts as long as the fragment instance. The text and click
 * listeners are set up again for each new view. A progress dialog is shown when the request goes
 * out, and the handler dismisses it on success or on error.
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
import com.sylenex.shop_commander.widget.EditText;
import com.sylenex.shop_commander.widget.TipToast;

public class BindMobileFragment extends RetainInstanceFragment {
    public static final String TAG_BIND_MOBILE_FRAGMENT = "BindMobileFragmentTag";

    /**
     * Created on first use by getInstance and never cleared in this class, so every caller gets
     * the same fragment object along with its registered SMS handler.
     */
    private static BindMobileFragment instance;

    private EditText etMobile;
    private FrameLayout flClearMobileNumber;
    private TextView tvGetCode;

    private HttpRequestDialog httpRequestDialog;
    private SmsEventHandler smsEventHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than in onCreateView, so the SMS handler is made once per fragment
        // instance, not once per view. The dialog is made again for each view's activity.
        httpRequestDialog = new HttpRequestDialog(getActivity());
        smsEventHandler = new SmsEventHandler() {
            @Override
            public void onVerificationCodeSent() {
                // Acts only when the shared static SmsEventHandler.FLAG is 1; the login handler
                // checks for 0 and the resend handler for 2, so the flag picks which screen moves
                // on. The number is read from the field at this moment, so an edit made while
                // waiting is the one passed on.
                if (SmsEventHandler.FLAG == 1) {
                    httpRequestDialog.dismiss();
                    // The host must be a LoginActivity, or this cast throws ClassCastException.
                    LoginActivity loginActivity = (LoginActivity) getActivity();
                    CodeEnterFragment codeEnterFragment = CodeEnterFragment.getInstance().setReceiverMobile(etMobile.getText().toString());
                    // Bind mode makes CodeEnterFragment call bindMobileNumber rather than
                    // loginByCode once the code is complete.
                    codeEnterFragment.setFlag(CodeEnterFragment.FLAG_BIND_MOBILE);
                    loginActivity.switchFragment(codeEnterFragment, CodeEnterFragment.TAG_CODE_ENTER_FRAGMENT);
                }
            }

            @Override
            public void onError(SmsSdkError error) {
                // The dialog is dismissed first so it does not stay on screen behind the error
                // toast.
                httpRequestDialog.dismiss();

                TipToast.show("获取验证码时出错\n" + error.getDescription());
            }
        };
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate, so the handler is removed only when the
        // fragment instance is destroyed, not when its view is.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        httpRequestDialog = new HttpRequestDialog(getActivity());

        findViews(view);
        initViewListeners();

        return view;
    }

    private void findViews(View view) {
        etMobile = view.findViewById(R.id.etMobile);
        flClearMobileNumber = view.findViewById(R.id.flClearMobileNumber);
        tvGetCode = view.findViewById(R.id.ctvGetCode);
    }

    private void initViewListeners() {
        etMobile.setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                // Only the length is checked. With 0 the clear button is hidden and the code
                // button is disabled. Exactly 11 enables the code button. Any other length, such
                // as 10 or 12, keeps it disabled at 0.3 alpha while the clear button stays
                // visible.
                int len = text.length();
                if (len == 0) {
                    flClearMobileNumber.setVisibility(View.INVISIBLE);
                    tvGetCode.setAlpha(0.3f);
                    tvGetCode.setEnabled(false);
                } else {
                    if (len == 11) {
                        tvGetCode.setAlpha(1.0f);
                        tvGetCode.setEnabled(true);
                    } else {
                        tvGetCode.setAlpha(0.3f);
                        tvGetCode.setEnabled(false);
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
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No format check is made here beyond the 11-character rule that controls whether
                // the button is enabled. The dialog shown next is dismissed by the handler from
                // onCreate.
                SMSSDK.getVerificationCode("86", etMobile.getText().toString());
                httpRequestDialog.show();
            }
        });
    }

    /**
     * Lazy singleton: the first call builds the fragment, and later calls return that same object.
     */
    public static BindMobileFragment getInstance() {
        if (instance == null) {
            instance = new BindMobileFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bind_mobile;
    }
}
