package com.huawei.openalliance.ad.inter;

import android.content.Context;

/**
 * Stand-in for the Huawei ads SDK's entry: keeps its log and user-info settings.
 */
public class HiAd {
    private static HiAd sInstance;
    private boolean logEnabled;
    private int logLevel;
    private boolean userInfoEnabled;

    public static synchronized HiAd getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HiAd();
        }
        return sInstance;
    }

    public void initLog(boolean enabled, int level) {
        logEnabled = enabled;
        logLevel = level;
    }

    public void enableUserInfo(boolean enabled) {
        userInfoEnabled = enabled;
    }
}
