package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the app an ad of the Huawei ads SDK promotes.
 */
public class AppInfo {
    private final String appName;

    public AppInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
