/*
 * Banner whose drawing goes through an off-screen layer: the children draw first, then
 * RoundedPainter paints with the configured corner radius, and the layer is composited on restore.
 * The radius is read once from the layout attributes in the constructor, before the painter is
 * created.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.tool.RoundedPainter;
import com.youth.banner.Banner;

public class RoundedBanner extends Banner {

    private final RoundedPainter roundedPainter;
    private int cornerRadius;

    public RoundedBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        retrieveAttributes(context, attrs);

        roundedPainter = new RoundedPainter();
    }

    /**
     * Only the children go into the layer. The banner's own background is drawn by View.draw
     * before dispatchDraw, so RoundedPainter's pass does not reach it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Don't let children draw outside the corner
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        roundedPainter.draw(this, canvas, cornerRadius);
        canvas.restore();
    }

    private void retrieveAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedBanner);
        // Index 0 is the first attribute declared in the RoundedBanner styleable. If it is absent,
        // the default is 12 raw pixels, not dp.
        cornerRadius = a.getDimensionPixelSize(0, 12);
        a.recycle();
    }
}
