/*
 * Offers to save something to the phone, with a cancel button. Cancel dismisses. The save button
 * calls onSaveToPhoneClicked and does not dismiss, so the subclass's hook decides when the dialog
 * closes.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class SaveToPhoneDialog extends BottomBaseDialog {

    private TextView tvSaveToPhone, tvCancel;

    protected SaveToPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_to_phone);
        findViews();
        initViewListener();
    }

    private void findViews() {
        tvSaveToPhone = findViewById(R.id.tvSaveToPhone);
        tvCancel = findViewById(R.id.tvCancel);
    }

    private void initViewListener() {
        tvSaveToPhone.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Unlike cancel, this does not call dismiss(). A subclass that wants the sheet
                // closed after saving must call dismiss itself.
                onSaveToPhoneClicked();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract void onSaveToPhoneClicked();
}
