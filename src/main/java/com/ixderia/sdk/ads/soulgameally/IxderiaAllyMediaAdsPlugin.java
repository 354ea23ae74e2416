/*
 * Plays rewarded video ads built by reflection: loadAds creates a fresh ad object with a
 * forwarding listener and starts its load, and showAds plays the current ad if it is prepared,
 * unshown and not near expiry, and otherwise starts a new load. loadAds, the ad callbacks and
 * isAdsPrepared share the adLoaded, adLoading and loadCount state, and only callbacks from the
 * latest load may change the flags. Closing an ad starts another load, so the next ad is requested
 * as soon as one finishes. Either init method stores the host listener, and each callback checks
 * it for null before forwarding.
 */
package com.ixderia.sdk.ads.soulgameally;

import android.content.Context;
import android.os.SystemClock;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGMediaAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.soulgameally.tools.GDTDynamicLoadHelp;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import static com.ixderia.sdk.ads.struct.AnalyseConstant.ADS_NETTYPE;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.ADS_TYPENAME;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.PLAY_ADS_BEGIN;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.SGADSLOGTAG;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.UMENG_PLAYADSBEGIN;

/**
 * Rewarded video plugin for network type "29". Each loadAds call replaces the ad object, and only
 * its onPrepared marks it ready.
 */
public class IxderiaAllyMediaAdsPlugin extends SGMediaAdsPluginAdapter {

    /**
     * Names that isSupportMethod checks against.
     */
    private String[] supportedMethods = {"initAds", "loadAds", "showAds", "isAdsPrepared", "onDestroy", "onBackPressed"};
    private SGAdsListener sgAdsListener;

    /**
     * Rebuilt on every loadAds call, together with the ad object that receives it.
     */
    private Object objRewardVideoADListener;
    private Object objRewardVideoAD;
    /**
     * Set only by the latest load's onPrepared and cleared as that load starts; if the ad
     * constructor throws, it keeps its previous value.
     */
    private boolean adLoaded;
    /** True from a load's start until its ad is prepared or fails. */
    private boolean adLoading;
    /** Counts the loads, so only the latest ad object's callbacks change the flags. */
    private int loadCount;
    /**
     * Taken only by isAdsPrepared; loadAds and the callbacks change the flags without it.
     */
    private Object lock = new Object();

    private String mAppId;
    private String mMediaPosId;

    public IxderiaAllyMediaAdsPlugin() {
        //load 外部AAR中的class类
        GDTDynamicLoadHelp.dynamicLoadJar();
        //获取AppId和adid
        mAppId = SGAdsProxy.getInstance().getString("videos_29");
        // A missing config value becomes "0" and is logged, so the reflected constructor never
        // receives a null id.
        mMediaPosId = SGAdsProxy.getInstance().getString("videos_29_AdsID");
        if (mAppId == null) {
            mAppId = "0";
            SGLog.e(SGADSLOGTAG, "IxderiaAllyMediaAdsPlugin::IxderiaAllyMediaAdsPlugin() , mAppId is null");
        }
        if (mMediaPosId == null) {
            mMediaPosId = "0";
            SGLog.e(SGADSLOGTAG, "IxderiaAllyMediaAdsPlugin::IxderiaAllyMediaAdsPlugin() , mMediaPosId is null");
        }
    }

    @Override
    public void initPluginInApplication(SGAdsListener sgAdsListener) {
        this.sgAdsListener = sgAdsListener;
    }

    @Override
    public void initPluginInActivity(SGAdsListener sgAdsListener) {
        this.sgAdsListener = sgAdsListener;
    }

