package com.talveza.artifact.common.utils;

import android.os.Build;

/**
 * Device information sent with some requests.
 */
public class SystemUtil {

    /**
     * The device brand, e.g. "HUAWEI".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
