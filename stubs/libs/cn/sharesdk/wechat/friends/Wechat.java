/*
 * Stand-in for Mob ShareSDK (an outside service; not served by any registry): the WeChat chat
 * platform name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
