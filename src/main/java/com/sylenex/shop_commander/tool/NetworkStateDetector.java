/*
 * Answers whether the device has a connected network, using the connectivity service's active
 * network.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateDetector {

    /**
     * True when a network is connected.
     */
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; a network that is still connecting
        // also counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
