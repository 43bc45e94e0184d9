/*
 * Final step of a withdrawal. It shows the amount, account and avatar given at construction, lets
 * the user request a verification code and type it, and hands a four-character code to the
 * subclass's onConfirm. On create the code field takes focus and the soft keyboard is asked to
 * open. Get-code calls SmsCodeUtils with the mobile number from saved member data and starts its
 * countdown at once. Confirm checks only the length and never dismisses, so the subclass closes
 * the dialog.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.tool.SmsCodeUtils;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.VerificationCodeEditText;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.InputMethodUtils;
import com.sylenex.utils.TipToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public abstract class ConfirmWithdrawalDialog extends BaseDialog {
    private final String amountToWithdraw;
    private final String alipayAccount;
    private final String alipayAvatar;

    private TextView tvAmount, tvAccount, tvCancel, tvConfirm;
    private CountdownTextView tvGetVerificationCode;
    private VerificationCodeEditText etVerificationCode;
    private CircleImageView civAvatar;

    protected ConfirmWithdrawalDialog(Context context, String amountToWithdraw,
                                      String alipayAccount, String alipayAvatar) {
        super(context);
        this.amountToWithdraw = amountToWithdraw;
        this.alipayAccount = alipayAccount;
        this.alipayAvatar = alipayAvatar;
        // Outside touches do not close it, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_withdrawal);

        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        tvAmount = findViewById(R.id.tvAmount);
        tvAccount = findViewById(R.id.tvAccount);
        tvGetVerificationCode = findViewById(R.id.tvGetVerificationCode);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        civAvatar = findViewById(R.id.civAvatar);
        etVerificationCode = findViewById(R.id.etVerificationCode);
    }

    private void initViews() {
        tvAmount.setText(amountToWithdraw);
        tvAccount.setText(alipayAccount);

        ImageUtils.loadInto(getContext(), alipayAvatar, civAvatar, R.mipmap.ic_portrait);

        // Puts the cursor in the code field and asks for the keyboard, so the user can type the
        // code right away.
        etVerificationCodeRequestFocus();
    }

    private void initViewListeners() {
        tvGetVerificationCode.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                Context context = getContext();
                // The mobile number comes from stored member data rather than from an input, so a
                // null result from getMemberInformationData would throw here.
                String mobile = UserPreferences.getMemberInformationData(context).getMobile();
                SmsCodeUtils.getVerificationCode(context, mobile);

                // The countdown starts right after the request call without waiting for any
                // result. The button stays disabled until the countdown ends, which blocks
                // repeated requests in that time.
                tvGetVerificationCode.start(60, new CountdownTextView.CountdownCallback() {
                    @Override
                    public void onStart() {
                        tvGetVerificationCode.setEnabled(false);
                    }

                    @Override
                    public void onTick(long second) {
                        // Each tick shows the value with an "s" suffix, so 42 becomes "42s".
                        tvGetVerificationCode.setText(second + "s");
                    }

                    @Override
                    public void onFinish() {
                        tvGetVerificationCode.setEnabled(true);
                        tvGetVerificationCode.setText("获取验证码");
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                String verificationCode = Objects.requireNonNull(etVerificationCode.getText()).toString();
                // Only exactly four characters pass. For example, "1234" goes to onConfirm, while
                // "123" or "12345" shows a length-error toast and leaves the dialog open.
                if (verificationCode.length() == 4) {
                    onConfirm(verificationCode);
                } else {
                    TipToast.show("验证码长度有误", true);
                }
            }
        });
    }

    private void etVerificationCodeRequestFocus() {
        etVerificationCode.requestFocus();
        InputMethodUtils.showSoftInput(etVerificationCode);
    }

    protected abstract void onConfirm(String verificationCode);
}
