/*
 * Carries an event as an integer type, an optional typed payload and an optional text message. The
 * getInstance factories build raw-typed events holding only a message or only a type; the public
 * constructor sets type and payload.
 */
package com.alnevia.store.widget.event;

import java.io.Serializable;

/**
 * Event
 */
public class EventMessage<T> implements Serializable {

    public int mEventType;

    public T mContent;

    public String message;

    private EventMessage(String message) {
        this.message = message;
    }
    private EventMessage(int mEventType) {
        this.mEventType = mEventType;
    }

    public EventMessage(int mEventType, T mContent) {
        this.mEventType = mEventType;
        this.mContent = mContent;
    }

    public static EventMessage getInstance(String message) {
        return new EventMessage(message);
    }
    public static EventMessage getInstance(int mEventType) {
        return new EventMessage(mEventType);
    }
}
