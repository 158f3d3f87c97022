// Stand-in for the Umeng SDK (com.umeng), written from the app's callers: only the members the
// app calls, with the library's signatures. Analytics and sharing are outside services; this
// stand-in logs and records instead of sending.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hears how a share went.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
