/*
 * Holds the SDK version and update time as public string fields.
 */
package com.ixderia.sdk.ads.redmobi;

public class VersionInfo {
    public String mSDKVersion = "4.8.2.4";
    public String mUpdateTime = "2019-3-19";
}
