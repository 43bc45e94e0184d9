/*
 * Static file helpers for directory sizes, cache clearing, JPEG export and permission-gated
 * copying; failures are logged or ignored rather than thrown.
 */
package com.sylenex.shop_commander.tool;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sylenex.shop_commander.widget.TipToast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FileTool {

    private static final String TAG = FileTool.class.getName();

    /**
     * Sums file sizes recursively; a directory that does not exist contributes 0.
     */
    public static long getDirLength(File dir) {
        long result = 0;
        if (dir.exists()) {
            for (File child : dir.listFiles()) {
                if (child.isFile())
                    result += child.length();
                else
                    result += getDirLength(child);
            }
        }
        return result;
    }

    /**
     * Deletes files at every depth but leaves the directories themselves in place, so the tree
     * structure remains.
     */
    public static void clearCacheDir(File dir) {
        if (dir.exists()) {
            for (File child : dir.listFiles()) {
                if (child.isFile())
                    child.delete();
                else
                    clearCacheDir(child);
            }
        }
    }

    public static void writeBitmapToFile(Bitmap bitmap, File destFile) {
        try (FileOutputStream outputStream = new FileOutputStream(destFile)) {
            // The compress result is only logged, so callers get no failure signal; 100 is the top
            // JPEG quality.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Log.d(TAG, "success: " + success);
        } catch (IOException e) {
            Log.e(TAG, null, e);
        }
    }

    public static void copyFile(Context context, File src, File dest) {
        // The copy lives in the granted callback, so it happens only once both storage permissions
        // are granted; on denial a toast is shown instead.
        PermissionTool.requestPermission(context, new PermissionTool.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions) {
                // The destination is opened before the source, so it is created or truncated even
                // when the source cannot be read.
                try (BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(dest))) {
                    try (BufferedInputStream input = new BufferedInputStream(new FileInputStream(src))) {
                        byte[] buffer = new byte[10240];
                        int length;
                        while ((length = input.read(buffer)) != -1) {
                            // Each write passes only the count actually read, so the last partial
                            // chunk is not padded.
                            output.write(buffer, 0, length);
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, null, e);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                TipToast.show("为授予写入外部存储的权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

}
