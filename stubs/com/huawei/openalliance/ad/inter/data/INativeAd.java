package com.huawei.openalliance.ad.inter.data;

import java.util.List;

/**
 * Stand-in for a native ad of the Huawei ads SDK.
 */
public interface INativeAd {
    String getTitle();

    String getLabel();

    String getCta();

    List<ImageInfo> getImageInfos();

    AppInfo getAppInfo();

    int getCreativeType();

    void setAutoDownloadApp(boolean autoDownload);
}
