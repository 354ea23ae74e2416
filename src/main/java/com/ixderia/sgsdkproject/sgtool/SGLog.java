package com.ixderia.sgsdkproject.sgtool;

import android.util.Log;

/**
 * The SDK's log. Info lines are written only in debug mode, errors always.
 */
public class SGLog {
    private static final String TAG = "SGLog";
    private static boolean sDebugMode = false;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (sDebugMode) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
