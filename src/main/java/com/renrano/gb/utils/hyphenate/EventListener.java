/*
 * Callback contract for events delivered by EventDispatcher, given as a name plus a payload.
 */
package com.renrano.gb.utils.hyphenate;

public interface EventListener {
    void onEvent(String eventName, Object object);
}
