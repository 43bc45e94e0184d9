/*
 * Offers a membership upgrade with cancel and open buttons. The constructor is private, so callers
 * go through the static show, which builds and shows a fresh instance on each call. Both buttons
 * share one listener that dismisses, and the open button then starts MembershipUpgradeActivity
 * with the dialog's context.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public class OpenVipDialog extends BaseDialog {

    private TextView tvCancel, tvOpenVip;

    private OpenVipDialog(Context context) {
        super(context);
        // Outside taps do not dismiss it, so on screen the user has to choose one of the two
        // buttons.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_vip);
        findViews();
        initViewListeners();
    }

    private void findViews() {
        tvCancel = findViewById(R.id.tvCancel);
        tvOpenVip = findViewById(R.id.tvOpenVip);
    }

    private void initViewListeners() {
        OnViewClickListener listener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                // The button is matched by reference, so cancel takes the same listener and only
                // dismisses.
                if (v == tvOpenVip) MembershipUpgradeActivity.start(getContext());
            }
        };
        tvCancel.setOnClickListener(listener);
        tvOpenVip.setOnClickListener(listener);
    }

    public static void show(Context context) {
        new OpenVipDialog(context).show();
    }
}
