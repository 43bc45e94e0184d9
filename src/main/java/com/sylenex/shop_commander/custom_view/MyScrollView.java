/*
 * A NestedScrollView that only adds the constructor layout inflation needs, without changing any
 * behaviour.
 */
package com.sylenex.shop_commander.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