    @Override
    public void loadAds() {
        // Each load captures its own number: the first load gets 1, and if a second load starts
        // before the first prepares, loadCount becomes 2 and the first ad's callbacks carrying 1
        // leave the flags alone.
        final int load = ++loadCount;
        //广点通激励视频广告监听器
        SGAdsListener sgRewardVideoAdsListener = new SGAdsListener() {
            @Override
            public void onClicked() {
                if (sgAdsListener != null) {
                    sgAdsListener.onClicked();
                }
            }

            @Override
            public void onClosed() {
                if (sgAdsListener != null) {
                    sgAdsListener.onClosed();
                }
                // Runs after forwarding the close, so every closed ad immediately triggers a load
                // that replaces objRewardVideoAD.
                IxderiaAllyMediaAdsPlugin.this.loadAds();
            }

            @Override
            public void onExposure() {
                if (sgAdsListener != null) {
                    sgAdsListener.onExposure();
                }
            }

            @Override
            public void onPrepared() {
                // The flag is set before forwarding, so a listener that calls showAds from
                // onPrepared sees the ad as ready. An older ad object that a later load replaced
                // leaves it alone.
                if (load == loadCount) {
                    adLoaded = true;
                    adLoading = false;
                }
                if (sgAdsListener != null) {
                    sgAdsListener.onPrepared();
                }
            }

            @Override
            public void onPreparedFailed(int code) {
                // Only adLoading is cleared; adLoaded stays false from the start of this load, so
                // the next isAdsPrepared starts a new load.
                if (load == loadCount) {
                    adLoading = false;
                }
                if (sgAdsListener != null) {
                    SGLog.i(SGADSLOGTAG, "广点通视频广告onPreparedFailed：" + code);
                    sgAdsListener.onPreparedFailed(code);
                }
            }

            @Override
            public void onIncentived() {
                if (sgAdsListener != null) {
                    sgAdsListener.onIncentived();
                }
            }
        };


        try {
            Class<?> sgRewardVideoADListenerClass = Class.forName(IxderiaAllyBrpNameTool.mCodeList[28]);
            Constructor constructor = sgRewardVideoADListenerClass.getConstructor(SGAdsListener.class);
            objRewardVideoADListener = constructor.newInstance(sgRewardVideoAdsListener);

            //构造RewardVideoAD
            Class<?> ADListenerClass = Class.forName(IxderiaAllyBrpNameTool.mCodeList[29]);
            Class<?> RewardVideoADClass = Class.forName(IxderiaAllyBrpNameTool.mCodeList[27]);
            Constructor constructorRewardVideoAD = RewardVideoADClass.getConstructor(Context.class, String.class, String.class, ADListenerClass);
            objRewardVideoAD = constructorRewardVideoAD.newInstance(SGAdsProxy.getInstance().getActivity(), mAppId, mMediaPosId, objRewardVideoADListener);

            // The flags are set after construction and before loadAD, so a callback fired during
            // loadAD is not overwritten by them afterwards.
            adLoaded = false;
            adLoading = true;
            Method method = RewardVideoADClass.getDeclaredMethod("loadAD");
            // getDeclaredMethod finds only methods declared on that class itself; setAccessible
            // lets the call proceed even if the method is not public.
            method.setAccessible(true);
            method.invoke(objRewardVideoAD);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing adLoading lets a later isAdsPrepared try again, while adLoaded is left as
            // it was.
            adLoading = false;
        }
    }

    @Override
    public String showAds() {
        //进行一次开始播放的打点
        Map<String, String> map = new HashMap<>();
        // This event is sent on every call, including ones that end in a reload instead of a play.
        map.put(ADS_NETTYPE, "29");
        map.put(ADS_TYPENAME, "videos");
        SGAdsProxy.getInstance().reportAnalyse(PLAY_ADS_BEGIN, UMENG_PLAYADSBEGIN, null, map);

        try {
            if (adLoaded && objRewardVideoAD != null) {
                Class<?> rewardVideoADClass = Class.forName(IxderiaAllyBrpNameTool.mCodeList[27]);
                Method hasShownMethod = rewardVideoADClass.getDeclaredMethod("hasShown");
                Method getExpireTimestampMethod = rewardVideoADClass.getDeclaredMethod("getExpireTimestamp");
                // An ad that has already been shown cannot be played again, so a fresh one is
                // loaded instead.
                if (((Boolean) hasShownMethod.invoke(objRewardVideoAD)).booleanValue()) {
                    //当前广告已经显示过一次了，无法再次显示
                    loadAds();
                } else {
                    // The expiry value is compared against SystemClock.elapsedRealtime, so it is
                    // treated as milliseconds on that clock; for expiry 600000 the ad plays only
                    // while elapsedRealtime is below 599000.
                    long expireTime = ((Long) getExpireTimestampMethod.invoke(objRewardVideoAD)).longValue();
                    //在广告过期前1秒内不再显示广告
                    if (SystemClock.elapsedRealtime() < expireTime - 1000) {
                        Method showADMethod = rewardVideoADClass.getDeclaredMethod("showAD");
                        // adLoaded stays true after the play; hasShown is what prevents a second
                        // play of the same ad.
                        showADMethod.invoke(objRewardVideoAD);
                    } else {
                        //本条广告已过期，重新拉取广告
                        loadAds();
                    }
                }
            } else  {
                //没有视频广告，重新拉取广告
                loadAds();
            }
        } catch (Exception e) {
            // A reflection failure is only printed; no reload is started here.
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public boolean isAdsPrepared() {
        // When not ready and no load is pending, this starts a new load; either way it returns
        // false. A true result reflects only the latest onPrepared.
        synchronized (lock) {
            // True reflects only the latest load's onPrepared, because older ad objects cannot set
            // the flag.
            if (adLoaded) {
                return true;
            }
            if (!adLoading) {
                // The load starts while the lock is held, and the method still returns false until
                // onPrepared arrives.
                loadAds();
            }
            return false;
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    /**
     * Nothing is released here; the ad object and its listener remain referenced.
     */
    @Override
    public void onDestroy() {

    }
}
