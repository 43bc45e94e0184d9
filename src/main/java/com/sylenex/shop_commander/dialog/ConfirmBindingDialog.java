/*
 * Asks the user to confirm an account, shown as an avatar image and account text that are both
 * fixed at construction. Back-to-change only dismisses. Confirm calls the subclass hook without
 * dismissing, so the subclass decides when the dialog closes. The dialog cannot be cancelled, so
 * these two buttons are the only way out.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 提示绑定解绑定支付宝账号的(支付宝账号头像)
 */

public abstract class ConfirmBindingDialog extends BaseDialog {
    private final String avatar;
    private final String account;

    private CircleImageView civAvatar;
    private TextView tvAlipayAccount, tvBackToChange, tvConfirm;

    protected ConfirmBindingDialog(Context context, String avatar, String account) {
        super(context);
        this.avatar = avatar;
        this.account = account;
        // Stops both the back key and outside touches from closing the dialog.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_binding);

        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        civAvatar = findViewById(R.id.civAvatar);
        tvAlipayAccount = findViewById(R.id.tvAlipayAccount);
        tvBackToChange = findViewById(R.id.tvBackToChange);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    private void initViews() {
        ImageUtils.loadInto(getContext(), avatar, civAvatar,R.mipmap.ic_portrait);
        tvAlipayAccount.setText(account);
    }

    private void initViewListeners() {
        tvBackToChange.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // This does not dismiss, so if the hook never calls dismiss the dialog stays open
                // after confirm.
                onConfirmClicked();
            }
        });
    }

    protected abstract void onConfirmClicked();
}
