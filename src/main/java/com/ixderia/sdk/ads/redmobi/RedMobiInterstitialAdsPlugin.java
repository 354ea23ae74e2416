package com.ixderia.sdk.ads.redmobi;

import android.os.Handler;

import cn.redmobi.api.game.main.Listener;
import cn.redmobi.api.game.main.Tool;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGInterstitialAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers "inters", which RedmobiAdsTools stores in slot 0.
 */
public class RedMobiInterstitialAdsPlugin extends SGInterstitialAdsPluginAdapter {
    private SGAdsListener mAdsListener;
    /**
     * Set false by each showAds. Set true by onAdPresent, onAdFailed or the timeout, so the
     * timeout reports failure only when neither SDK callback came first, and a callback after the
     * timeout is not reported. Click and close do not touch it.
     */
    private boolean bHasCallBack = false;
    /** Counts the showings, so a timer reports only for the latest one. */
    private int showCount = 0;
    /** Set false by each showAds, so click and close report incentive once per showing. */
    private boolean bHasIncentived = false;

    private String [] supportedMethods = {"initAds","loadAds","showAds","onBackPressed"};

    public RedMobiInterstitialAdsPlugin() {
        RedmobiAdsTools.getInstance().addConfigPlugin("inters");
    }

    @Override
    public void initPluginInActivity(final SGAdsListener sgAdsListener) {
        mAdsListener = sgAdsListener;
        RedmobiAdsTools.getInstance().initRedmobiAdsSDK(SGAdsProxy.getInstance().getActivity(), "inters");
        // The listener is registered once here, and every showAds reuses it.
        Tool.adIntervalInit(SGAdsProxy.getInstance().getActivity(), new Listener() {
            /**
             * onAdClick 点击广告
             * @param error
             */
            @Override
            public void onAdClick(String error) {
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiInterstitialAdsPlugin:onAdClick " +error);
                mAdsListener.onClicked();
                if (!bHasIncentived) {
                    bHasIncentived = true;
                    mAdsListener.onIncentived();
                }
            }

            /**
             * 关闭广告
             * @param error
             */
            @Override
            public void onAdClosed(String error) {
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiInterstitialAdsPlugin:onAdClosed " +error);
                mAdsListener.onClosed();
                // Click and close both report incentive, whichever comes first, once per showing.
                if (!bHasIncentived) {
                    bHasIncentived = true;
                    mAdsListener.onIncentived();
                }
            }

            /**
             * onAdFailed 获取广告失败
             * @param error
             */
            @Override
            public void onAdFailed(String error) {
                if (bHasCallBack) {
                    return;
                }
                bHasCallBack = true;
                SGLog.e(AnalyseConstant.SGADSLOGTAG,"RedMobiInterstitialAdsPlugin"+"onAdFailed , errmsg is "+error);
                mAdsListener.onPreparedFailed(0);
            }

            /**
             * onAdInitFailed
             * @param error
             */
            @Override
            public void onAdInitFailed(String error) {
                // Init results are only logged and never forwarded to mAdsListener.
                SGLog.e(AnalyseConstant.SGADSLOGTAG,"RedMobiInterstitialAdsPlugin:onAdInitFailed , errmsg is "+error);
            }

            /**
             *onAdInitSucessed
             * @param error
             */
            @Override
            public void onAdInitSucessed(String error) {
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiInterstitialAdsPlugin:onAdInitSucessed " +  error);
            }

            /**
             * onAdPresent 展示广告
             * @param error
             */
            @Override
            public void onAdPresent(String error) {
                if (bHasCallBack) {
                    return;
                }
                bHasCallBack = true;
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiInterstitialAdsPlugin:onAdPresent " +error);
                // Presentation reports prepared and exposure together.
                mAdsListener.onPrepared();
                mAdsListener.onExposure();
            }
        });
    }

    @Override
    public String showAds() {
        Map<String,String> tmpMap = new HashMap<String, String>();
        tmpMap.put(AnalyseConstant.ADS_NETTYPE,"19");
        tmpMap.put(AnalyseConstant.ADS_TYPENAME,"inters");
        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN,AnalyseConstant.UMENG_PLAYADSBEGIN, null, tmpMap);
        Map<String,String> tmpMap2 = new HashMap<String, String>();
        tmpMap2.put(AnalyseConstant.ADS_NETTYPE,"19");
        tmpMap2.put(AnalyseConstant.ADS_TYPENAME,"inters");
        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS, AnalyseConstant.UEMNG_SHOWADS, getOneAnalyseData(AnalyseConstant.SENCES_NAME), tmpMap2);
        bHasCallBack = false;
        bHasIncentived = false;
        final int show = ++showCount;
        // report a failure if the SDK gives no callback within 2 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if ( bHasCallBack == false && show == showCount )
                {
                    bHasCallBack = true;
                    SGLog.e(AnalyseConstant.SGADSLOGTAG,"RedMobiInterstitialAdsPlugin CallBack Timeout");
                    // -1 tells a timeout apart from the 0 used for SDK failures. A late
                    // onAdPresent or onAdFailed is not reported afterwards.
                    mAdsListener.onPreparedFailed( -1 );
                }
            }
        }, 2000);
        // The timer is posted before the show, so even a callback made during this call sets the
        // flag first.
        Tool.adIntervalShow(SGAdsProxy.getInstance().getActivity(), 0);
        return "";
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are never consumed.
        return false;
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
        return true;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadAds() {

    }
}
