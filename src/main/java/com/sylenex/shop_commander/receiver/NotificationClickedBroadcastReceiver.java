/*
 * Handles a tap on a notification by bringing one of the app's screens forward. If the main screen
 * has no live instance, the app is started through MainActivity.startFromNotification. Otherwise
 * the top activity on the application's activity stack is examined. If the customer service screen
 * exists but is not on top, it is moved to the front. If it does not exist, a contact-method
 * request goes through the top activity's view model, and the top activity is moved to the front.
 */
package com.sylenex.shop_commander.receiver;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylenex.shop_commander.ShopCommanderApplication;
import com.sylenex.shop_commander.activity.BaseActivity;
import com.sylenex.shop_commander.activity.CustomerServiceActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.utils.ActivityUtils;

public class NotificationClickedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity == null) {
            MainActivity.startFromNotification(context);
        } else {
            Application application = mainActivity.getApplication();
            // lastElement throws if the stack is empty, and the cast assumes every activity on the
            // stack is a BaseActivity.
            BaseActivity topActivity = (BaseActivity) ((ShopCommanderApplication) application).getActivityStack().lastElement();

            if (!(topActivity instanceof CustomerServiceActivity)) {
                final CustomerServiceActivity customerServiceActivity = CustomerServiceActivity.getInstance();
                if (customerServiceActivity == null) {
                    // This only starts a contact-method request through the view model; the top
                    // activity is still moved forward below.
                    topActivity.getHttpServiceViewModel().getContactMethod();
                } else {
                    moveActivityToFront(context, customerServiceActivity);
                    // Returns early so the top activity is not then brought forward over the
                    // customer service screen.
                    return;
                }
            }
            // Runs in every other branch, including when the customer service screen is already on top.
            moveActivityToFront(context, topActivity);
        }
    }

    private void moveActivityToFront(Context context, Activity activity) {
        ActivityUtils.moveToFront(context, activity);
    }

    public static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, NotificationClickedBroadcastReceiver.class);

        // With request code 0 and FLAG_CANCEL_CURRENT, each call cancels the previous matching
        // PendingIntent and creates a new one. FLAG_IMMUTABLE stops the holder from changing the
        // intent.
        return PendingIntent.getBroadcast(context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
