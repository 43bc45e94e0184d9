/*
 * Takes an SMS verification code for a mobile number chosen on the previous screen, then logs in
 * with it or binds the number through HttpServiceViewModel, depending on the mode flag. The view
 * model's reply LiveData finish the flow: each reply sets the push alias, stores the token and
 * closes the host activity with the token as its result. A 60-second countdown on the resend
 * button starts with each new view and with each resend. Resends set the shared
 * SmsEventHandler.FLAG to 2 so this fragment's SMS handler answers them. Callers set the number
 * and the mode before the view is created, because initViews shows the number right away.
 */
package com.sylenex.shop_commander.fragment;

import android.app.Activity;
import androidx.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.LoginActivity;
import com.sylenex.shop_commander.dialog.HttpRequestDialog;
import com.sylenex.shop_commander.mob.SmsEventHandler;
import com.sylenex.shop_commander.mob.SmsSdkError;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.LoginByCodeData;
import com.sylenex.shop_commander.reply.MobileNumberBindingData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.TipToast;
import com.sylenex.shop_commander.widget.VerificationCodeArea;
import com.mob.pushsdk.MobPush;

public class CodeEnterFragment extends ViewModelBaseFragment {
    private static final String TAG = CodeEnterFragment.class.getName();

    public static final String TAG_CODE_ENTER_FRAGMENT = "CodeEnterFragmentTag";

    public static final int FLAG_LOGIN_BY_CODE = 0;
    public static final int FLAG_BIND_MOBILE = 1;
    public static final int FLAG_GET_CODE_AGAIN = 2;

    /**
     * Shared instance handed out by getInstance. onDestroy clears it only while it still points to
     * this object, so the next getInstance call builds a fresh fragment.
     */
    private static CodeEnterFragment instance;

    /**
     * Mode chosen by the previous screen. If setFlag is never called it stays at the int default
     * 0, which is FLAG_LOGIN_BY_CODE.
     */
    private int flag;
    private TextView tvReceiverMobile;
    private VerificationCodeArea vca;
    private CountdownTextView ctvGetCode;

    private String receiverMobile;
    private String code;

    /**
     * Countdown length used for both starts: once when the view is created and again on each
     * resend.
     */
    private int secondsInFuture = 60;
    /**
     * Used by both countdown starts. While counting, the button is dimmed and disabled and its
     * label shows the value onTick receives. When the countdown ends, the button returns to full
     * alpha and is enabled.
     */
    private CountdownTextView.CountdownCallback countdownCallback = new CountdownTextView.CountdownCallback() {
        @Override
        public void onStart() {
            ctvGetCode.setAlpha(0.3f);
            ctvGetCode.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ctvGetCode.setText(String.format("重新获取（%ds)", millisUntilFinished));
        }

        @Override
        public void onFinish() {
            ctvGetCode.setText("重新获取");
            ctvGetCode.setAlpha(1.0f);
            ctvGetCode.setEnabled(true);
        }
    };

    private HttpRequestDialog httpRequestDialog;
    private SmsEventHandler smsEventHandler;

    private HttpServiceViewModel httpServiceViewModel;

    protected void onViewModelGotten(HttpServiceViewModel httpServiceViewModel) {
        this.httpServiceViewModel = httpServiceViewModel;
    }

