// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (4.x API): one Weibo post made of text, an image and a media card.
 * Only the members this app calls.
 */
public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
