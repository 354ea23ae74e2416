package com.huawei.openalliance.ad.inter;

import android.content.Context;

/**
 * Stand-in for the Huawei ads SDK's entry. With no ad network behind it, its log and user-info
 * settings change nothing.
 */
public class HiAd {
    private static HiAd sInstance;

    public static synchronized HiAd getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HiAd();
        }
        return sInstance;
    }

    public void initLog(boolean enabled, int level) {
    }

    public void enableUserInfo(boolean enabled) {
    }
}
