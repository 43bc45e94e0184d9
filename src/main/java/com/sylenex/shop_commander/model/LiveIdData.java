/*
 * Holds a live id in the field live_id, exposed through getLiveId.
 */
package com.sylenex.shop_commander.model;

public class LiveIdData {
    private String live_id;

    public String getLiveId() {
        return live_id;
    }
}
