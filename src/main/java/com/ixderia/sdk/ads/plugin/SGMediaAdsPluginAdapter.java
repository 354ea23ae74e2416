package com.ixderia.sdk.ads.plugin;

/**
 * Base of the rewarded video ads plugins.
 */
public abstract class SGMediaAdsPluginAdapter extends SGAdsPluginAdapter {
}
