/*
 * Turns DownloadManager change notifications into progress updates. Each notification queries the
 * download with the given id and scales bytes so far to a value from 0 to 99. The value is
 * published both as a sticky EventBus ProgressEvent and as the what code of an empty handler
 * message.
 */
package com.sylenex.shop_commander.tool;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.sylenex.shop_commander.reply.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class DownloadObserver extends ContentObserver {
    private Handler handler;
    private long downid;
    private Context context;

    public DownloadObserver(Handler handler, Context context, long filedownid) {
        // The same handler delivers the change callbacks and receives the progress messages.
        super(handler);
        this.handler = handler;
        this.downid = filedownid;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downid);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);

        while (cursor.moveToNext()) {
            int downloadedColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            long downloadedBytes = cursor.getLong(downloadedColumn);
            int totalColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            long totalBytes = cursor.getLong(totalColumn);
            // Rows whose total is not known yet, reported as zero or below, publish nothing this
            // round.
            if (totalBytes <= 0) {
                continue;
            }
            // 以long计算，避免大文件时溢出
            int schedule = (int) (downloadedBytes * 99 / totalBytes);
            // 50 of 100 bytes gives 50*99/100 = 49.5, truncated to 49; a finished download gives
            // 99.
            ProgressEvent progressEvent = new ProgressEvent(schedule);
            // Sticky posting keeps the latest value, so a subscriber that registers later still
            // receives it.
            EventBus.getDefault().postSticky(progressEvent);
            handler.sendEmptyMessage(schedule);
        }
        cursor.close();
    }
}
