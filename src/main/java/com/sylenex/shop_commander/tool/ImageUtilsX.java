/*
 * Downloads an image only after the write-external-storage permission is granted. The download
 * runs on a new thread, and the outcome is shown as a toast. The callback fires only on success.
 */
package com.sylenex.shop_commander.tool;

import android.Manifest;
import android.content.Context;

import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.TipToast;

import java.util.concurrent.ExecutionException;

/**
 * 网络图片工具类，附带权限管理
 */
public class ImageUtilsX {

    /**
     * 下载图片
     *
     * @param context  上下文对象
     * @param imageUrl 图片路径
     * @param callback 下载成功后的回调
     */
    public static void download(final Context context, final String imageUrl, final DownloadCallback callback) {
        // When the permission is denied, no download starts and the callback is never called.
        PermissionTool.requestPermission(context, new PermissionTool.PermissionCallback()

        {
            @Override
            public void onGranted() {
                // The download runs off the calling thread. Both callback and toasts are therefore
                // invoked from this worker thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        try {
                            ImageUtils.download(context, imageUrl);
                            // Runs before the success toast. If it throws an unchecked exception,
                            // the toast is skipped and the catch below does not apply.
                            callback.onSuccess();
                            TipToast.show("保存到相册");
                        } catch (ExecutionException | InterruptedException e) {
                            // Only these two checked exceptions are caught. The error text is
                            // appended to the toast.
                            TipToast.show("保存失败，错误信息：\n" + e);
                        }
                    }
                }.start();
            }

            @Override
            public void onDenied() {
                TipToast.show("未授予写入外部存储的权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 下载回调
     */
    public interface DownloadCallback {
        void onSuccess();
    }
}
