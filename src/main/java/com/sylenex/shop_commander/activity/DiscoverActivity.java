/*
 * Shows a DiscoverFragment full screen and closes itself whenever a BottomBarGone event is posted
 * on the default EventBus. It registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.sylenex.shop_commander.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.reply.BottomBarGone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverActivity extends BaseActivity {

    FrameLayout main_frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        EventBus.getDefault().register(this);
        main_frameLayout = findViewById(R.id.main_frameLayout);
        initView();
    }

    private void initView() {
        Fragment fragment = DiscoverFragment.getInstance();
        // The discover tab may hold that one already; this screen then shows its own.
        if (fragment.isAdded()) {
            fragment = new DiscoverFragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_frameLayout, fragment);
        fragmentTransaction.show(fragment);
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of the change not being kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Delivered on the main thread. The event's content is not read, so any BottomBarGone finishes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(BottomBarGone bottomBarGone) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
