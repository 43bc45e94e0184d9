/*
 * Wraps a list of ImMessageData; getList returns it as held, or null.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class MessageListData {
    private List<ImMessageData> list;

    public List<ImMessageData> getList() {
        return list;
    }
}
