/*
 * Confirms unbinding an account with a code. It shows the account, a code input, a get-code button
 * with a countdown, and cancel and confirm buttons. Get-code and confirm only forward to subclass
 * hooks. The countdown starts only when updateCountdownTextView is called, and confirm never
 * dismisses, so the subclass decides when the countdown begins and when the dialog closes.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.widget.CountdownTextView;

/**
 * 提示用户要解绑支付宝
 *
 */

public abstract class ConfirmUnbindingAlipayDialog extends BaseDialog {
    private final String account;

    private EditText etCode;
    private TextView tvAccount, tvCancel, tvConfirm;
    private CountdownTextView ctvGetCode;

    public ConfirmUnbindingAlipayDialog(Context context, String account) {
        super(context);
        // Outside touches do not close it, but the back key still can.
        setCanceledOnTouchOutside(false);
        this.account = account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_unbinding_alipay);

        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        etCode = findViewById(R.id.etCode);
        tvAccount = findViewById(R.id.tvAccount);
        ctvGetCode = findViewById(R.id.ctvGetCode);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    private void initViews() {
        tvAccount.setText(account);
    }

    private void initViewListeners() {
        ctvGetCode.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                onGetCodeClicked();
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
                // The raw input is passed on with no length or emptiness check, so an empty field
                // yields an empty string.
                onConfirmClicked(etCode.getText().toString());
            }
        });
    }

    /**
     * Must run after onCreate, because ctvGetCode is only found there and is null before that. It
     * passes 60 as the countdown length and keeps the button disabled until the countdown
     * finishes.
     */
    public void updateCountdownTextView() {
        ctvGetCode.start(60, new CountdownTextView.CountdownCallback() {
            @Override
            public void onStart() {
                ctvGetCode.setEnabled(false);
            }

            @Override
            public void onTick(long second) {
                ctvGetCode.setText(second + "");
            }

            @Override
            public void onFinish() {
                ctvGetCode.setEnabled(true);
                // The button is re-enabled with a retry label so the user can request another
                // code.
                ctvGetCode.setText("重新获取");
            }
        });
    }

    protected abstract void onGetCodeClicked();

    protected abstract void onConfirmClicked(String code);
}
