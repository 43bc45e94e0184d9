package com.sylenex.shop_commander.reply;

import java.util.List;

/**
 * Entries of a sub-navigation menu under data.
 */
public class IndexSubNavListData {
    private List<DataSubNavBean> data;

    public List<DataSubNavBean> getData() {
        return data;
    }
}
