// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.utils.EaseSmileUtils): only the members
// this app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * Emoticons in message texts. This stand-in bundles no emoticon images, so emoticon codes such as
 * "[):]" stay as text.
 */
public class EaseSmileUtils {

    /** The text as a Spannable, ready for emoticon images. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
