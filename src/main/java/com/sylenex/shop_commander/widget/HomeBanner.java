/*
 * Forces the banner's height to follow its given width at a fixed 280:682 ratio, then lets
 * RoundedBanner measure with that exact height.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HomeBanner extends RoundedBanner {
    public HomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width × 280 / 682, rounded. For a width of 1080 that is 302400 / 682 ≈ 443.4,
        // so the height is exactly 443px.
        super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                        Math.round(View.MeasureSpec.getSize(widthMeasureSpec) * 280 / 682f),
                        View.MeasureSpec.EXACTLY
                )
        );
    }
}
