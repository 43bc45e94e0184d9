package com.sylenex.shop_commander.reply;

/**
 * Sticky EventBus message with the membership plan tab selected.
 */
public class PositionEvent {
    private final int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
