/*
 * Provides the name of the splash activity class and nothing more; loading, showing and the
 * listener hooks are empty. The ids live in public static fields that default to "0" and are read
 * from the configuration by initData when an instance is constructed, with the same null-to-"0"
 * fallback the other plugins use. The constructor also runs the shared HiAd logging and user-info
 * setup.
 */
package com.huawei;

import android.app.Activity;
import android.util.Log;

import com.huawei.openalliance.ad.inter.HiAd;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;
import com.ixderia.sgsdkproject.sgtool.SGUserProtocolSpHelper;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGSplashAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;

public class HuaweiSplashAdsPlugin extends SGSplashAdsPluginAdapter {

    private String[] supportedMethods = {"initAds",
            "loadAds", "showAds", "onBackPressed"};

    /**
     * The "0" default holds only until an instance runs initData; after that these fields hold the
     * configured values.
     */
    public static String mAppId = "0";
    public static String mPosId = "0";

    public HuaweiSplashAdsPlugin() {
        // Runs before the HiAd setup, so the static ids are set even if that setup throws.
        initData();
        Activity activity = SGAdsProxy.getInstance().getActivity();
        HiAd.getInstance(activity.getApplicationContext()).initLog(false, Log.INFO);
        HiAd.getInstance(activity).enableUserInfo(SGUserProtocolSpHelper.isUserAgreeProtocol(activity));
    }

    private void initData() {
        mAppId = SGAdsProxy.getInstance().getString("splash_46");
        mPosId = SGAdsProxy.getInstance().getString("splash_46_AdsID");

        if (mAppId == null) {
            mAppId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "HuaweiSplashAdsPlugin::initData() , mAppId is null");
        }
        if (mPosId == null) {
            mPosId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "HuaweiSplashAdsPlugin::initData() , mPosId is null");
        }
    }

    @Override
    public void initPluginInApplication(SGAdsListener sgAdsListener) {
    }

    @Override
    public void initPluginInActivity(SGAdsListener sgAdsListener) {
    }

    @Override
    public void loadAds() {

    }

    @Override
    public String showAds() {
        // Returns null, unlike the other plugins, which return ""; callers should not expect a
        // non-null result.
        return null;
    }

    @Override
    public String showAds(int x, int y, int width, int height) {
        return null;
    }

    @Override
    public boolean isAdsPrepared() {
        return true;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public String getSplashClass() {
        // This is a plain string and is not checked at compile time, so it must be kept in step
        // with the real package and name of the activity class.
        return "com.huawei.activitys.SplashActivity";
    }
}
