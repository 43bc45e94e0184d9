/*
 * Draws a white ring with two short vertical strokes at its centre, plus a second ring that grows
 * outward from it and fades. A Handler loop invalidates the view every 75 ms, and each onDraw
 * moves the growing ring out by one pixel. The loop is started in the constructor, restarted on
 * attach, and stopped on detach.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.utils.PixelUtils;

/**
 * 正在直播水波纹
 *
 */

public class LivingCircularView extends View {
    private static final String TAG = LivingCircularView.class.getName();

    private Paint paint;

    public LivingCircularView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        // drawingHandler is declared below the constructor, but as a final field it is still
        // assigned here before use.
        drawingHandler = new DrawingHandler(this);
        drawingHandler.sendEmptyMessage(0);
    }

    private final DrawingHandler drawingHandler;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending redraw messages are removed before sending a new one, so only one loop keeps
        // running, not one per attach.
        drawingHandler.removeMessages(0);
        drawingHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing every message ends the loop. Otherwise the handler would keep reposting and
        // keep invalidating a detached view.
        drawingHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Current radius of the growing ring in pixels. 0 means restart at the boundary radius r on
     * the next draw.
     */
    private float radius;

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(PixelUtils.dpToPx(getContext(), 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.d(TAG, "onDraw(Canvas) called");
        Context context = getContext();
        // The circles use the smaller side as their square, so in a wide view they sit at the
        // left, centred on middle.
        int width = Math.min(getWidth(), getHeight());
        float circularLineWidth = PixelUtils.dpToPx(context, 12);
        // For example, in a 100px view where 12dp is 36px: r = (100 − 36) / 2 = 32 and middle =
        // 50, leaving an 18px band for the growing ring.
        float r = (width - circularLineWidth) / 2;
        float middle = width / 2f;
        if (radius == 0) {
            radius = r;
        }

        {
            // boundary
            paint.setAlpha(255);
            canvas.drawCircle(middle, middle, r, paint);
        }

        {
            // Two vertical strokes sit 1.5dp either side of the centre, which makes them 3dp
            // apart, and run from middle − 3dp to middle + 3dp.
            float icon = PixelUtils.dpToPx(context, 3) / 2.0f;
            float crossWidth = PixelUtils.dpToPx(context, 6);
            float crossHeight = crossWidth / 2;
            canvas.drawLine(middle - icon, middle - crossHeight, middle - icon, middle + crossHeight, paint);
            canvas.drawLine(middle + icon, middle - crossHeight, middle + icon, middle + crossHeight, paint);
        }

        // Past middle the ring would leave the square, so it is not drawn this frame. It restarts
        // from r on the next frame.
        if (radius > middle) {
            radius = 0;
            return;
        }
        // Alpha fades in a straight line from 255 at radius r to 0 at radius middle. With r = 32
        // and middle = 50, radius 41 gives 255 − 255/18 × 9 = 127.5, which truncates to 127.
        paint.setAlpha((int) (255 - 255 / (middle - r) * (radius - r)));
        canvas.drawCircle(middle, middle, radius, paint);
        // One pixel per 75 ms frame, so the 18px example takes about 1.35 s per cycle.
        radius++;
    }

    private static class DrawingHandler extends Handler {
        private View view;

        private DrawingHandler(View view) {
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message triggers a redraw and queues the next one 75 ms later, so the loop
            // keeps going until the view is detached.
            view.invalidate();
            sendEmptyMessageDelayed(0, 75);
        }
    }
}
