/*
 * Stores the user's agreement as a boolean in a private SharedPreferences file. A read before any
 * write yields false, so a fresh install counts as not agreed.
 */
package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user agreed to the user agreement.
 */
public class SGUserProtocolSpHelper {
    private static final String PREFS = "sg_user_protocol";
    private static final String KEY_AGREE = "is_agree";

    public static boolean isUserAgreeProtocol(Context ctx) {
        return prefs(ctx).getBoolean(KEY_AGREE, false);
    }

    public static void setUserAgreeProtocol(Context ctx, boolean agree) {
        // apply writes to disk asynchronously, but later reads in the same process already see the
        // new value.
        prefs(ctx).edit().putBoolean(KEY_AGREE, agree).apply();
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
