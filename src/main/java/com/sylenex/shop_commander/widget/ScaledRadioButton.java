/*
 * Radio button that halves the size of its top compound drawable once, at construction. It expects
 * the layout to supply a top drawable.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class ScaledRadioButton extends AppCompatRadioButton {

    public ScaledRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The compound drawables come back as left, top, right, bottom, so index 1 is the top one.
        Drawable topDrawable = getCompoundDrawables()[1];

        // Integer division halves each side, e.g. 75 x 96 becomes 37 x 48. setCompoundDrawables
        // then uses these bounds as they are.
        int width = topDrawable.getMinimumWidth() / 2;
        int height = topDrawable.getMinimumHeight() / 2;
        topDrawable.setBounds(0, 0, width, height);
        setCompoundDrawables(null, topDrawable, null, null);
    }
}
