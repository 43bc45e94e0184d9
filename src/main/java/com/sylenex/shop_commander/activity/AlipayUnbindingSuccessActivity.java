/*
 * Confirms that the Alipay account was unbound and, when the screen is destroyed, asks the wallet
 * screen to redraw so it reflects the unbinding.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

/**
 * 解绑支付宝成功
 */
public class AlipayUnbindingSuccessActivity extends BaseActivity {

    private TextView tvComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_unbinding_success);
        findViews();
        initViewListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        // The translucent flag must be cleared and system bar background drawing enabled before
        // setStatusBarColor takes effect. Doing this in onResume reapplies the white bar each time
        // the screen comes back.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MyWalletActivity exposes itself through a static getter. A null result means there is no
        // wallet screen to refresh, so nothing happens.
        MyWalletActivity activity = MyWalletActivity.getInstance();
        if (activity != null) {
            activity.updateView();
        }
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

    public static void start(Context context) {
        Intent intent = new Intent(context, AlipayUnbindingSuccessActivity.class);
        context.startActivity(intent);
    }
}
