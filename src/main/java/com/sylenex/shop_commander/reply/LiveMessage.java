/*
 * Holds one message's fixed fields plus a mutable read flag, and counts unread messages across a
 * list.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

/**
 * One line of the live room's message list.
 */
public class LiveMessage {
    private final int type;
    private final String sender;
    private final String content;
    private final long timestamp;
    /**
     * Starts false, so every new message counts as unread until setRead(true).
     */
    private boolean read;

    public LiveMessage(int type, String sender, String content, long timestamp) {
        this.type = type;
        this.sender = sender;
        this.content = content;
        this.timestamp = timestamp;
    }

    /**
     * Counts entries whose read flag is false: an empty list gives 0, and a list of three with one
     * marked read gives 2. The list must not be null.
     */
    public static int getUnreadMessageCount(List<LiveMessage> liveMessages) {
        int count = 0;
        for (LiveMessage liveMessage : liveMessages) {
            if (!liveMessage.read) {
                count++;
            }
        }
        return count;
    }

    public int getType() {
        return type;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
