package com.ixderia.sdk.ads.plugin;

/**
 * Base of the interstitial ads plugins.
 */
public abstract class SGInterstitialAdsPluginAdapter extends SGAdsPluginAdapter {
}
