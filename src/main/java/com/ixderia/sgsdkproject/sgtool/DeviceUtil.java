package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's settings from the manifest meta-data.
 */
public class DeviceUtil {
    /** Meta-data naming the maker's server, e.g. http://127.0.0.1:38765 */
    public static final String SERVER_URL_KEY = "SG_SERVER_URL";
    /** Meta-data naming the game activity that the splash screens open. */
    public static final String GAME_ACTIVITY_KEY = "SG_GAME_ACTIVITY";

    /**
     * The meta-data value under key as a string ("true" for a boolean true), or null when absent.
     */
    public static String getAppMetaData(Context ctx, String key) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getUmengChannel(Context ctx) {
        return getAppMetaData(ctx, "UMENG_CHANNEL");
    }
}
