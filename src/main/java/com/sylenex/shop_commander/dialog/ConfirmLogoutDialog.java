/*
 * Two-button confirmation: cancel only dismisses, while confirm dismisses and then calls the
 * subclass's onConfirmClicked. The class sets no cancel rules of its own, so whether back or an
 * outside touch can also close it depends on the base dialog, and the hook does not run in that
 * case.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

/**
 * 提示用户退出登录
 *
 */

public abstract class ConfirmLogoutDialog extends BaseDialog {
    private TextView tvCancel, tvConfirm;

    public ConfirmLogoutDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_logout);

        findViews();
        initViewListeners();
    }

    private void findViews() {
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    private void initViewListeners() {
        tvCancel.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
                onConfirmClicked();
            }
        });
    }

    /**
     * Runs only from the confirm button, after the dialog has been dismissed.
     */
    protected abstract void onConfirmClicked();
}
