package com.sylenex.shop_commander.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Only vertical scale and alpha change; X scale is untouched, so pages keep their width.
 */
public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {

    private final float minScale;
    private final float minAlpha;

    public ScaleAlphaPageTransformer(float minScale, float minAlpha) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleY(minScale);
            view.setAlpha(minAlpha);
        } else if (position == 0) { // [0]
            view.setScaleY(1f);
            view.setAlpha(1f);
        } else if (position <= 1) { // [-1,1]
            // Shrink and fade the page the further it is from the center
            float scaleFactor = minScale + (1 - minScale) * (1 - Math.abs(position));
            float alphaFactor = minAlpha + (1 - minAlpha) * (1 - Math.abs(position));
            view.setScaleY(scaleFactor);
            view.setAlpha(alphaFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleY(minScale);
            view.setAlpha(minAlpha);
        }
    }
}
