// Stand-in for the chenenyu Router library (com.chenenyu.router): only the members this app calls.
package com.chenenyu.router.matcher;

/** Base of a matcher for web (http/https) addresses; subclasses say what matches and what opens. */
public abstract class BrowserMatcher extends AbsMatcher {

    public BrowserMatcher(int priority) {
        super(priority);
    }
}
