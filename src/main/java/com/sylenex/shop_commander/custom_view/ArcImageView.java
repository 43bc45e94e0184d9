package com.sylenex.shop_commander.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image whose bottom edge is an outward arc: the sides end a sixth of the height above the
 * bottom and the middle reaches it.
 */
public class ArcImageView extends AppCompatImageView {

    private final Path path = new Path();

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float arcTop = height - height / 6f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, arcTop);
        // The control point sits below the view so that the curve's middle touches the bottom.
        path.quadTo(width / 2f, 2 * height - arcTop, width, arcTop);
        path.lineTo(width, 0);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
