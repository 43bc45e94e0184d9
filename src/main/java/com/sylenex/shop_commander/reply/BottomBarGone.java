/*
 * Wraps one string in a mutable holder; the constructor and the setter both replace baseData,
 * which has package access.
 */
package com.sylenex.shop_commander.reply;

public class BottomBarGone {
    String baseData;

    public String getBaseData() {
        return baseData;
    }

    public void setBaseData(String baseData) {
        this.baseData = baseData;
    }

    public BottomBarGone(String baseData) {
        this.baseData = baseData;
    }
}
