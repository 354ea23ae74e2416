/*
 * Loads and shows a rewarded video through the ad SDK's Tool class and forwards the SDK's video
 * callbacks to the listener that initPluginInActivity stores, so that method must run before
 * loadAds. loadAds reports a begin event, then starts Tool.adVideoInit at most once every five
 * seconds. showAds and isAdsPrepared both ask Tool.isLoadReward, and when no video is ready they
 * call loadAds instead of showing or returning true. Polling isAdsPrepared therefore also drives
 * reloading, throttled by lastLoadAdTime.
 */
package com.ixderia.sdk.ads.redmobi;

import cn.redmobi.api.game.main.Tool;
import cn.redmobi.api.game.main.VideoListener;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGMediaAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

public class RedMobiMediaAdsPlugin extends SGMediaAdsPluginAdapter {
    private SGAdsListener sgAdsListener;
    private String [] supportedMethods = {"initAds","loadAds","showAds","isAdsPrepared","onDestroy","onBackPressed"};
    @Override
    public void initPluginInActivity(final SGAdsListener sgAdsListener) {
        this.sgAdsListener = sgAdsListener;
        RedmobiAdsTools.getInstance().initRedmobiAdsSDK(SGAdsProxy.getInstance().getActivity(), "media");
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods,methodName);
    }
    /**
     * Millisecond time of the last load that reached Tool.adVideoInit. It starts at 0, so the
     * first load is never skipped, and it is volatile so a write on one thread is seen by the next
     * check on another.
     */
    private  volatile  long lastLoadAdTime = 0;
    @Override
    public void initPluginInApplication(SGAdsListener listener) {

    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void loadAds() {
        Map<String,String> tmpMap = new HashMap<String, String>();
        tmpMap.put(AnalyseConstant.ADS_NETTYPE,"16");
        tmpMap.put(AnalyseConstant.ADS_TYPENAME,"videos");
        // This is reported before the throttle check, so a skipped load still records a begin
        // event.
        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN,AnalyseConstant.UMENG_PLAYADSBEGIN, null, tmpMap);
        // skip reloading within 5 seconds of the previous load
        if(System.currentTimeMillis() - lastLoadAdTime< 5000){
            return;
        }
        // Example: a load at t=10000 stores 10000. A call at 13000 returns, since 3000 < 5000,
        // while a call at 15000 proceeds, since 5000 is not below the limit.
        lastLoadAdTime = System.currentTimeMillis();
        // Each load that passes the throttle registers a new VideoListener.
        Tool.adVideoInit(SGAdsProxy.getInstance().getActivity(), new VideoListener() {
            /**
             * onUnableToPlayAd 无法播放
             * @param error
             */
            @Override
            public void onUnableToPlayAd(String error) {
                sgAdsListener.onPreparedFailed(0);
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiMediaAdsPlugin:onUnableToPlayAd " +error);
            }

            /**
             * onAdStart 广告开始时的回调
             */
            @Override
            public void onAdStart() {
                sgAdsListener.onExposure();
                // Incentive is reported together with exposure as soon as the video starts, not
                // when it ends.
                sgAdsListener.onIncentived();
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiMediaAdsPlugin:onAdStart ");
            }

            /**
             * onAdEnd 广告结束时的回调
             * @param error
             */
            @Override
            public void onAdEnd(String error) {
                sgAdsListener.onClosed();
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiMediaAdsPlugin:onAdEnd " +error);
            }

            /**
             * initSuccess 初始化成功
             * @param error
             */
            @Override
            public void initSuccess(String error) {
                // Init success is what signals prepared; initFailure and onUnableToPlayAd both
                // report code 0.
                sgAdsListener.onPrepared();
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiMediaAdsPlugin:initSuccess " +error);
            }

            /**
             * initFailure 初始化失败
             * @param error
             */
            @Override
            public void initFailure(String error) {
                sgAdsListener.onPreparedFailed(0);
                SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiMediaAdsPlugin:initFailure " +error);
            }
        });
    }

    @Override
    public String showAds() {
        if (Tool.isLoadReward()) {
            Map<String,String> tmpMap = new HashMap<String, String>();
            tmpMap.put(AnalyseConstant.ADS_NETTYPE,"16");
            tmpMap.put(AnalyseConstant.ADS_TYPENAME,"videos");
            // The show event is sent only when a video is ready; otherwise loadAds sends its own
            // begin event.
            SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS,AnalyseConstant.UEMNG_SHOWADS, getOneAnalyseData(AnalyseConstant.SENCES_NAME), tmpMap);
            Tool.adRewardVideoShow(SGAdsProxy.getInstance().getActivity());
        }else{
            // Nothing is shown on this path; the caller learns the result later through onPrepared
            // or onPreparedFailed.
            loadAds();
        }
        SGLog.i(AnalyseConstant.SGADSLOGTAG,"RedMobiMediaAdsPlugin:showAds ");
        return "";
    }

    @Override
    public boolean isAdsPrepared() {
        if(Tool.isLoadReward()){
            SGLog.i(AnalyseConstant.SGADSLOGTAG,"isAdsPrepared true");
            return true;
        }else{
            loadAds();
            SGLog.i(AnalyseConstant.SGADSLOGTAG,"isAdsPrepared false");
            return false;
        }
    }
}
