package com.sylenex.shop_commander.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told of a completed payment by the action com.sylenex.shop_commander.PaymentCompletedAction,
 * with which the paying screens register it.
 */
public abstract class PaymentBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_PAYMENT_COMPLETED = "com.sylenex.shop_commander.PaymentCompletedAction";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PAYMENT_COMPLETED.equals(intent.getAction())) {
            onPaymentCompleted();
        }
    }

    public abstract void onPaymentCompleted();
}
