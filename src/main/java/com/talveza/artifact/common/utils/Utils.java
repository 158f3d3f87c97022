package com.talveza.artifact.common.utils;

/**
 * Click helpers.
 */
public class Utils {

    /** Taps closer together than this many milliseconds count as one. */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when this tap comes less than MIN_CLICK_DELAY_TIME ms after the previous one, so the
     * caller ignores it.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return fast;
    }
}
