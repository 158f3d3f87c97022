// Stand-in for the Umeng SDK (com.umeng), written from the app's callers: only the members the
// app calls, with the library's signatures. Analytics and sharing are outside services; this
// stand-in logs and records instead of sending.
package com.umeng.socialize.bean;

/**
 * Share targets the app offers.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
