/*
 * Offers a report action and a cancel button. A single listener serves both of them. It always
 * dismisses, and only when the tapped view is the report button does it call onReportClicked for
 * the subclass.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class ReportDialog extends BottomBaseDialog {

    private TextView tvReport, tvCancel;

    protected ReportDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        findViews();
        initViewListeners();
    }

    private void findViews() {
        tvReport = findViewById(R.id.tvReport);
        tvCancel = findViewById(R.id.tvCancel);
    }

    private void initViewListeners() {
        OnViewClickListener listener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                // Views are compared by reference, so a button added to this listener needs its
                // own branch, or else it will only dismiss.
                if (v == tvReport) onReportClicked();
            }
        };
        tvReport.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
    }

    protected abstract void onReportClicked();
}
