package com.ixderia.sdk.ads.plugin;

/**
 * Base of the banner ads plugins.
 */
public abstract class SGBannerAdsPluginAdapter extends SGAdsPluginAdapter {

    public abstract void hideAds();
}
