/*
 * Stubs both scroll callbacks of ViewPager.OnPageChangeListener with empty bodies, so a subclass
 * needs to implement only onPageSelected.
 */
package com.sylenex.shop_commander.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
