/*
 * Wraps a single chat room id, set at construction, with no accessor.
 */
package com.sylenex.shop_commander.im;

public class LiveCommandData {
    private String ChatRoomId;

    public LiveCommandData(String chatRoomId) {
        ChatRoomId = chatRoomId;
    }
}
