package com.ixderia.sdk.ads.plugin;

/**
 * Base of the splash ads plugins. The splash runs in its own activity.
 */
public abstract class SGSplashAdsPluginAdapter extends SGAdsPluginAdapter {

    /** The class name of the splash activity. */
    public abstract String getSplashClass();
}
