// Stand-in for chrisbanes PhotoView 2.x: the bm PhotoView stand-in with zoom always on (two
// fingers zoom 1x to 3x about their focus; one finger pans while zoomed).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.bm.library.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enable();
    }
}
