package com.ixderia.sdk.ads.util;

/**
 * Array helpers for the ads plugins.
 */
public class Arrays {

    /** Whether array holds value. */
    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
