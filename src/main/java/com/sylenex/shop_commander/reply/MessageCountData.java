/*
 * Holds one integer count, exposed through getMessageCount.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;

public class MessageCountData implements Serializable{

    private int MessageCount;

    public int getMessageCount() {
        return MessageCount;
    }
}
