/*
 * Fetches an image over HTTP and decodes it at half width and height, returning null when an I/O
 * step fails.
 */
package com.sylenex.shop_commander.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChangeBitmap {


    public static final Bitmap returnBitMap(String url) {
        URL mUrl = null;
        Bitmap bitmap = null;
        try {
            mUrl = new URL(url);
            // Running this on the main thread throws NetworkOnMainThreadException, which is a
            // RuntimeException, so the IOException handler does not catch it.
            HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
            connection.setDoInput(true);
            // Reading the content length already opens the connection. A value of zero or below,
            // such as -1 when the server sends none, falls back to the default buffer size.
            int length = connection.getContentLength();
            connection.connect();

            InputStream inputStream = connection.getInputStream();

            BufferedInputStream bufferedInputStream = length > 0
                    ? new BufferedInputStream(inputStream, length)
                    : new BufferedInputStream(inputStream);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes every second pixel in each direction, so an 800x600 image comes back as
            // 400x300.
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(bufferedInputStream, new Rect(0, 0, 0, 0), options);
            bufferedInputStream.close();
            connection.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
