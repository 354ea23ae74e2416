package com.ixderia.sdk.ads.plugin;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What every ads plugin offers the SDK. AdsProxy creates the plugins named in the ads config.
 */
public abstract class SGAdsPluginAdapter {

    public abstract void initPluginInApplication(SGAdsListener sgAdsListener);

    public abstract void initPluginInActivity(SGAdsListener sgAdsListener);

    public abstract void loadAds();

    public abstract String showAds();

    /** Shows the ad in the given area; plugins that place their ads themselves ignore it. */
    public String showAds(int x, int y, int width, int height) {
        return showAds();
    }

    public abstract boolean isAdsPrepared();

    public abstract boolean isSupportMethod(String methodName);

    public abstract void onDestroy();

    /** Whether the plugin consumed the back key. */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The analyse value that the ads config gives under key (such as the scene name), as the
     * one-entry JSON that SGAdsProxy.reportAnalyse merges into an event; null when it has none.
     */
    public String getOneAnalyseData(String key) {
        String value = SGAdsProxy.getInstance().getString(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
