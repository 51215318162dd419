package com.renrano.gb.model.eventbus;

/**
 * Posted by the splash screen to start the deferred application setup.
 */
public class InitEvent {
}