    public CodeEnterFragment() {
        // The instance is retained across configuration changes, so receiverMobile, flag and the
        // SMS handler outlive the activity being recreated while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model has to be stored before onCreateView, because onCreateView observes its
        // LiveData straight away.
        onViewModelGotten(getHttpServiceViewModel());

        httpRequestDialog = new HttpRequestDialog(getActivity());
        smsEventHandler = new SmsEventHandler() {
            @Override
            public void onVerificationCodeSent() {
                // Only a resend, marked by FLAG 2, is answered here. On success the dialog is
                // simply dismissed, since the user is already on this screen.
                if (SmsEventHandler.FLAG == 2) {
                    httpRequestDialog.dismiss();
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
        // The identity check keeps a newer instance from being cleared if an older one is
        // destroyed later.
        if (instance == this) {
            instance = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);
        initViewListeners(view);

        initViews();

        // Observing with the view lifecycle owner ties each observer to one view. The retained
        // fragment then does not build up observers as views are recreated.
        httpServiceViewModel.loginByCodeReplyData.observe(getViewLifecycleOwner(), new Observer<LoginByCodeData>() {
            @Override
            public void onChanged(@Nullable LoginByCodeData loginByCodeData) {
                // The alias is applied to MobPush and also saved in UserPreferences.
                String alias = loginByCodeData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(getContext(), alias);

                // The tag is only written to the log below.
                String tag = String.valueOf(loginByCodeData.getTags());
                String token = loginByCodeData.getToken();
                finishActivity(token);

                Log.d(TAG, "alias: " + alias);
                Log.d(TAG, "tag: " + tag);
            }
        });
        httpServiceViewModel.mobileNumberBindingReplyData.observe(getViewLifecycleOwner(), new Observer<MobileNumberBindingData>() {
            @Override
            public void onChanged(@Nullable MobileNumberBindingData mobileNumberBindingData) {
                String alias = mobileNumberBindingData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(getContext(), alias);

                String token = mobileNumberBindingData.getToken();
                // finishActivity saves the token again as well.
                UserPreferences.setToken(getContext(), token);
                finishActivity(token);
            }
        });

        return view;
    }

    private void findViews(View view) {
        tvReceiverMobile = view.findViewById(R.id.tvReceiverMobile);
        vca = view.findViewById(R.id.vca);
        ctvGetCode = view.findViewById(R.id.ctvGetCode);
    }

    private void initViewListeners(View view) {
        // Called when the code area has a full code; checkAndDoWork then sends it to the request
        // that matches flag.
        vca.setOnCodeCompletedListener(new VerificationCodeArea.OnCodeCompletedListener() {
            @Override
            public void onCodeCompleted(String code) {
                checkAndDoWork(code);
            }
        });

        view.findViewById(R.id.tvModify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity loginActivity = (LoginActivity) getActivity();
                // Goes back to the number-entry screen. This shared fragment keeps its fields
                // until it is destroyed.
                loginActivity.switchFragment(LoginByCodeFragment.getInstance(), LoginByCodeFragment.TAG_LOGIN_BY_CODE_FRAGMENT);
            }
        });
        ctvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG is set before the request so that, when the SDK reports the code sent, the
                // handler from onCreate, which checks for 2, is the one that reacts.
                SmsEventHandler.FLAG = 2;
                // The countdown starts at once rather than waiting for the SDK to reply.
                ctvGetCode.start(secondsInFuture, countdownCallback);
                SMSSDK.getVerificationCode("86", receiverMobile);
            }
        });
    }

    private void initViews() {
        tvReceiverMobile.setText("已将验证码发至手机号：" + receiverMobile);

        // Because this runs for every new view, a rotation or a return to this screen restarts the
        // 60-second wait.
        ctvGetCode.start(secondsInFuture, countdownCallback);
    }

    /**
     * Returns this so it can be chained after getInstance, as the number-entry screens do.
     */
    public CodeEnterFragment setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
        return this;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static CodeEnterFragment getInstance() {
        if (instance == null) {
            instance = new CodeEnterFragment();
        }
        return instance;
    }

    private void checkAndLoginByCode(String code) {
        // The reply comes back through loginByCodeReplyData, which is observed in onCreateView.
        httpServiceViewModel.loginByCode(receiverMobile, code, null, null);
    }

    private void checkAndBindMobile(String code) {
        httpServiceViewModel.bindMobileNumber(receiverMobile, code, null);
    }

    /**
     * FLAG_LOGIN_BY_CODE logs in and FLAG_BIND_MOBILE binds. Any other value matches no case, and
     * no request is sent.
     */
    private void checkAndDoWork(String code) {
        switch (flag) {
            case FLAG_LOGIN_BY_CODE:
                checkAndLoginByCode(code);
                break;
            case FLAG_BIND_MOBILE:
                checkAndBindMobile(code);
                break;
        }
    }

    /**
     * The caller receives the token both in UserPreferences and in the result extra
     * LoginActivity.EXTRA_TOKEN, with RESULT_OK.
     */
    private void finishActivity(String token) {
        UserPreferences.setToken(getContext(), token);

        Activity activity = getActivity();

        Intent intent = new Intent();
        intent.putExtra(LoginActivity.EXTRA_TOKEN, token);
        activity.setResult(Activity.RESULT_OK, intent);

        // The token is already in the result intent and in UserPreferences before the activity
        // closes.
        activity.finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_code_enter;
    }
}
