/*
 * Shows a circular percent view while a download progresses, fed by ProgressEvent posts on
 * EventBus. onGetMessage stores the latest progress in mProgress. A Handler loop re-posts itself
 * every 200 ms and copies that value to the view. When progress reaches 99 or 100, the loop shows
 * 100, dismisses the dialog, calls the listener with 1 and resets to 0. Registration and polling
 * start in onCreate or onStart and stop in onStop.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.custom_view.PercentCircleView;
import com.sylenex.shop_commander.reply.ProgressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DownloadVideoDialog extends BaseDialog {
    private static final String TAG = DownloadVideoDialog.class.getName();
    /**
     * Message code that tags the polling loop so it can be removed and re-posted as a group.
     */
    private static final int MSG_CIRCLE = 0x1001;
    private int mProgress;
    PercentCircleView circle_percent;
    private ClickListener clickListener;

    public DownloadVideoDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sticky subscription means the last posted ProgressEvent is delivered on registration,
        // not only later ones.
        EventBus.getDefault().register(this);
        setContentView(R.layout.dialog_loading_video);
        findViews();
        // Removing first ensures only one polling chain runs at a time.
        mHandler.removeMessages(MSG_CIRCLE);
        mHandler.sendEmptyMessage(MSG_CIRCLE);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, so onStart re-registers and
        // restarts polling only after an onStop has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            mHandler.removeMessages(MSG_CIRCLE);
            mHandler.sendEmptyMessage(MSG_CIRCLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the loop and unregistering keeps events and timer ticks from reaching a stopped
        // dialog.
        mHandler.removeMessages(MSG_CIRCLE);
        EventBus.getDefault().unregister(this);
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CIRCLE:
                    Log.e(TAG, mProgress + "");
                    // A value above 100 ends the loop without dismissing the dialog.
                    if (mProgress > 100) return;
                    circle_percent.setProgress(mProgress);
                    // 99 counts as complete, so a progress of 99 still draws 100, closes the
                    // dialog and reports completion.
                    if (mProgress == 100 || mProgress == 99) {
                        circle_percent.setProgress(100);
                        dismiss();
                        // clickListener must be set before progress completes, because it is
                        // called unconditionally here.
                        clickListener.onItmeClickListener(1);
                        mProgress = 0;
                    } else {
                        // Polls again after 200 ms until completion or until onStop removes the
                        // pending message.
                        mHandler.sendEmptyMessageDelayed(MSG_CIRCLE, 200);
                    }
                    break;
            }
        }
    };

    private void findViews() {
        circle_percent = findViewById(R.id.circle_percent);
        // Polling starts from 0 until a ProgressEvent updates the value.
        mProgress = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(ProgressEvent  progressEvent) {
        // Runs on the main thread, so it shares mProgress with the Handler without extra
        // synchronisation.
        mProgress = progressEvent.getProgress();
    }

    public void setOnItmeClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected abstract void onItemClicked(int position);

    public interface ClickListener {
        void onItmeClickListener(int position);
    }
}
