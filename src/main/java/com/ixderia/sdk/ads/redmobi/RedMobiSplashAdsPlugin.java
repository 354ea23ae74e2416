/*
 * Points the host at the SDK's own splash activity by class name and registers "splash" in the
 * shared config. That registration makes RedmobiAdsTools.initRedmobiAdsSDK return without calling
 * Tool.adInit for every plugin. The other plugin methods do nothing.
 */
package com.ixderia.sdk.ads.redmobi;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGSplashAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.util.Arrays;

public class RedMobiSplashAdsPlugin extends SGSplashAdsPluginAdapter {
    /**
     * Empty, so isSupportMethod reports every name as unsupported.
     */
    private String [] supportedMethods = {};
    public RedMobiSplashAdsPlugin() {
        RedmobiAdsTools.getInstance().addConfigPlugin("splash");
    }
    @Override
    public String getSplashClass() {
        return "cn.redmobi.api.game.main.SplashActivity";
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods,methodName);
    }

    @Override
    public void initPluginInActivity(SGAdsListener listener) {
        RedmobiAdsTools.getInstance().initRedmobiAdsSDK(SGAdsProxy.getInstance().getActivity(), "splash");
        // Repeats the constructor's registration into the same slot, so the config does not
        // change.
        RedmobiAdsTools.getInstance().addConfigPlugin("splash");
    }

    @Override
    public void initPluginInApplication(SGAdsListener listener) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadAds() {

    }

    @Override
    public String showAds() {
        return null;
    }

    @Override
    public boolean isAdsPrepared() {
        return true;
    }
}
