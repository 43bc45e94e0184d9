package com.sylenex.shop_commander.view_model;

/**
 * A value that is handed out once: later reads of getContentIfNotHandled return null.
 */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
