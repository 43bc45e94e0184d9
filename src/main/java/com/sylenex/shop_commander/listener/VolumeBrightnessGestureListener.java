/*
 * Turns vertical scrolls into screen brightness or media volume changes, chosen by which half of
 * the screen the scroll starts in. The constructor reads the display width and the music stream's
 * maximum and current volume from AudioManager. In onScroll, the left half moves the window's
 * screenBrightness by 0.01 per event and the right half moves the music volume by one unit, then
 * reports the volume percentage through the abstract onVolumeChanged. The other gesture callbacks
 * only return fixed values.
 */
package com.sylenex.shop_commander.listener;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

public abstract class VolumeBrightnessGestureListener implements GestureDetector.OnGestureListener {

    private static final String TAG = VolumeBrightnessGestureListener.class.getCanonicalName();

    /**
     * flag records which control the most recent scroll adjusted: brightness (0) or volume (1).
     */
    private static final int FLAG_ADJUST_BRIGHTNESS = 0;
    private static final int FLAG_ADJUST_VOLUME = 1;

    private AudioManager audioManager;
    private int maxVolume; // 最大媒体音量
    private int currentVolume; // 当前音量

    private Activity activity;
    private int displayWidth;
    private int flag;

    private int volumeStep;
    private int scrollingStep;

    public VolumeBrightnessGestureListener(Activity activity) {
        this.activity = activity;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;

        // 获取音频管理器
        audioManager = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
        // 获取最大媒体音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获取当前音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // One percent of the display width, in pixels; for example 1080 px gives 10.
        scrollingStep = displayWidth / 100;
        // volumeStep is set only when maxVolume is at least 100, for example 150 gives 1;
        // otherwise it keeps its default of 0.
        if (maxVolume >= 100){
            volumeStep = maxVolume / 100;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown lets GestureDetector go on to deliver the scroll events of
        // the same gesture.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Raw coordinates are screen-relative, so the half-screen test against displayWidth does
        // not depend on where the view sits.
        float startX = e1.getRawX();
        float startY = e1.getRawY();
        float endY = e2.getRawY();
        float scrollingDistanceY = startY - endY;
        Log.d(TAG, "scrollingDistanceY: " + scrollingDistanceY);
        // Integer half of the width; with 1080 px, a scroll starting at x < 540 changes brightness
        // and any other start changes volume.
        if (startX < displayWidth / 2) {
            flag = FLAG_ADJUST_BRIGHTNESS;
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            //亮度的程度范围在0-1之间，0为最暗，1为最亮
            float brightness = params.screenBrightness;
            // distanceY is the change since the previous scroll event and is positive when the
            // finger moves up; a change between -2 and 2 alters nothing, though the current value
            // is still written back.
            if (distanceY >= 2) {
                // A negative screenBrightness means the window follows the system setting, so the
                // first step jumps to 0.5 instead of stepping from it.
                if (brightness < 0.0f) {
                    brightness = 0.5f;
                } else if (brightness < 1f) {
                    // One step per event; for example 0.50 becomes 0.51.
                    brightness += 0.01;
                }
            } else if (distanceY <= -2) {
                if (brightness < 0.0f) {
                    brightness = 0.5f;
                } else if (brightness > 0f) {
                    brightness -= 0.01;
                }
            }
            // 设置亮度
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
            Log.e(TAG, "brightness: " + brightness);
        } else {
            flag = FLAG_ADJUST_VOLUME;
            // Re-reads the volume on each event, so changes made outside this listener are picked
            // up before stepping.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (distanceY >= 2) {
                // 音量增加
                if (currentVolume < maxVolume) {
                    currentVolume ++ ;
                }
            } else if (distanceY <= -2) {
                // 音量减小
                if (currentVolume > 0) {
                    currentVolume -- ;
                }
            }
            // 设置当前音量
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            // Integer percentage of the maximum; for example a volume of 7 out of 15 gives 700 /
            // 15 = 46.
            onVolumeChanged(currentVolume * 100 / maxVolume);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Called after each volume adjustment with the new level as a percentage of the maximum.
     */
    public abstract void onVolumeChanged(int percentage);

}
