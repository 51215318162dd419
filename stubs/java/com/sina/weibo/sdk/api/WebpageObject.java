// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (4.x API): a link card in a Weibo post. Only the members this app
 * calls.
 */
public class WebpageObject extends BaseMediaObject {

    public String defaultText;
}
