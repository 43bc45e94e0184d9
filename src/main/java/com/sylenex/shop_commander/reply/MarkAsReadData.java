/*
 * Carries a single message id, read through getMessageId; it is 0 until set.
 */
package com.sylenex.shop_commander.reply;

public class MarkAsReadData {

    private int message_id;

    public int getMessageId() {
        return message_id;
    }
}
