// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (4.x API): the text of a Weibo post. Only the members this app calls.
 */
public class TextObject extends BaseMediaObject {

    public String text;
}
