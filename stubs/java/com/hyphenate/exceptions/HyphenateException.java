// Stand-in for the Hyphenate (Easemob) chat SDK: only the members this app calls.
package com.hyphenate.exceptions;

/**
 * Checked exception of the chat SDK, thrown for example when a message attribute is missing or
 * has another type than the one asked for.
 */
public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
