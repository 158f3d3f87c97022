// Stand-in for the Umeng SDK (com.umeng), written from the app's callers: only the members the
// app calls, with the library's signatures. Analytics and sharing are outside services; this
// stand-in logs and records instead of sending.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, given by its address.
 */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
