/*
 * Image view whose image is drawn into an off-screen layer, then passed through RoundedPainter
 * with a corner radius before the layer is composited. The radius comes once from the
 * RoundedImageView styleable when the view is built. It is not updated later.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.tool.RoundedPainter;

public class RoundedImageView extends AppCompatImageView {

    private final RoundedPainter roundedPainter;
    private int cornerRadius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        retrieveAttributes(context, attrs);

        roundedPainter = new RoundedPainter();
    }

    /**
     * Only what ImageView.onDraw paints, the drawable itself, is inside the layer. The background
     * is drawn earlier by View.draw and is left out of RoundedPainter's pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Don't let super draw outside the corner
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        roundedPainter.draw(this, canvas, cornerRadius);
        canvas.restore();
    }

    private void retrieveAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // The first attribute of the styleable sets the radius. If it is missing, the default is
        // 12 pixels, not scaled by density.
        cornerRadius = a.getDimensionPixelSize(0, 12);
        a.recycle();
    }
}
