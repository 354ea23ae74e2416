/*
 * Gathers, once at construction, the app and device fields that ReportThread appends to every
 * report. It also holds the server URL read from the SG_SERVER_URL meta-data.
 */
package com.ixderia.sdk.crossPromotion.statistics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixderia.sgsdkproject.sgtool.DeviceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app and device fields that every cross-promotion report carries, and where reports go.
 */
public class CrossPromotionStatistics {
    /**
     * LinkedHashMap keeps insertion order, so these fields appear in each report in the order they
     * are put below.
     */
    private final Map<String, String> fields = new LinkedHashMap<String, String>();
    private final String serverUrl;

    public CrossPromotionStatistics(Context context) {
        serverUrl = DeviceUtil.getAppMetaData(context, DeviceUtil.SERVER_URL_KEY);
        fields.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            fields.put("version_name", info.versionName);
            fields.put("version_code", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            fields.put("version_name", "");
            fields.put("version_code", "");
        }
        // String.valueOf turns a missing channel into the text "null" rather than a null value.
        fields.put("channel", String.valueOf(DeviceUtil.getUmengChannel(context)));
        fields.put("device_model", Build.MODEL);
        fields.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
    }

    /**
     * Returns the map itself, so a change made through it shows up in every report built
     * afterwards.
     */
    public Map<String, String> getFields() {
        return fields;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
