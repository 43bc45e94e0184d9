// Stand-in for Tencent LiteAV's TXCloudVideoView, the view its players draw into: the served
// SDK's classes fail JVM verification, and it draws nothing here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
    }

    public void stop(boolean clearLastFrame) {
    }
}
