package com.sylenex.shop_commander.reply;

/**
 * EventBus message with a download state: 1 started, 2 done or cancelled.
 */
public class DownloadImageBean {
    private final int state;

    public DownloadImageBean(int state) {
        this.state = state;
    }
}
