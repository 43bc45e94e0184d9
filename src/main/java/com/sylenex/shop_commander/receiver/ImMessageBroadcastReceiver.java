/*
 * Carries instant-message data from one part of the app to another through a broadcast that stays
 * inside the app's package. A sender calls sendBroadcast with an ImMessageData, which travels as a
 * serializable extra. A subclass instance registered through register gets that data in
 * onImMessageReceived. Nothing is delivered until register is called, and unregister must be given
 * the same instance.
 */
package com.sylenex.shop_commander.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.sylenex.shop_commander.reply.ImMessageData;

import java.util.Objects;

public abstract class ImMessageBroadcastReceiver extends BroadcastReceiver {
    private static final String ACTION_IM_MESSAGE_RECEIVED = "com.sylenex.shop_commander.ImMessageReceivedAction";
    private static final String EXTRA_IM_MESSAGE = "com.sylenex.shop_commander.ImMessageExtra";

    @Override
    public void onReceive(Context context, Intent intent) {
        // requireNonNull throws if a broadcast arrives with no action; broadcasts with any other
        // action are ignored.
        if (Objects.requireNonNull(intent.getAction()).equals(ACTION_IM_MESSAGE_RECEIVED)) {
            // The cast assumes the extra holds an ImMessageData; if the extra is missing, null is
            // passed to the callback.
            final ImMessageData data = (ImMessageData) intent.getSerializableExtra(EXTRA_IM_MESSAGE);
            onImMessageReceived(data);
        }
    }

    protected abstract void onImMessageReceived(ImMessageData data);

    public static void sendBroadcast(Context context, ImMessageData data) {
        // setPackage limits delivery to receivers inside this app's own package.
        Intent intent = new Intent(ACTION_IM_MESSAGE_RECEIVED)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_IM_MESSAGE, data);

        context.sendBroadcast(intent);
    }

    public static void register(Context context, ImMessageBroadcastReceiver receiver) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION_IM_MESSAGE_RECEIVED),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void unregister(Context context, ImMessageBroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
