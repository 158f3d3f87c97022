// Stand-in for the Umeng SDK (com.umeng), written from the app's callers: only the members the
// app calls, with the library's signatures. Analytics and sharing are outside services; this
// stand-in logs and records instead of sending.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Counts events. Here each event is written to the log under the tag "MobclickAgent".
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventID, String label) {
        Log.d(TAG, "onEvent " + eventID + " label=" + label);
    }

    public static void onEvent(Context context, String eventID, Map<String, String> map) {
        Log.d(TAG, "onEvent " + eventID + " " + map);
    }
}
