/*
 * Process-wide dispatcher that hands an event name and its payload to each registered
 * EventListener in turn, on the calling thread.
 */
package com.renrano.gb.utils.hyphenate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {

    public static EventDispatcher instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /**
     * The copy-on-write list lets dispatch iterate a snapshot even if the list changes during
     * delivery.
     */
    private List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(String eventName, Object data) {
        for (EventListener listener : listeners) {
            listener.onEvent(eventName, data);
        }
    }
}
