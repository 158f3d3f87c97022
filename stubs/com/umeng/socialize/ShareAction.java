// Stand-in for the Umeng SDK (com.umeng), written from the app's callers: only the members the
// app calls, with the library's signatures. Analytics and sharing are outside services; this
// stand-in logs and records instead of sending.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: a platform and a web page. share() keeps this action in lastShared, logs it under
 * the tag "ShareAction" and reports start and success to the callback.
 */
public class ShareAction {

    /**
     * The action last shared, or null before any share.
     */
    public static volatile ShareAction lastShared;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return web;
    }

    public void share() {
        lastShared = this;
        Log.d("ShareAction", "share " + platform + " " + (web == null ? null : web.toUrl())
                + " title=" + (web == null ? null : web.getTitle()) + " from " + activity);
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
