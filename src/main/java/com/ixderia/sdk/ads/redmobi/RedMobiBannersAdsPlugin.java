/*
 * Shows a banner through the ad SDK's Tool class and forwards the SDK's banner callbacks to the
 * SGAdsListener that initPluginInActivity stores. initPluginInActivity must run first, because it
 * saves the listener every callback uses and picks the screen position from the orientation.
 * showAds sends two analytics events, makes the banner visible and adds it at that position.
 * hideAds only turns visibility off, and onDestroy removes the banner from the activity. loadAds
 * is empty and isAdsPrepared always returns true, so callers go straight to showAds.
 */
package com.ixderia.sdk.ads.redmobi;

import android.content.res.Configuration;

import cn.redmobi.api.game.main.Listener;
import cn.redmobi.api.game.main.Tool;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGBannerAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

public class RedMobiBannersAdsPlugin extends SGBannerAdsPluginAdapter {
    private String mAppId;
    private String mPosId;

    /**
     * Names checked by isSupportMethod; any name not in this array is reported as unsupported.
     */
    private String [] supportedMethods = {"initBanner","loadBanner","showBanner","hideBanner","onDestroy"};
    private SGAdsListener sgAdsListener = null;
    /**
     * Position code passed to Tool.adBannerAdd; it stays 2 unless initPluginInActivity finds
     * landscape (1) or portrait (0).
     */
    private int showPosition = 2;

    public RedMobiBannersAdsPlugin(){
        // Registering "banners" leaves the shared config unchanged, since addConfigPlugin records
        // only "inters" and "splash".
        RedmobiAdsTools.getInstance().addConfigPlugin("banners");
    }
    @Override
    public void onDestroy() {
        Tool.adBannerRemove(SGAdsProxy.getInstance().getActivity());
    }

    @Override
    public void initPluginInActivity(final SGAdsListener sgAdsListener) {
        this.sgAdsListener = sgAdsListener;
        // The shared init calls Tool.adInit here unless the splash plugin registered first, in
        // which case it returns without initialising.
        RedmobiAdsTools.getInstance().initRedmobiAdsSDK(SGAdsProxy.getInstance().getActivity(), "banners");
        //获取手机屏幕
        if(SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            showPosition = 1;
        }else if(SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            showPosition = 0;
        }
    }

    @Override
    public String showAds() {
        Map<String,String> tmpMap = new HashMap<String, String>();
        tmpMap.put(AnalyseConstant.ADS_NETTYPE,"19");
        tmpMap.put(AnalyseConstant.ADS_TYPENAME,"banners");
        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN,AnalyseConstant.UMENG_PLAYADSBEGIN, null, tmpMap);
        Map<String,String> tmpMap2 = new HashMap<String, String>();
        tmpMap2.put(AnalyseConstant.ADS_NETTYPE,"19");
        tmpMap2.put(AnalyseConstant.ADS_TYPENAME,"banners");
        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS, AnalyseConstant.UEMNG_SHOWADS, null, tmpMap2);
        // Turning visibility on first undoes an earlier hideAds before the banner is added again.
        Tool.adBannerSetVisible(true);
        // Each showAds registers a new listener, and its callbacks use the listener saved by
        // initPluginInActivity, so that method must have run before.
        Tool.adBannerAdd(SGAdsProxy.getInstance().getActivity(), showPosition, new Listener() {
            /**
             * onAdPresent广告展示
             * @param error
             */
            @Override
            public void onAdPresent(String error) {
                SGLog.i("RedMobiBannersAdsPlugin.onAdPresent()：" + error);
                // A banner being presented counts as both an exposure and an incentive.
                sgAdsListener.onExposure();
                sgAdsListener.onIncentived();
            }

            /**
             * onAdInitSucessed广告初始完成
             * @param error
             */
            @Override
            public void onAdInitSucessed(String error) {
                SGLog.i("RedMobiBannersAdsPlugin.onAdInitSucessed()：" + error);
                sgAdsListener.onPrepared();
            }

            /**
             * onAdInitFailed 获取数据失败
             * @param error
             */
            @Override
            public void onAdInitFailed(String error) {
                SGLog.i("RedMobiBannersAdsPlugin.onAdInitFailed()：" + error);
                // Init failure and load failure both report code 0.
                sgAdsListener.onPreparedFailed(0);
            }

            /**
             * onAdFailed 获取数据失败
             * @param error
             */
            @Override
            public void onAdFailed(String error) {
                SGLog.i("RedMobiBannersAdsPlugin.onAdFailed()：" + error);
                sgAdsListener.onPreparedFailed(0);
            }

            /**
             * onAdClosed banner关闭
             * @param error
             */
            @Override
            public void onAdClosed(String error) {
                SGLog.i("RedMobiBannersAdsPlugin.onAdClosed()：" + error);
                sgAdsListener.onClosed();
            }

            /**
             * onAdClick 点击banner
             * @param error
             */
            @Override
            public void onAdClick(String error) {
                SGLog.i("RedMobiBannersAdsPlugin.onAdClick()：" + error);
                sgAdsListener.onClicked();
            }
        });
        return "";
    }

    @Override
    public void hideAds() {
        Tool.adBannerSetVisible(false);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods,methodName);
    }

    @Override
    public void initPluginInApplication(SGAdsListener listener) {

    }

    @Override
    public boolean isAdsPrepared() {
        // Always true, as no separate loading step exists for banners.
        return true;
    }

    @Override
    public void loadAds() {

    }
}
