package com.renrano.gb.model.eventbus;

/**
 * Posted by the application once the setup started by {@link InitEvent} is done.
 */
public class InitFinishInitEvent {
}
