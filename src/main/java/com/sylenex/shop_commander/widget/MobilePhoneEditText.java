/*
 * An AppCompatEditText with no behavior of its own, giving the phone number field a type of its
 * own.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框
 */
public class MobilePhoneEditText extends AppCompatEditText {

    public MobilePhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
