package com.pelnodex.helpers;

/**
 * A value handed out once, for LiveData events such as navigation or a message: the first read of
 * getEventNotHandled() returns it, every later read returns null.
 */
public class Event<T> {
    private final T content;
    private boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getEventNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
