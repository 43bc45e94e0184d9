/*
 * Lets the user withdraw coins to a bound Alipay account, or unbind that account. The account, the
 * available amount and the avatar arrive as Intent extras set by start, and are read back from the
 * Intent whenever they are needed. Confirming a withdrawal checks the typed amount against the
 * available one, then opens a dialog whose code goes to applyWithdrawal. The manage link opens an
 * unbinding dialog that sends an SMS code to the stored mobile number and then calls unbindAlipay.
 * Replies return through LiveData observed in observeReplyData, while SMS events reach a handler
 * registered for the activity's lifetime.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.ConfirmUnbindingAlipayDialog;
import com.sylenex.shop_commander.dialog.ConfirmWithdrawalDialog;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.fragment.FirstFragment;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.fragment.StudyFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.mob.SmsSdkError;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.AlipayUnbindingData;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.reply.WithdrawalApplicationData;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.SmsCodeUtils;
import com.sylenex.utils.TipToast;

public class WithdrawalActivity extends BaseActivity {
    private TextView tvAccount;
    private TextView tvManage;
    private TextView tvAmountAvailable;
    private TextView tvWithdrawAll;
    private TextView tvConfirmWithdrawal;
    private TextView tvWithdrawalServiceItem;
    private CheckBox cbRead;

    private EditText etAmountToWithdraw;

    private ConfirmUnbindingAlipayDialog confirmUnbindingAlipayDialog;
    private ConfirmWithdrawalDialog confirmWithdrawalDialog;

    private SmsCodeUtils.SmsCodeEventHandler smsCodeEventHandler;

    private static final String EXTRA_ALIPAY_ACCOUNT = "com.sylenex.shop_commander.AlipayAccountExtra";
    private static final String EXTRA_AMOUNT_AVAILABLE = "com.sylenex.shop_commander.AmountAvailableExtra";
    private static final String EXTRA_ALIPAY_AVATAR = "com.sylenex.shop_commander.AlipayAvatarExtra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
        // onCodeSent restarts the countdown only when the unbinding dialog has been created
        // through the manage link; otherwise it just shows the toast.
        smsCodeEventHandler = new SmsCodeUtils.SmsCodeEventHandler() {
            @Override
            protected void onCodeSent() {
                TipToast.show(getString(R.string.verification_code_sent));
                if (confirmUnbindingAlipayDialog != null) {
                    confirmUnbindingAlipayDialog.updateCountdownTextView();
                }
            }

            @Override
            protected void onError(SmsSdkError error) {
                // The SDK error overload shows the error's detail, while the string overload below
                // shows its text unchanged.
                TipToast.show(error.getDetail());
            }

            @Override
            protected void onError(String e) {
                TipToast.show(e);
            }
        };
        SmsCodeUtils.registerEventHandler(smsCodeEventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that SMS events stop reaching this activity
        // once it is destroyed.
        SmsCodeUtils.unregisterEventHandler(smsCodeEventHandler);
    }

    private void findViews() {
        tvAccount = findViewById(R.id.tvAccount);
        tvManage = findViewById(R.id.tvManage);
        tvAmountAvailable = findViewById(R.id.tvAmountAvailable);
        tvWithdrawAll = findViewById(R.id.tvWithdrawAll);
        tvConfirmWithdrawal = findViewById(R.id.tvConfirmWithdrawal);
        tvWithdrawalServiceItem = findViewById(R.id.tvWithdrawalServiceItem);
        cbRead = findViewById(R.id.cbRead);
        etAmountToWithdraw = findViewById(R.id.etAmountToWithdraw);
    }

    private void initViews() {
        // Focus is requested in a posted task so that it runs after the view has been attached and
        // laid out.
        etAmountToWithdraw.post(new Runnable() {
            @Override
            public void run() {
                etAmountToWithdraw.requestFocus(); // 光标默认出现在输入框中
            }
        });
        tvAccount.setText(getAlipayAccount());
        // The extra is shown exactly as passed, with no number formatting. For example, "120.5" is
        // displayed as 可提现金额  120.5币.
        tvAmountAvailable.setText(String.format("可提现金额  %s币", getAmountAvailable()));
    }

    private void initViewListeners() {
        tvManage.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // A new dialog is built on each tap and replaces the field, so the SMS and reply
                // callbacks act on the most recently opened one.
                confirmUnbindingAlipayDialog = new ConfirmUnbindingAlipayDialog(v.getContext(), getAlipayAccount()) {
                    @Override
                    protected void onGetCodeClicked() {
                        MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(WithdrawalActivity.this);
                        // The code goes to the mobile number saved in UserPreferences, not to a
                        // number the user types.
                        SmsCodeUtils.getVerificationCode(WithdrawalActivity.this, memberInformationData.getMobile());
                    }

                    @Override
                    protected void onConfirmClicked(String code) {
                        getHttpServiceViewModel().unbindAlipay(code);
                    }
                };
                confirmUnbindingAlipayDialog.show();
            }
        });
        tvWithdrawAll.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                String amountAvailable = getAmountAvailable();
                // Copies the available amount string verbatim. This also fires the text watcher,
                // which enables the confirm button when the string is non-empty.
                etAmountToWithdraw.setText(amountAvailable);
            }
        });
        tvConfirmWithdrawal.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // No amount checks run until the terms checkbox is ticked.
                if (cbRead.isChecked()) {
                    try {
                        String quantity = etAmountToWithdraw.getText().toString();
                        // Example with "100.5" available: "0" or "0.00" parses to 0 and shows the
                        // zero message; "200" is above 100.5 and shows the limit message; "50"
                        // opens the dialog; "abc" throws NumberFormatException, which is caught
                        // below and shown as its text.
                        float amount = Float.parseFloat(quantity);
                        if (amount == 0f) {
                            TipToast.show("金额不能为零");
                        }
                        else if (amount > Float.parseFloat(getAmountAvailable())) {
                            TipToast.show("金额超出限制");
                        }
                        else {
                            String account = getAlipayAccount();
                            // The dialog receives the text as typed, while applyWithdrawal
                            // receives the parsed float. So "50.00" is displayed as "50.00" but
                            // sent as 50.0f.
                            confirmWithdrawalDialog = new ConfirmWithdrawalDialog(v.getContext(),
                                    quantity, account, getAlipayAvatar()) {
                                @Override
                                protected void onConfirm(String code) {
                                    // 提现申请
                                    getHttpServiceViewModel().applyWithdrawal(amount, code);
                                }
                            };
                            confirmWithdrawalDialog.show();
                        }
                    }
                    catch (NumberFormatException e) {
                        TipToast.show(e.toString());
                    }
                }
                else {
                    TipToast.show("请先阅读提现服务条款");
                }
            }
        });
        tvWithdrawalServiceItem.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                Context context = v.getContext();
                String url = "https://app-host.example/app/pages/protocol.html" + H5ParamsTool.getRequiredParams(context);
                WebViewActivity.start(context, url);
            }
        });
        etAmountToWithdraw.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // Only emptiness is checked here; whether the text is a number within range is
                // decided when confirm is tapped.
                if (s.isEmpty()) {
                    tvConfirmWithdrawal.setEnabled(false);
                }
                else {
                    tvConfirmWithdrawal.setEnabled(true);
                }
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().withdrawalApplicationReplyData.observe(this, new Observer<WithdrawalApplicationData>() {
            @Override
            public void onChanged(WithdrawalApplicationData data) {
                // The confirmation dialog is closed on every reply, but the success screen opens
                // only for non-null data, so a null reply leaves the user on this screen.
                confirmWithdrawalDialog.dismiss();
                if (data != null) {
                    WithdrawalApplicationSuccessActivity.start(WithdrawalActivity.this);
                }
            }
        });
        getHttpServiceViewModel().alipayUnbindingReplyData.observe(this, new Observer<AlipayUnbindingData>() {
            @Override
            public void onChanged(AlipayUnbindingData data) {
                // The success screen is started before this activity finishes, and then each tab
                // fragment's shared instance is told to update.
                confirmUnbindingAlipayDialog.dismiss();
                AlipayUnbindingSuccessActivity.start(WithdrawalActivity.this);
                finish();
                FirstFragment.getInstance().update();
                DiscoverFragment.getInstance().update();
                StudyFragment.getInstance().update();
                MineFragment.getInstance().update();
            }
        });
    }

    // 提现支付宝账号
    private String getAlipayAccount() {
        // Each of these getters reads the Intent on every call and returns null when start did not
        // supply that extra.
        return getIntent().getStringExtra(EXTRA_ALIPAY_ACCOUNT);
    }

    // 可提现金额
    private String getAmountAvailable() {
        return getIntent().getStringExtra(EXTRA_AMOUNT_AVAILABLE);
    }

    // 提现支付宝头像
    private String getAlipayAvatar() {
        return getIntent().getStringExtra(EXTRA_ALIPAY_AVATAR);
    }

    /**
     * Packs the three strings that the getters above read back. amountAvailable is later parsed
     * with Float.parseFloat during the withdraw checks.
     */
    public static void start(Context context, String alipayAccount, String amountAvailable, String alipayAvatar) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        intent.putExtra(EXTRA_ALIPAY_ACCOUNT, alipayAccount);
        intent.putExtra(EXTRA_AMOUNT_AVAILABLE, amountAvailable);
        intent.putExtra(EXTRA_ALIPAY_AVATAR, alipayAvatar);
        context.startActivity(intent);
    }

}
