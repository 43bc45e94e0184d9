/*
 * Shows a non-cancelable invitation dialog whose single button closes it and then notifies the
 * subclass through onCloseClicked. Views are found and the click handler attached in onCreate.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;

public abstract class InvitationnDialog extends BaseDialog {

    private ImageView ivMemberLevel;
    TextView tvButton;
    protected InvitationnDialog(Context context ) {
        super(context);

        // Only tvButton can close it, because back presses and outside taps are ignored.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation);

        findViews();
        initViewListeners();
    }

    private void findViews() {
        ivMemberLevel = findViewById(R.id.ivMemberLevel);
        tvButton = findViewById(R.id.tvButton);
    }

    private void initViewListeners() {
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so onCloseClicked runs after the dialog is already closing.
                dismiss();
                onCloseClicked();
            }
        });

    }


    protected abstract void onCloseClicked();
}
