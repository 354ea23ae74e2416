/*
 * Shows an interstitial ad by starting InterstitialActivity; the plugin holds no ad of its own and
 * never reports load results itself. The config ids and the listener are public static, so they
 * can be reached without an instance, and each new instance or initPluginInActivity call
 * overwrites them. loadAds and onDestroy do nothing, isAdsPrepared always returns true, and
 * onBackPressed always returns false.
 */
package com.huawei;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.activitys.InterstitialActivity;
import com.huawei.openalliance.ad.inter.HiAd;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;
import com.ixderia.sgsdkproject.sgtool.SGUserProtocolSpHelper;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGInterstitialAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;

public class HuaweiInterstitialAdsPlugin extends SGInterstitialAdsPluginAdapter {
    private String[] supportedMethods = {"initAds",
            "loadAds", "showAds", "onBackPressed"};

    /**
     * Static and shared by every instance, so the last-constructed plugin's values apply.
     */
    public static String mAppId;
    public static String mPosId;
    public static SGAdsListener sgAdsListener;

    /**
     * Runs the same null-to-"0" fallback and HiAd setup as the other plugins, but writes the
     * static fields.
     */
    public HuaweiInterstitialAdsPlugin() {
        mAppId = SGAdsProxy.getInstance().getString("inters_46");
        mPosId = SGAdsProxy.getInstance().getString("inters_46_AdsID");

        if (mAppId == null) {
            mAppId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "HuaweiInterstitialAdsPlugin::HuaweiInterstitialAdsPlugin() , mAppId is null");
        }
        if (mPosId == null) {
            mPosId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "HuaweiInterstitialAdsPlugin::HuaweiInterstitialAdsPlugin() , mPosId is null");
        }

        Activity activity = SGAdsProxy.getInstance().getActivity();
        HiAd.getInstance(activity.getApplicationContext()).initLog(false, Log.INFO);
        HiAd.getInstance(activity).enableUserInfo(SGUserProtocolSpHelper.isUserAgreeProtocol(activity));
    }

    @Override
    public void initPluginInApplication(SGAdsListener sgAdsListener) {
    }

    @Override
    public void initPluginInActivity(SGAdsListener sgAdsListener) {
        // Assigns the static field, replacing any listener an earlier instance set.
        HuaweiInterstitialAdsPlugin.sgAdsListener = sgAdsListener;
    }

    @Override
    public void loadAds() {
    }

    @Override
    public String showAds() {
        Intent intent = new Intent(SGAdsProxy.getInstance().getActivity(), InterstitialActivity.class);
        // Added along with starting from the proxy's activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SGAdsProxy.getInstance().getActivity().startActivity(intent);
        return "";
    }

    @Override
    public String showAds(int x, int y, int width, int height) {
        showAds();
        return "";
    }

    @Override
    public boolean isAdsPrepared(){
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
    public boolean onBackPressed(){
        // Returning false leaves back-press handling to the caller.
        return false;
    }
}
