/*
 * Single-button message dialog whose message is fixed at construction. The confirm button
 * dismisses and then calls the subclass hook. Because the dialog is not cancelable, that button is
 * the user's only way to close it.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

/**
 * Title：提示
 *
 */

public abstract class ConfirmDialog extends BaseDialog {
    private final String message;
    private TextView tvMessage, tvConfirm;

    protected ConfirmDialog(Context context, String message) {
        super(context);
        setCancelable(false);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        tvMessage = findViewById(R.id.tvMessage);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    private void initViews() {
        tvMessage.setText(message);
    }

    private void initViewListeners() {
        tvConfirm.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The dialog is dismissed before the hook runs, so the hook sees it already
                // closed.
                dismiss();
                onConfirmClicked();
            }
        });
    }

    protected abstract void onConfirmClicked();
}
