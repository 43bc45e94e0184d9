package com.sylenex.shop_commander.reply;

import java.io.Serializable;

/**
 * One image or video of a circle post, with its thumbnail.
 */
public class file_data_Bean implements Serializable {
    private String url;
    private String thumb;

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
