package com.soul.sdk.utils;

import android.util.Log;

/**
 * SDK debug output. The forms with an object log under that object's class name, the plain forms
 * under the SDK's tag.
 */
public class SGDebug {
    private static final String TAG = "SGSDK";

    public static void print_v(Object obj, String msg) {
        Log.v(tag(obj), msg);
    }

    public static void print_i(Object obj, String msg) {
        Log.i(tag(obj), msg);
    }

    public static void print_w(Object obj, String msg) {
        Log.w(tag(obj), msg);
    }

    public static void print_d(Object obj, String msg) {
        Log.d(tag(obj), msg);
    }

    public static void print_v(String msg) {
        Log.v(TAG, msg);
    }

    public static void print_i(String msg) {
        Log.i(TAG, msg);
    }

    public static void print_w(String msg) {
        Log.w(TAG, msg);
    }

    public static void v(Object obj, String msg) {
        print_v(obj, msg);
    }

    public static void i(Object obj, String msg) {
        print_i(obj, msg);
    }

    private static String tag(Object obj) {
        return obj == null ? TAG : obj.getClass().getSimpleName();
    }
}
