/*
 * An AppCompatEditText with no behavior of its own, giving the SMS code field a type of its own.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 短信验证码输入框
 */
public class MobilePwdEditText extends AppCompatEditText {

    public MobilePwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
