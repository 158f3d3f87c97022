package com.talveza.artifact.common.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtils {

    private static final String TAG = "artifact";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
