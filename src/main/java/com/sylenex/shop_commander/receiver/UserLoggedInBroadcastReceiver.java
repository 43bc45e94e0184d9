package com.sylenex.shop_commander.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told of a first login by the action com.sylenex.shop_commander.UserLoggedInAction, which
 * BaseActivity sends and registers it for.
 */
public abstract class UserLoggedInBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.sylenex.shop_commander.UserLoggedInAction".equals(intent.getAction())) {
            onUserLoggedIn();
        }
    }

    public abstract void onUserLoggedIn();
}
