/*
 * Process-wide state reached through the static instance set in onCreate: the activities in order
 * of addition, and one websocket manager built on first use. A text frame from the IM server goes
 * from the status listener to onImServerMessage, where it is parsed with Gson, broadcast, and then
 * possibly shown as a notification. getInstance and getContext work only after onCreate has run.
 * When agreement was missing at startup, Mob stays uninitialised until initMob is called.
 */
package com.sylenex.shop_commander;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.sylenex.shop_commander.activity.BaseActivity;
import com.sylenex.shop_commander.activity.WeChatLoginActivity;
import com.sylenex.shop_commander.http_service.OkHttpClientHolder;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.receiver.ImMessageBroadcastReceiver;
import com.sylenex.shop_commander.receiver.NotificationClickedBroadcastReceiver;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.shop_commander.tool.ImHelper;
import com.sylenex.utils.TipToast;

import java.util.ArrayList;
import java.util.Stack;

import okhttp3.Response;

/**
 * The app's Application: the activity stack BaseActivity keeps, Mob initialisation once the user
 * has agreed to the protocol and privacy policy, and the IM websocket whose messages are handed
 * on as ImMessageBroadcastReceiver broadcasts.
 */
public class ShopCommanderApplication extends Application {

    /**
     * The IM server's address; the system property shop_commander.ws_url overrides it.
     */
    private static final String DEFAULT_WS_URL = "wss://app-backend.example/im";
    /**
     * Serves as the notification channel id and, through its hash code, as the notification id.
     */
    private static final String IM_CHANNEL_ID = "im_message";

    /**
     * Null until onCreate runs, so getContext needs onCreate to have run first.
     */
    private static ShopCommanderApplication instance;

    /**
     * The last element is taken as the screen in front.
     */
    private final Stack<Activity> activityStack = new Stack<>();
    /**
     * Null until getWsManager first runs, which lets disconnectToImServer do nothing when no
     * connection was ever built.
     */
    private WsManager wsManager;

    public static ShopCommanderApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the helpers below are initialised, so anything they reach back into can
        // already use the instance.
        instance = this;
        TipToast.init(this);
        ImHelper.init(this);
        // Mob starts at launch only if agreement was already saved.
        if (UserPreferences.isUserAgreedProtocolAndPrivacy(this)) {
            initMob();
        }
    }

    public void initMob() {
        MobSDK.init(this);
    }

    public Activity currentActivity() {
        // Returns null for an empty stack instead of letting lastElement throw.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void addActivityToStack(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivityFromStack(Activity activity) {
        // Removes the first occurrence only, and leaves the stack unchanged for an activity that
        // is not in it.
        activityStack.remove(activity);
    }

    public Stack<Activity> getActivityStack() {
        // Returns the live stack itself, so a caller's change alters the tracking here.
        return activityStack;
    }

    /**
     * Finishes every activity but the login screen, which the caller has just started.
     */
    public void clearActivityStackExceptLoginActivity() {
        // Loops over a copy, so the stack can change while activities finish without disturbing
        // the iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!(activity instanceof WeChatLoginActivity)) {
                activity.finish();
            }
        }
    }

    public void exit() {
        // Stops the connection, if one was built, before any screen closes.
        disconnectToImServer();
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }

    public WsManager getWsManager() {
        // Built once; later calls get the same manager, with its listener already attached.
        if (wsManager == null) {
            // The URL is read only here, so changing the property after the first call has no
            // effect.
            wsManager = new WsManager.Builder(this)
                    .client(OkHttpClientHolder.getClient())
                    .wsUrl(System.getProperty("shop_commander.ws_url", DEFAULT_WS_URL))
                    .build();
            wsManager.setWsStatusListener(new WsStatusListener() {
                @Override
                public void onOpen(Response response) {
                    // Authorises again each time a connection opens, reconnects included.
                    ImHelper.authorize();
                }

                @Override
                public void onMessage(String text) {
                    onImServerMessage(text);
                }
            });
        }
        return wsManager;
    }

    public void connectToImServer() {
        // Builds the manager on first use, then starts connecting.
        getWsManager().startConnect();
    }

    public void disconnectToImServer() {
        if (wsManager != null) {
            wsManager.stopConnect();
        }
    }

    /**
     * Called on the main thread with each frame of the IM server, a message.
     */
    private void onImServerMessage(String text) {
        // A frame that is not JSON matching ImMessageData makes fromJson throw, so neither the
        // broadcast nor the notification happens.
        ImMessageData data = new Gson().fromJson(text, ImMessageData.class);
        // Broadcast before the notification check, so receivers get every message.
        ImMessageBroadcastReceiver.sendBroadcast(this, data);
        notifyIfInBackground(data);
    }

    /**
     * A person's message arriving while no screen is in front is shown as a notification, whose
     * click NotificationClickedBroadcastReceiver handles.
     */
    private void notifyIfInBackground(ImMessageData data) {
        Activity activity = currentActivity();
        // Returns unless the target type is 0, the sender id is nonzero, and the front screen is
        // stopped or is not a BaseActivity; an empty stack gives null and counts as background.
        if (data.getTargetType() != 0 || data.getSenderId() == 0
                || (activity instanceof BaseActivity && !((BaseActivity) activity).isStopped())) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one that already exists with this id leaves
        // it as it is, so repeating this per message changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(IM_CHANNEL_ID, "消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is fixed, so each new message replaces the previous notification instead of
        // adding another; auto-cancel dismisses it on tap.
        manager.notify(IM_CHANNEL_ID.hashCode(), new NotificationCompat.Builder(this, IM_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(ImMessageData.getMessageTypeText(data))
                .setAutoCancel(true)
                .setContentIntent(NotificationClickedBroadcastReceiver.getPendingIntent(this))
                .build());
    }
}
