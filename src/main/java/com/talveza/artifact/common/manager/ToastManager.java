/*
 * Shows short toasts, either with a given message or with a fixed Chinese message chosen from the
 * type of a request failure.
 */
package com.talveza.artifact.common.manager;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Short toasts for messages and for failed requests.
 */
public class ToastManager {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user why a request failed.
     */
    public static void showToast(Context context, Throwable e) {
        String msg;
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // UnknownHostException, a failed name lookup, shares the connection-failure text with
            // ConnectException.
            msg = "网络连接失败，请检查网络";
        } else {
            // Any other throwable, and null, falls through to this generic failure message.
            msg = "请求失败，请稍后重试";
        }
        showToast(context, msg);
    }
}
