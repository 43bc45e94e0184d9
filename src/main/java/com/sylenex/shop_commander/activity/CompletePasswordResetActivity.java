/*
 * Runs the final password reset step. It takes a new password twice, checks that both match,
 * hashes both, and sends them with the mobile number and code key from the launching intent. The
 * reply on passwordResettingReplyData carries a token, which is stored in UserPreferences before
 * the screen closes. The complete button stays disabled until both fields hold at least six
 * characters.
 */
package com.sylenex.shop_commander.activity;

import androidx.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.PasswordResettingData;
import com.sylenex.shop_commander.tool.MessageDigestTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.EyeEditText;
import com.sylenex.shop_commander.widget.TipToast;

public class CompletePasswordResetActivity extends BaseActivity {
    private EyeEditText eetPassword;
    private EyeEditText eetConfirmationPassword;
    private TextView tvComplete;
    private HttpServiceViewModel httpServiceViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_password_reset);

        findViews();
        initViewListeners();

        httpServiceViewModel = getHttpServiceViewModel();
        httpServiceViewModel.passwordResettingReplyData.observe(this, new Observer<PasswordResettingData>() {
            @Override
            public void onChanged(@Nullable PasswordResettingData passwordResettingData) {
                // The returned token is saved with UserPreferences.setToken, the same store
                // AllCoursesActivity checks before uploading playing records.
                String token = passwordResettingData.getToken();
                UserPreferences.setToken(CompletePasswordResetActivity.this, token);
                finish();
                TipToast.show("密码已重置");
            }
        });
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }

    private void findViews() {
        eetPassword = findViewById(R.id.eetPassword);
        eetConfirmationPassword = findViewById(R.id.eetConfirmationPassword);
        tvComplete = findViewById(R.id.tvComplete);
    }

    private void initViewListeners() {
        findViewById(R.id.flClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = eetPassword.getText();
                String confirmationPassword = eetConfirmationPassword.getText();
                // The plain texts are compared before hashing. A mismatch only shows a toast and
                // sends nothing.
                if (password.equals(confirmationPassword)) {
                    Intent intent = getIntent();
                    // Both values come from the extras set by CodeForPasswordResetActivity before
                    // it finished.
                    String mobile = intent.getStringExtra(
                            CodeForPasswordResetActivity.EXTRA_MOBILE_KEY);
                    String codeKey = intent.getStringExtra(
                            CodeForPasswordResetActivity.EXTRA_CODE_KEY);
                    // Both passwords are hashed with MD5 through MessageDigestTool, so the request
                    // carries the hashes rather than the typed text.
                    password = MessageDigestTool.hash("MD5", password);
                    confirmationPassword = MessageDigestTool.hash("MD5", confirmationPassword);
                    httpServiceViewModel.resetPassword(mobile, password, confirmationPassword, codeKey);
                } else {
                    TipToast.show("两次输入不一致");
                }
            }
        });

        eetPassword.setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                // Complete is enabled only when both fields have at least 6 characters. For
                // example, lengths 6 and 5 keep it disabled at half opacity.
                if (text.length() >= 6 && eetConfirmationPassword.getText().length() >= 6) {
                    tvComplete.setAlpha(1.0f);
                    tvComplete.setEnabled(true);
                } else {
                    tvComplete.setAlpha(0.5f);
                    tvComplete.setEnabled(false);
                }
            }
        });

        eetConfirmationPassword.setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                if (text.length() >= 6 && eetPassword.getText().length() >= 6) {
                    tvComplete.setAlpha(1.0f);
                    tvComplete.setEnabled(true);
                } else {
                    tvComplete.setAlpha(0.5f);
                    tvComplete.setEnabled(false);
                }
            }
        });
    }
}
