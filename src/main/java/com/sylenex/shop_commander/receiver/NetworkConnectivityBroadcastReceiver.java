/*
 * Calls a subclass back when a system connectivity-change broadcast arrives and
 * NetworkStateDetector reports the network as available. A lost connection triggers no callback.
 */
package com.sylenex.shop_commander.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.sylenex.shop_commander.tool.NetworkStateDetector;

import java.util.Objects;

public abstract class NetworkConnectivityBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.requireNonNull(intent.getAction()).equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Only available states reach the callback; a broadcast that reports a dropped
            // connection stops here.
            if (NetworkStateDetector.isAvailable(context)) {
                onConnectionEstablished();
            }
        }
    }

    protected abstract void onConnectionEstablished();

    public static void register(Context context, NetworkConnectivityBroadcastReceiver receiver) {
        // This uses the plain Context registration with no export flag, because the broadcast
        // comes from the system.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregister(Context context, NetworkConnectivityBroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
