/*
 * Turns MobPush delivery on or off with one toggle. The toggle starts from the SDK's own stopped
 * state. Each flip stops or restarts push and stores the choice in UserPreferences. It also
 * updates the status label of a MessageCenterActivity instance when one exists.
 */
package com.sylenex.shop_commander.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.mob.pushsdk.MobPush;

public class PushMessageSettingsActivity extends BaseActivity {
	private static final String TAG = PushMessageSettingsActivity.class.getName();
	private ToggleButton tbPush;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_message_settings);
		findViews();
		initViews();
		initViewListeners();
	}
	private void findViews() {
		tbPush = findViewById(R.id.tbPush);
	}

	private void initViews() {
		// Set before initViewListeners attaches the listener, so this initial setChecked does not
		// stop or restart push.
		if (MobPush.isPushStopped()) {
			tbPush.setChecked(false);
		} else {
			tbPush.setChecked(true);
		}
	}

	private void initViewListeners() {
		tbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					MobPush.restartPush();
					Log.d(TAG, "Push Restarted");
					UserPreferences.setMobPushEnabled(PushMessageSettingsActivity.this, true);
				} else {
					MobPush.stopPush();
					Log.d(TAG, "Push Stopped");
					UserPreferences.setMobPushEnabled(PushMessageSettingsActivity.this, false);
				}
				// The label follows the preference just written; getInstance returns null when no
				// message center instance exists, and then nothing is updated.
				final MessageCenterActivity messageCenterActivity = MessageCenterActivity.getInstance();
				if (messageCenterActivity != null) {
					if (UserPreferences.isMobPushEnabled(PushMessageSettingsActivity.this)) {
						messageCenterActivity.updateOpenTextView("已开启");
					} else {
						messageCenterActivity.updateOpenTextView("开启");
					}
				}
			}
		});
	}
}
