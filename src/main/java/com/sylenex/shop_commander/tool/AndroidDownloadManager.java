/*
 * Each download() calls onPrepare on the caller's thread, then starts a new thread that fetches
 * the URL with the shared OkHttp client and streams the body to a file named after the URL's last
 * path segment. On success the file goes to the media scanner and onSuccess gets its absolute
 * path; any IOException goes to onFailed instead. The type and listener are read when download()
 * runs, so both are set before it.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.sylenex.shop_commander.http_service.OkHttpClientHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into shared storage: "image" into Pictures and "video" into Movies, where the
 * gallery finds them, anything else into Download. The listener hears on the main thread.
 */
public class AndroidDownloadManager {
    private final Context context;
    private final String url;
    private String type;
    private AndroidDownloadManagerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AndroidDownloadManager(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Only "image" and "video" are recognised; null or any other value saves into Download.
     */
    public void downType(String type) {
        this.type = type;
    }

    public void setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
    }

    public void download() {
        listener.onPrepare();
        new Thread() {
            @Override
            public void run() {
                String directory = "image".equals(type) ? Environment.DIRECTORY_PICTURES
                        : "video".equals(type) ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_DOWNLOADS;
                File dir = Environment.getExternalStoragePublicDirectory(directory);
                // For a URL whose path ends in /b/pic.jpg?x=1 the name is pic.jpg, since the query
                // is not part of the path; an existing file of that name is overwritten.
                final File file = new File(dir, Uri.parse(url).getLastPathSegment());
                Request request = new Request.Builder().url(url).build();
                try (Response response = OkHttpClientHolder.getClient().newCall(request).execute()) {
                    // A non-2xx status becomes an IOException, so it reaches onFailed by the same
                    // path as network errors, before any folder or file is created.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    dir.mkdirs();
                    try (InputStream input = response.body().byteStream(); OutputStream output = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int length;
                        while ((length = input.read(buffer)) != -1) {
                            output.write(buffer, 0, length);
                        }
                    }
                } catch (final IOException e) {
                    handler.post(() -> listener.onFailed(e));
                    return;
                }
                // Scanning lets the gallery and other apps see the new file; its completion is not
                // awaited.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                handler.post(() -> listener.onSuccess(file.getAbsolutePath()));
            }
        }.start();
    }
}
