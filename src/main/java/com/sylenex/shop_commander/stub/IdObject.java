/*
 * Holds one string id exposed through getId; this class never assigns it.
 */
package com.sylenex.shop_commander.stub;

public class IdObject {

    private String id;

    public String getId() {
        return id;
    }
}
