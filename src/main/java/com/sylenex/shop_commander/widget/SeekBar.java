/*
 * Wraps the AppCompat seek bar and clears its padding in both constructors, so the track spans the
 * whole width its parent gives it.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class SeekBar extends AppCompatSeekBar {

    public SeekBar(Context context) {
        super(context);
        this.setPadding(0, 0, 0, 0);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setPadding(0, 0, 0, 0);
    }
}
