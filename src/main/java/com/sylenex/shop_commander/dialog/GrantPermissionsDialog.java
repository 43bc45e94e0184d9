/*
 * Shows a non-cancelable dialog that lists the permission names being asked for and routes the
 * user's choice to onConfirmClicked or onCancelClicked. The list given to the constructor is read
 * once in onCreate to fill the message.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

import java.util.List;

public abstract class GrantPermissionsDialog extends BaseDialog {

    private final List<String> permissionNames;

    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvConfirm;

    protected GrantPermissionsDialog(Context context, List<String> permissionNames) {
        super(context);

        setCancelable(false);

        // Read in initViews, so it must be non-null and filled before the dialog is first shown.
        this.permissionNames = permissionNames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grant_permissions);

        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    private void initViews() {
        // Joins the names one per line, for example ["Camera", "Storage"] becomes
        // "Camera\nStorage", and inserts the result into the message_permission_rationale format
        // string.
        tvMessage.setText(getContext().getString(R.string.message_permission_rationale,
                TextUtils.join("\n", permissionNames)));
    }

    private void initViewListeners() {
        OnViewClickListener onViewClickListener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Dismisses before calling back, so the callback can show another dialog right
                // away. Any view other than tvCancel counts as confirm.
                dismiss();

                if (v == tvCancel) {
                    onCancelClicked();
                } else {
                    onConfirmClicked();
                }
            }
        };

        tvCancel.setOnClickListener(onViewClickListener);
        tvConfirm.setOnClickListener(onViewClickListener);
    }

    protected abstract void onConfirmClicked();

    protected abstract void onCancelClicked();

}
