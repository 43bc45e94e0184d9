/*
 * A mutable holder for one int progress value. The field is package-private, so code in this
 * package can also change it directly.
 */
package com.sylenex.shop_commander.reply;

public class ProgressEvent {

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public ProgressEvent(int progress) {
        Progress = progress;
    }

    int Progress ;
}
