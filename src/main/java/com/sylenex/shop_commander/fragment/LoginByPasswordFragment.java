/*
 * Signs a user in with mobile number and password. The login button is enabled only while the
 * mobile field holds exactly 11 characters and the password at least 6; a tap sends the mobile and
 * an MD5 hash of the password through the HttpServiceViewModel from the base class. The observer
 * registered in onCreateView handles the reply: it sets the push alias with MobPush, saves it in
 * UserPreferences, hands the token to the hosting LoginActivity and finishes that activity. Two
 * links switch to the code-login fragment or open password reset, and getInstance hands out one
 * shared static instance.
 */
package com.sylenex.shop_commander.fragment;

import androidx.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.CodeForPasswordResetActivity;
import com.sylenex.shop_commander.activity.LoginActivity;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.LoginByPasswordData;
import com.sylenex.shop_commander.tool.MessageDigestTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.EyeEditText;
import com.mob.pushsdk.MobPush;

public class LoginByPasswordFragment extends ViewModelBaseFragment {

    private static final String TAG = LoginByPasswordFragment.class.getCanonicalName();
    public static final String TAG_LOGIN_BY_PASSWORD_FRAGMENT = "LoginByPasswordFragment";

    private EditText etMobile;
    private EyeEditText eetPassword;
    private TextView tvLogin; // 登录
    private HttpServiceViewModel httpServiceViewModel;

    private static LoginByPasswordFragment instance;

    /**
     * Keeps the view model from the base class in a field so the click listener and the reply
     * observer use the same object.
     */
    protected void onViewModelGotten(HttpServiceViewModel httpServiceViewModel) {
        this.httpServiceViewModel = httpServiceViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before the observer below is registered, because that call dereferences
        // httpServiceViewModel.
        onViewModelGotten(getHttpServiceViewModel());

        findViews(view);
        initViewListeners(view);
        initViews();

        // The fragment itself is the lifecycle owner here, not its view, so the observer is bound
        // to the fragment's lifecycle.
        httpServiceViewModel.loginByPasswordReplyData.observe(LoginByPasswordFragment.this, new Observer<LoginByPasswordData>() {
            @Override
            public void onChanged(@Nullable LoginByPasswordData loginByPasswordData) {
                String alias = loginByPasswordData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(getContext(), alias);

                String token = loginByPasswordData.getToken();
                // Casts the host to LoginActivity; finishing it after setTokenResult ends the
                // login screen once the token has been handed over.
                LoginActivity loginActivity = (LoginActivity) getActivity();
                loginActivity.setTokenResult(token);
                loginActivity.finish();
                Log.d(TAG, "token: " + token);
            }
        });

        return view;
    }

    private void findViews(View view) {
        etMobile = view.findViewById(R.id.etMobile);
        eetPassword = view.findViewById(R.id.eetPassword);
        tvLogin = view.findViewById(R.id.tvLogin);
    }

    private void initViewListeners(View view) {

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 密码登录
                String mobile = etMobile.getText().toString();
                String password = eetPassword.getText();
                // The password is hashed with the "MD5" algorithm before it is passed to the view
                // model.
                httpServiceViewModel.loginByPassword(mobile, MessageDigestTool.hash("MD5", password));
            }
        });

        view.findViewById(R.id.tvLoginByCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证码登录
                LoginActivity loginActivity = (LoginActivity) getActivity();
                // Switches to the shared LoginByCodeFragment instance under the string tag
                // "LoginByCodeFragment".
                loginActivity.switchFragment(LoginByCodeFragment.getInstance(), "LoginByCodeFragment");
            }
        });

        view.findViewById(R.id.tvForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CodeForPasswordResetActivity.class);
                startActivity(intent);
                // Finishes the login activity right after starting the reset screen, so the login
                // activity is closed once reset opens.
                getActivity().finish();
            }
        });

        etMobile.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // Both text listeners test the same rule, so the button is correct whichever field
                // changed last; for example, an 11-character mobile with a 5-character password
                // leaves it disabled and dimmed to alpha 0.3.
                if (s.length() == 11 && eetPassword.getText().length() >= 6) {
                    tvLogin.setEnabled(true);
                    tvLogin.setAlpha(1f);
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setAlpha(0.3f);
                }
            }
        });

        eetPassword.setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // etMobile.length() is the current length of the mobile field's text.
                if (s.length() >= 6 && etMobile.length() == 11) {
                    tvLogin.setEnabled(true);
                    tvLogin.setAlpha(1f);
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setAlpha(0.3f);
                }
            }
        });
    }

    private void initViews() {

    }

    /**
     * Lazily creates one static instance, and every later call returns that same object.
     */
    public static LoginByPasswordFragment getInstance() {
        if (instance == null) {
            instance = new LoginByPasswordFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_login_by_password;
    }

}
