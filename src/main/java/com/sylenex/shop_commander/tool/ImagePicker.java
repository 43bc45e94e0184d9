/*
 * Starts a gallery pick for an image and later resolves the Uri returned in the result Intent to a
 * file path. It reads that path from the MediaStore DATA column.
 */
package com.sylenex.shop_commander.tool;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Objects;

public class ImagePicker {
    /**
     * 从相册选择图片
     *
     * @param activity    活动实例
     * @param requestCode 请求码
     */
    public static void pickFromGallery(Activity activity, int requestCode) {
        // The result arrives in the activity's onActivityResult with the same requestCode. Pass
        // that Intent to getFilePathFromData.
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 根据Intent获取图片文件路径
     *
     * @param context 上下文对象
     * @param intent  意图对象
     * @return 文件路径
     */
    public static String getFilePathFromData(Context context, Intent intent) {
        Uri uri = intent.getData();
        String[] filePathColumns = {MediaStore.Images.Media.DATA};

        ContentResolver contentResolver = context.getContentResolver();
        // Throws NullPointerException when the result Intent carries no Uri.
        Cursor c = contentResolver.query(Objects.requireNonNull(uri),
                filePathColumns,
                null,
                null,
                null);

        // query can return null. This turns that into an immediate NullPointerException.
        Objects.requireNonNull(c);
        try {
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            return c.getString(columnIndex);
        } finally {
            // The cursor is closed even when reading the column throws.
            c.close();
        }
    }
}
