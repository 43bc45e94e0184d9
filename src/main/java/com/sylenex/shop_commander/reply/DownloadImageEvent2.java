package com.sylenex.shop_commander.reply;

/**
 * EventBus message on an image download for a person's circle, with the state codes
 * DonwloadSaveImg2 posts and the app to share the images to.
 */
public class DownloadImageEvent2 {
    private final int state;
    private final int type;
    private final String share_app;

    public DownloadImageEvent2(int state, int type, String share_app) {
        this.state = state;
        this.type = type;
        this.share_app = share_app;
    }

    public int getState() {
        return state;
    }

    public String getShare_App() {
        return share_app;
    }
}
