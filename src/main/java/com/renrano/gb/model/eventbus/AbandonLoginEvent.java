package com.renrano.gb.model.eventbus;

/**
 * Posted when the user leaves the login screen opened from the settings without logging in, so
 * the main screen goes back to its first tab.
 */
public class AbandonLoginEvent {
}
