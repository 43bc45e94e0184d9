/*
 * Draws an animated play badge: a fixed white ring, a second ring that grows outward while fading,
 * and a filled triangle in the middle. A Handler invalidates the view every 75 ms. Each onDraw
 * grows the ripple radius by one pixel and resets it after it passes half the shorter side. The
 * loop starts in the constructor, restarts on attach if no message is queued, and stops on detach.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.utils.PixelUtils;

public class ToBeLiveCircularView extends View {

    private static final String TAG = ToBeLiveCircularView.class.getName();

    private Paint paint;
    private float radius;
    private final Path path;
    private final DrawingHandler drawingHandler;

    public ToBeLiveCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();

        drawingHandler = new DrawingHandler(this);
        drawingHandler.sendEmptyMessage(0);

        path = new Path();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking for a queued message keeps a second loop from starting, which would double the
        // redraw rate.
        if (!drawingHandler.hasMessages(0)) {
            drawingHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        drawingHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(PixelUtils.dpToPx(getContext(), 1f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.d(TAG, "onDraw(Canvas) called");
        Context context = getContext();

        // All geometry uses the shorter side and centers at min/2 on both axes, so in a non-square
        // view the badge sits in the top-left square.
        int min = Math.min(getWidth(), getHeight());
        float border = PixelUtils.dpToPx(context, 12f);
        // For example, with min 100 px and a 12 dp border of 24 px, the outer radius is 38 and the
        // center is 50.
        float radiusOfOuterCircle = (min - border) / 2;
        float centerX = min / 2f;
        float centerY = centerX;

        // A radius of 0 means the ripple restarts at the outer ring.
        if (radius == 0) {
            radius = radiusOfOuterCircle;
        }

        int alpha = 255;
        paint.setAlpha(alpha);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radiusOfOuterCircle, paint);

        float triangleSize = PixelUtils.dpToPx(context, 3f);
        float halfSize = triangleSize / 2;
        float halfHeight = PixelUtils.dpToPx(context, 6f) / 2;

        // Alpha drops linearly from 255 at the outer ring to 0 at the center distance. With the
        // numbers above, each pixel costs 255/12 ≈ 21.25, so radius 44 gives alpha 127 and radius
        // 50 gives 0. At radius 51 the ripple is reset to 0 and not drawn, and the next frame
        // starts it again at 38.
        if (radius > min / 2f) {
            radius = 0;
        } else {
            alpha = (int) (255 - (255 / (centerX - radiusOfOuterCircle)) * (radius - radiusOfOuterCircle));
            paint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius, paint);
            radius++;
        }

        // The triangle is drawn at full alpha again, because the ripple left the paint at a
        // reduced alpha.
        alpha = 255;
        paint.setAlpha(alpha);

        // The triangle's left edge is vertical, 1.5 dp left of center and 6 dp tall; its tip
        // points right, 3.5 dp past the center.
        float x0 = centerX - halfSize;
        float y0 = centerY - halfHeight;
        float x1 = x0;
        float y1 = centerY + halfHeight;
        float x2 = centerX + PixelUtils.dpToPx(context, 3.5f);
        float y2 = centerY;
        drawTriangle(x0, y0, x1, y1, x2, y2, canvas);
    }

    private void drawTriangle(float x0, float y0, float x1, float y1, float x2, float y2, Canvas canvas) {
        // The shared path is reset on every call, so earlier triangles do not build up in it.
        path.reset();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

    private static class DrawingHandler extends Handler {

        private View view;

        private DrawingHandler(View view) {
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            view.invalidate();
            sendEmptyMessageDelayed(0, 75);
        }
    }

}
