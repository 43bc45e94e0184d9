/*
 * Clips the banner to a rectangle with rounded corners before the banner draws itself. The size
 * cached in onLayout shapes the path, and setCorner changes the radius and redraws.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.youth.banner.Banner;

public class RoundBanner extends Banner {
    /**
     * Corner radius in pixels, 12 unless setCorner is called.
     */
    private int radius=12;
    private int width, height;

    public RoundBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout without a background skips onDraw, and with it the clip.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is skipped until layout has run and while the view is no larger than the
        // radius, so small views draw square.
        if (width >= radius && height > radius) {
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            // Each corner is a quadratic curve whose control point is the corner itself, starting
            // and ending radius pixels along the two edges.
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public void setCorner(int corner) {
        this.radius = corner;
        this.invalidate();
    }
}
