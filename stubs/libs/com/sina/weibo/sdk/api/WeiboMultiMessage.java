/*
 * Stand-in for the Sina Weibo SDK 4.x (an outside service; not served by any registry): the parts
 * of one Weibo share.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
