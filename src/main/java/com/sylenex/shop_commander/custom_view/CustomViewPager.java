/*
 * A ViewPager that only adds the constructor layout inflation needs, without changing any
 * behaviour.
 */
package com.sylenex.shop_commander.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
