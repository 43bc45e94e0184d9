/*
 * Holds a list of keyword strings, exposed through a single getter with no setter.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class HotKeywordsData {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
