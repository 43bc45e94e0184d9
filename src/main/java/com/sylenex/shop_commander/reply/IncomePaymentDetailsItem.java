/*
 * Groups detail rows under one time label. Both are set through setters and read back unchanged,
 * and the rows reuse the DetailsItem type from IncomePaymentDetailsData.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class IncomePaymentDetailsItem {
    public void setTime(String time) {
        this.time = time;
    }

    public void setItems(List<IncomePaymentDetailsData.DetailsItem> items) {
        this.items = items;
    }

    private String time;
    private List<IncomePaymentDetailsData.DetailsItem> items;

    public String getTime() {
        return time;
    }

    public List<IncomePaymentDetailsData.DetailsItem> getItems() {
        return items;
    }
}
