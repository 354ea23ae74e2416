package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for an ad image of the Huawei ads SDK.
 */
public class ImageInfo {
    private final String url;

    public ImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
