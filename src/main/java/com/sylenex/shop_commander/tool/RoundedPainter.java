/*
 * Masks a view's corners so it appears rounded. draw builds a full-bounds rectangle minus a
 * rounded rectangle, leaving only the four corner slivers. It paints that shape with DST_OUT,
 * which clears whatever was already drawn under it on the canvas. Path, rect and paint objects are
 * reused on every call.
 */
package com.sylenex.shop_commander.tool;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class RoundedPainter {
    /**
     * Rebuilt on every draw from the view's current size, so size changes are picked up.
     */
    private final Path roundedPath = new Path();
    private final Path pathToDraw = new Path();
    private final RectF rect = new RectF();
    private final Paint paint = new Paint();

    public RoundedPainter() {
        initializePaint();
    }

    private void initializePaint() {
        // DST_OUT removes destination pixels where this paint's shape is drawn, making the corners
        // transparent. Its colour does not matter.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * radius is in pixels. A 100x50 view with radius 10 clears only the four 10px corner areas
     * outside the arcs. Call this after the view content is drawn, because only pixels already on
     * the canvas are erased.
     */
    public void draw(View view, Canvas canvas, int radius) {
        addRoundRectToRoundedPath(view, radius);
        preparePathToDraw(view);
        canvas.drawPath(pathToDraw, paint);
    }

    private void addRoundRectToRoundedPath(View view, int radius) {
        rect.left = 0;
        rect.top = 0;
        rect.right = view.getWidth();
        rect.bottom = view.getHeight();

        roundedPath.reset();
        // Covers the view's bounds starting at 0,0, in the view's local coordinates.
        roundedPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    private void preparePathToDraw(View view) {
        pathToDraw.reset();
        pathToDraw.addRect(0, 0, view.getWidth(), view.getHeight(), Path.Direction.CW);
        // DIFFERENCE keeps only what lies outside the rounded rectangle, which is exactly the area
        // to erase.
        pathToDraw.op(roundedPath, Path.Op.DIFFERENCE);
    }
}
