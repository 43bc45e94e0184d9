/*
 * Callbacks for a download: preparing, success with a file path, or failure with its cause.
 */
package com.sylenex.shop_commander.tool;

public interface AndroidDownloadManagerListener {
    void onSuccess(String path);

    void onPrepare();

    void onFailed(Throwable throwable);
}
