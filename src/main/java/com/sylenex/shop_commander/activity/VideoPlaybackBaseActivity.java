/*
 * Base for video playback screens. On creation it keeps the screen on while the window is shown
 * and checks the write-storage permission, before a subclass's own onCreate code continues.
 */
package com.sylenex.shop_commander.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

// 视频播放基类
public abstract class VideoPlaybackBaseActivity extends HandleBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestPermissionForWriteExternalStorage() {
    }

}
