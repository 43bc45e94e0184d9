/*
 * Shows the wallet balance and handles binding an Alipay account. onCreate attaches the listeners
 * and observers and fetches the balance; the balance observer fills in the amounts and chooses a
 * layout according to whether Alipay is already bound. Binding runs as a chain: the bind row
 * starts Alipay authorization, the returned auth code is sent to fetch the user's info, that
 * observer shows a confirmation dialog, confirming calls bindAlipay, and the binding observer then
 * refetches the balance, switches the layouts and tells four main fragments to update. A static
 * instance set in onCreate and cleared in onDestroy lets other code reach updateView.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alipay.sdk.app.OpenAuthTask;
import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.AboutEstimatedIncomeDialog;
import com.sylenex.shop_commander.dialog.ConfirmBindingDialog;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.fragment.FirstFragment;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.fragment.StudyFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.AlipayBindingData;
import com.sylenex.shop_commander.reply.AlipayUserInfoData;
import com.sylenex.shop_commander.reply.BalanceData;
import com.sylenex.shop_commander.tool.AlipayUtils;
import com.sylenex.utils.TipToast;

public class MyWalletActivity extends BaseActivity {

    private ImageView ivDoubt;
    private TextView tvMoneyAvailable;
    private TextView tvEstimatedIncome;
    private LinearLayout layoutWithdrawalMethod;
    private LinearLayout layoutSettlementDetailsWithdrawal;
    private LinearLayout llTapToBind;
    private LinearLayout llSettlementDetails;
    private LinearLayout llWithdraw;
    private FrameLayout flBack;
    private TextView tvLimit;
    private TextView tvTip;
    /**
     * Most recent non-null balance reply; it stays null until the first one arrives.
     */
    private BalanceData balanceData;
    /**
     * Replaced on every user-info reply; the binding observer dismisses the one held here.
     */
    private ConfirmBindingDialog confirmBindingDialog;
    private TextView tvIncomePaymentDetails;

    /**
     * Holds the live activity so that getInstance can return it, or null once the activity is
     * destroyed.
     */
    private static MyWalletActivity instance;

    @Override
    protected boolean shouldMakeStatusBarContentBlack() {
        // Status bar content is left light, to contrast with the coloured status bar set below.
        return false;
    }

    @Override
    protected int getStatusBarColorId() {
        return R.color.colorFF8938;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        findViews();
        initViewListeners();
        observeReplyData();

        // The balance is fetched on a fresh start, or after recreation when no balance reply is held.
        if (savedInstanceState ==null || getHttpServiceViewModel().balanceReplyData.getValue() == null) {
            getHttpServiceViewModel().getBalance();
        }

        // Assigned last, after the views and observers are ready, so a caller of getInstance finds
        // a set-up activity.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that getInstance stops returning a destroyed activity.
        instance = null;
    }

    private void findViews() {
        flBack = findViewById(R.id.flBack);
        tvIncomePaymentDetails = findViewById(R.id.tvIncomePaymentDetails);
        tvMoneyAvailable = findViewById(R.id.tvMoneyAvailable);
        tvEstimatedIncome = findViewById(R.id.tvEstimatedIncome);
        tvTip = findViewById(R.id.tvTip);
        tvLimit = findViewById(R.id.tvLimit);
        ivDoubt = findViewById(R.id.ivDoubt);
        layoutSettlementDetailsWithdrawal = findViewById(R.id.layoutSettlementDetailsWithdrawal);
        layoutWithdrawalMethod = findViewById(R.id.layoutWithdrawalMethod);
        llTapToBind = findViewById(R.id.llTapToBind);
        llSettlementDetails = findViewById(R.id.llSettlementDetails);
        llWithdraw = findViewById(R.id.llWithdraw);
    }

    private void initViewListeners() {
        flBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                finish();
            }
        });

        tvIncomePaymentDetails.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                IncomePaymentDetailsActivity.start(view.getContext());
            }
        });

        ivDoubt.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Before the first balance reply there is no description to show, so the tap is
                // ignored.
                if (balanceData != null) {
                    new AboutEstimatedIncomeDialog(v.getContext(), balanceData.getFreezeBalanceDescription()).show();
                }
            }
        });

        llTapToBind.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                AlipayUtils.authorize(MyWalletActivity.this, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String s, Bundle bundle) {
                        // A null bundle gets an error toast; a bundle without auth_code is ignored
                        // silently.
                        if (bundle == null) {
                            TipToast.show("授权出错，未获取到授权数据");
                        } else {
                            String authCode = bundle.getString("auth_code");
                            if (authCode != null) {
                                getHttpServiceViewModel().getAlipayUserInfo(authCode);
                            }
                        }
                    }
                });
            }
        });

        llSettlementDetails.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                SettlementDetailsActivity.start(view.getContext());
            }
        });

        llWithdraw.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Passes the nickname, balance and avatar from the latest balance reply to the
                // withdrawal screen.
                WithdrawalActivity.start(v.getContext(), balanceData.getAlipayUserNickname(), balanceData.getNormalBalance(), balanceData.getAlipayUserAvatar());
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().balanceReplyData.observe(this, new Observer<BalanceData>() {
            @Override
            public void onChanged(BalanceData balanceData) {
                // A null reply is ignored, so the previously shown values and the stored
                // balanceData remain.
                if (balanceData != null) {
                    MyWalletActivity.this.balanceData = balanceData;
                    tvMoneyAvailable.setText(balanceData.getNormalBalance());
                    tvEstimatedIncome.setText(balanceData.getFreezeBalance());
                    // Each branch only makes its own layout visible and never hides the other; the
                    // switch back and forth is done by the binding observer and updateView.
                    if (balanceData.wasAlipayBound()) {
                        layoutSettlementDetailsWithdrawal.setVisibility(View.VISIBLE);
                    } else {
                        layoutWithdrawalMethod.setVisibility(View.VISIBLE);
                        // The first %s takes the minimum and the second the maximum withdrawal
                        // amount.
                        tvLimit.setText(String.format("每笔提现最低%s元，最高%s元", balanceData.getWithdrawalMin(), balanceData.getWithdrawalMax()));
                    }
                    tvTip.setText((balanceData.getTip()));
                }
            }
        });

        getHttpServiceViewModel().alipayUserInfoReplyData.observe(this, new Observer<AlipayUserInfoData>() {
            @Override
            public void onChanged(AlipayUserInfoData data) {
                String avatar = data.getAvatar();
                String nickname = data.getNickName();
                // The anonymous dialog captures this reply, so confirming binds exactly the
                // account the user saw in the dialog.
                confirmBindingDialog = new ConfirmBindingDialog(MyWalletActivity.this, avatar, nickname) {
                    @Override
                    protected void onConfirmClicked() {
                        getHttpServiceViewModel().bindAlipay(data.getUserId(), nickname, avatar);
                    }
                };
                confirmBindingDialog.show();
            }
        });

        getHttpServiceViewModel().alipayBindingReplyData.observe(this, new Observer<AlipayBindingData>() {
            @Override
            public void onChanged(AlipayBindingData alipayBindingData) {
                // Assumes a dialog was shown, since a binding reply follows a confirmation in that
                // dialog.
                confirmBindingDialog.dismiss();
                TipToast.show("支付宝已绑定");
                // The balance reply carries the bound account that the withdrawal screen shows.
                getHttpServiceViewModel().getBalance();
                // The layouts are switched right away instead of waiting for the refetched
                // balance.
                layoutWithdrawalMethod.setVisibility(View.GONE);
                layoutSettlementDetailsWithdrawal.setVisibility(View.VISIBLE);
                // Each fragment is reached through its own static getInstance so that all four
                // refresh after binding.
                FirstFragment.getInstance().update();
                DiscoverFragment.getInstance().update();
                StudyFragment.getInstance().update();
                MineFragment.getInstance().update();
            }
        });

    }

    public void updateView() {
        // The reverse of the switch made after binding: the settlement and withdrawal layout is
        // hidden and the withdrawal-method layout is shown again. Callers reach it through
        // getInstance.
        layoutSettlementDetailsWithdrawal.setVisibility(View.GONE);
        layoutWithdrawalMethod.setVisibility(View.VISIBLE);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    public static MyWalletActivity getInstance() {
        // Returns null when no wallet screen is alive, and callers must check for that.
        return instance;
    }
}
