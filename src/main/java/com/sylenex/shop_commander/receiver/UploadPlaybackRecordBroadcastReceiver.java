/*
 * Uploads a video playback record to the server through a broadcast. sendBroadcast packs an id, a
 * position and a duration as int extras and addresses the intent directly to this receiver.
 * onReceive reads those values back, adds the user token from UserPreferences and calls
 * uploadPlayingRecord on the repository. A successful reply is ignored; errors are only logged.
 */
package com.sylenex.shop_commander.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sylenex.shop_commander.observer.ReplyObserver;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.reply.PlaybackRecordUploadData;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.view_model.HttpServiceRepository;

import java.util.Objects;

public class UploadPlaybackRecordBroadcastReceiver extends BroadcastReceiver {
    /**
     * This is the fully qualified class name; it serves as the log tag and as the class name that
     * sendBroadcast targets.
     */
    private static final String TAG = UploadPlaybackRecordBroadcastReceiver.class.getName();

    private static final String ACTION_UPLOAD_PLAYBACK_RECORD = "com.sylenex.shop_commander.UploadPlaybackRecordAction";
    private static final String EXTRA_ID = "com.sylenex.shop_commander.service.IdExtra";
    private static final String EXTRA_POSITION = "com.sylenex.shop_commander.service.PositionExtra";
    private static final String EXTRA_DURATION = "com.sylenex.shop_commander.service.DurationExtra";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.requireNonNull(intent.getAction()).equals(ACTION_UPLOAD_PLAYBACK_RECORD)) {
            final String token = UserPreferences.getToken(context);
            // A missing extra falls back to 0, so a broadcast without data still uploads a record
            // of id 0, position 0 and duration 0.
            final int id = intent.getIntExtra(EXTRA_ID, 0);
            final int position = intent.getIntExtra(EXTRA_POSITION, 0);
            final int duration = intent.getIntExtra(EXTRA_DURATION, 0);

            HttpServiceRepository.getInstance().uploadPlayingRecord(token, id, position, duration)
                    .subscribe(new ReplyObserver<BaseReply<PlaybackRecordUploadData>, PlaybackRecordUploadData>(null) {
                        @Override
                        public void onReplySuccess(PlaybackRecordUploadData data) {

                        }

                        @Override
                        protected void onReplyError(Throwable t) {
                            LogUtils.e(TAG, t);
                        }
                    });
        }
    }

    public static void sendBroadcast(Context context, int id, int position, int duration) {
        context.sendBroadcast(new Intent(ACTION_UPLOAD_PLAYBACK_RECORD)
                .setComponent(new ComponentName(context.getPackageName(), TAG))
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_DURATION, duration));
    }
}
