/*
 * Tells single taps from double taps on a view. Each release increments a counter and schedules a
 * check 300 ms later. That check calls the matching listener method and then resets the counter.
 */
package com.sylenex.shop_commander.tool;

import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

public class DoubleClickUtils {
    public static void setOnDoubleClickListener(View view, final OnDoubleClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private int clickCount;

            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 触摸事件被消费，手动播放点击音效
                    v.playSoundEffect(SoundEffectConstants.CLICK);

                    clickCount++;
                    // Two releases 200 ms apart: the first check, at 300 ms, sees 2, fires
                    // onDoubleClick and resets the counter. The second check, at 500 ms, sees 0
                    // and does nothing. Three quick releases reach 3 and fire neither.
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (clickCount == 1) {
                                listener.onSingleClick();
                            } else if (clickCount == 2) {
                                listener.onDoubleClick();
                            }

                            clickCount = 0;
                        }
                    }, 300);
                }

                // Returning true for every action means the view's own OnClickListener and
                // long-press handling never run.
                return true;
            }
        });
    }

    public static abstract class OnDoubleClickListener {
        public void onSingleClick() {
        }

        public abstract void onDoubleClick();
    }
}
