/*
 * Holds one like count, which getLikeCount returns from resource_likes_count.
 */
package com.sylenex.shop_commander.reply;

public class LikeData {
    private int resource_likes_count;

    public int getLikeCount() {
        return resource_likes_count;
    }
}
