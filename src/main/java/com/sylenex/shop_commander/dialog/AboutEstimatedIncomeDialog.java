/*
 * Shows a message, given at construction, in a scrollable text view, with one confirm button that
 * only closes the dialog. onCreate looks up the views, then fills them, then wires them, and the
 * later two steps depend on the views found in the first.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public class AboutEstimatedIncomeDialog extends BaseDialog {
    private TextView tvMessage, tvConfirm;
    private final String message;

    public AboutEstimatedIncomeDialog(Context context, String message) {
        super(context);
        this.message = message;
        // Touching outside the dialog no longer closes it, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_about_estimated_income);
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
        // Long text scrolls inside the view instead of being cut off.
        tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initViewListeners() {
        tvConfirm.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
            }
        });
    }
}
