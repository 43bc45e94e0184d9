/*
 * Shows the result screen after a withdrawal request succeeds. WithdrawalActivity opens it through
 * start when the withdrawal reply carries data. Its single complete button only finishes this
 * screen, which returns the user to the activity beneath it.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public class WithdrawalApplicationSuccessActivity extends BaseActivity {
    private TextView tvComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_application_success);
        findViews();
        initViewListeners();
    }

    private void findViews() {
        tvComplete = findViewById(R.id.tvComplete);
    }

    private void initViewListeners() {
        tvComplete.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });
    }

    /**
     * Needs no extras; the screen is opened with a plain Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawalApplicationSuccessActivity.class);
        context.startActivity(intent);
    }

}
