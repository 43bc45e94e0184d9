/*
 * Groups settlement Items under a time label that is fixed at construction. The items list is null
 * until setItems is called and is returned as held.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class SettlementDetailsItem {
    private final String time;
    private List<SettlementDetailsData.Item> items;

    public SettlementDetailsItem(String time) {
        this.time = time;
    }

    public void setItems(List<SettlementDetailsData.Item> items) {
        this.items = items;
    }

    public String getTime() {
        return time;
    }

    public List<SettlementDetailsData.Item> getItems() {
        return items;
    }
}
