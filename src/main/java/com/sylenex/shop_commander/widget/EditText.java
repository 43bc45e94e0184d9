/*
 * An AppCompatEditText whose setter for the app's TextChangedListener adds it as a text watcher; a
 * second call adds another listener rather than replacing the first.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.sylenex.shop_commander.listener.TextChangedListener;

public class EditText extends AppCompatEditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        addTextChangedListener(textChangedListener);
    }
}
