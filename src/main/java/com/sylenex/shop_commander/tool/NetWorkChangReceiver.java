/*
 * Listens for Wi-Fi state and connectivity broadcasts. A Wi-Fi state change is only logged. A
 * connectivity change produces a Chinese status text, a network type label followed by connected
 * or disconnected, which is passed to the registered listener.
 */
package com.sylenex.shop_commander.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class NetWorkChangReceiver extends BroadcastReceiver {
    private static final String TAG = NetWorkChangReceiver.class.getName();

    /**
     * Must be set through setOnItmeClickListener before a connectivity broadcast arrives, because
     * onReceive calls it without a null check.
     */
    private ClickListener clickListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Defaults to 0 when the extra is absent.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e(TAG, "wifiState:" + wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // A broadcast without this extra is ignored.
            NetworkInfo mNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (mNetworkInfo != null) {
                if (NetworkInfo.State.CONNECTED == mNetworkInfo.getState() && mNetworkInfo.isAvailable()) {
                    // When connected, only Wi-Fi and mobile networks are reported. Other connected
                    // types produce no callback.
                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        clickListener.onItmeClickListener(getConnectionType(mNetworkInfo.getType()) + "连上");
                    }
                } else {
                    // Any network that is not both connected and available is reported as
                    // disconnected. For types other than Wi-Fi and mobile, the label is empty and
                    // the text is just "断开".
                    clickListener.onItmeClickListener(getConnectionType(mNetworkInfo.getType()) + "断开");
                }
            }
        }
    }

    public void setOnItmeClickListener(ClickListener onItmeClickListener) {
        clickListener = onItmeClickListener;
    }

    /**
     * Returns the empty string for any type other than mobile or Wi-Fi.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    public interface ClickListener {
        void onItmeClickListener(String str);
    }
}
