package com.sylenex.shop_commander.stub;

import android.graphics.Bitmap;

/**
 * One chat expression: its bracketed name, inserted as text, and its image.
 */
public class Expression {
    private final String name;
    private final Bitmap bitmap;

    public Expression(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
