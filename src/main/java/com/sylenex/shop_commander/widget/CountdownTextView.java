/*
 * Text view that runs a CountDownTimer in whole seconds and reports start, each tick and finish to
 * a callback supplied by the caller. The started flag is saved with the view's state in a Bundle
 * alongside the superclass state, and restored from it. Detaching from the window cancels the
 * timer and clears the flag, so a countdown does not outlive the view.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sylenex.shop_commander.tool.LogUtils;

public class CountdownTextView extends AppCompatTextView {

    private static final String KEY_STARTED = "StartedKey";
    private static final String KEY_SUPER_PARCELABLE = "SuperParcelableKey";
    private static final String TAG = CountdownTextView.class.getName();

    private boolean started;
    private CountDownTimer countDownTimer;

    public CountdownTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_PARCELABLE, superState);
        bundle.putBoolean(KEY_STARTED, started);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the Bundle built by onSaveInstanceState; the superclass state is
        // unwrapped from it before the flag is read, and restoring sets only the flag, starting no
        // timer.
        Bundle bundle = (Bundle) state;
        Parcelable bundleParcelable = bundle.getParcelable(KEY_SUPER_PARCELABLE);
        super.onRestoreInstanceState(bundleParcelable);
        started = bundle.getBoolean(KEY_STARTED);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.d(TAG, "onAttachedToWindow() called");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d(TAG, "onDetachedFromWindow() called");
        stop();
        started = false;
    }

    public interface CountdownCallback {
        void onStart();
        void onTick(long second);
        void onFinish();
    }

    public void start(long second, CountdownCallback callback) {
        // onStart is reported before any earlier timer is cancelled and before the first tick.
        callback.onStart();
        // A running countdown is cancelled, and the timer rebuilt, so it starts again from the
        // full duration with the latest callback.
        stop();
        // Duration and interval are in milliseconds; for example 60 seconds gives 60000 ms with a
        // tick each second.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are truncated to whole seconds, so 59990 ms reports 59.
                callback.onTick(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
        started = true;
        countDownTimer.start();
    }

    private void stop() {
        // Before the first start there is no timer, and this does nothing.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
