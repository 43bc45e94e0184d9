/*
 * Holds message content and an image URI, but only the URI has a getter.
 */
package com.sylenex.shop_commander.reply;

public class ImageMessageSendingData {
    private String content;
    private String imageUri;

    public String getImageUri() {
        return imageUri;
    }
}
