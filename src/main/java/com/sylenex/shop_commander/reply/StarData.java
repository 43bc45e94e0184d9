/*
 * Carries one count, returned by getStarCount from resource_favorites_count.
 */
package com.sylenex.shop_commander.reply;

public class StarData {

    private int resource_favorites_count;

    public int getStarCount() {
        return resource_favorites_count;
    }
}
