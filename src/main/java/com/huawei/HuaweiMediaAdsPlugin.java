/*
 * Loads a rewarded video and shows it as soon as it arrives, so each showAds call starts a load
 * followed directly by a show. The adIsLoading flag covers the whole span from load to close, so a
 * second call made during that time is dropped without any callback. One shared status listener
 * forwards reward, exposure, click and close events to the SGAdsListener from
 * initPluginInActivity. On error or close it clears rewardAd and the flag so that the next showAds
 * can start again.
 */
package com.huawei;

import android.app.Activity;
import android.util.Log;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;
import com.ixderia.sgsdkproject.sgtool.SGUserProtocolSpHelper;

import java.util.List;
import java.util.Map;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGMediaAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;

public class HuaweiMediaAdsPlugin extends SGMediaAdsPluginAdapter {
    private String[] supportedMethods = {"initAds",
            "loadAds", "showAds",
            "isAdsPrepared", "onDestroy", "onBackPressed"};
    /**
     * The ad being shown; it is set on load and cleared on error or close.
     */
    private IRewardAd rewardAd;
    /**
     * Blocks overlapping loads. It is cleared when a load brings no ad to show, and in onAdFailed,
     * onAdError and onAdClosed.
     */
    private volatile boolean adIsLoading = false;
    private SGAdsListener sgAdsListener;
    private String mAppId = SGAdsProxy.getInstance().getString("videos_46");
    private String mMediaPosId = SGAdsProxy.getInstance().getString("videos_46_AdsID");

    /**
     * One instance serves every load, so its callbacks always touch the current rewardAd and
     * adIsLoading fields.
     */
    private IRewardAdStatusListener rewardAdStatusListener = new IRewardAdStatusListener() {
        @Override
        public void onRewarded() {
            // onIncentived is the only reward signal sent to the caller.
            sgAdsListener.onIncentived();
        }

        @Override
        public void onAdShown() {
            sgAdsListener.onExposure();
        }

        @Override
        public void onAdError(int errorCode, int extra) {
            // The SDK's errorCode and extra values are dropped; the caller always receives code 0.
            sgAdsListener.onPreparedFailed(0);
            rewardAd = null;
            adIsLoading = false;
        }

        @Override
        public void onAdClosed() {
            sgAdsListener.onClosed();
            rewardAd = null;
            adIsLoading = false;
        }

        @Override
        public void onAdClicked() {
            sgAdsListener.onClicked();
        }

        @Override
        public void onAdCompleted() {

        }
    };

    public HuaweiMediaAdsPlugin() {
        if (mAppId == null) {
            mAppId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "HuaweiMediaAdsPlugin::HuaweiMediaAdsPlugin() , mAppId is null");
        }
        if (mMediaPosId == null) {
            mMediaPosId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "HuaweiMediaAdsPlugin::HuaweiMediaAdsPlugin() , mPosId is null");
        }
        Activity activity = SGAdsProxy.getInstance().getActivity();
        HiAd.getInstance(activity.getApplicationContext()).initLog(false, Log.INFO);
        HiAd.getInstance(activity).enableUserInfo(SGUserProtocolSpHelper.isUserAgreeProtocol(activity));
    }

    @Override
    public void initPluginInActivity(SGAdsListener sgAdsListener) {
        this.sgAdsListener = sgAdsListener;
    }

    @Override
    public void initPluginInApplication(SGAdsListener sgAdsListener) {
    }

    @Override
    public synchronized void loadAds() {
        // A call during a load or a show returns at once; no listener is called for it.
        if (adIsLoading) {
            return;
        }
        adIsLoading = true;


        // A new loader is made for each load, asking only for the configured position id, which is
        // "0" if the configuration lacked it.
        RewardAdLoader rewardAdLoader = new RewardAdLoader(SGAdsProxy.getInstance().getActivity(),
                new String[]{mMediaPosId});
        rewardAdLoader.setListener(new RewardAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<IRewardAd>> map) {
                // Also fails when the activity is finishing or destroyed, so no ad is shown on a
                // dead activity.
                if (!checkAdMap(map)) {
                    adIsLoading = false;
                    sgAdsListener.onPreparedFailed(0);
                    return;
                }
                // The result map is keyed by position id, so the list comes from the same id that
                // was requested.
                List<IRewardAd> adList = map.get(mMediaPosId);
                rewardAd = adList.get(0);

                if (rewardAd == null) {
                    adIsLoading = false;
                    sgAdsListener.onPreparedFailed(0);
                    return;
                }
                // The ad is shown right away; adIsLoading stays true until the status listener
                // reports an error or a close.
                rewardAd.show(SGAdsProxy.getInstance().getActivity(), rewardAdStatusListener);
            }

            @Override
            public void onAdFailed(int errorCode) {
                adIsLoading = false;
                sgAdsListener.onPreparedFailed(0);
            }
        });
        rewardAdLoader.loadAds(4, false);
    }

    @Override
    public String showAds() {
        // Showing is the same as loading, because a loaded ad is shown immediately.
        loadAds();
        return "";
    }

    @Override
    public String showAds(int x, int y, int width, int height) {
        showAds();
        return "";
    }

    @Override
    public synchronized boolean isAdsPrepared() {
        return true;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns false for a destroyed or finishing activity, and also for a null or empty map.
     */
    private boolean checkAdMap(Map<String, List<IRewardAd>> adMap) {

        if (SGAdsProxy.getInstance().getActivity().isDestroyed() || SGAdsProxy.getInstance().getActivity().isFinishing()) {
            return false;
        }

        return adMap != null && !adMap.isEmpty();
    }
}
