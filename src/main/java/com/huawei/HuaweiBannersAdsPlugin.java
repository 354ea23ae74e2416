/*
 * Shows a refreshing HiAd banner inside a 320x50 dp FrameLayout laid over the activity's content.
 * showAds calls loadAds when no banner exists and otherwise only makes the container visible
 * again. loadAds rebuilds the container, replaces any old PPSBannerView, and forwards load,
 * failure and close events to the SGAdsListener that initPluginInActivity stored, so that call
 * must come before any load. hideAds and onDestroy work on the same bannerView and
 * mBannerContainer fields, and the public entry points that change them are synchronized on the
 * instance.
 */
package com.huawei;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.INativeAdLoader;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.huawei.tools.DensityUtil;
import com.huawei.tools.UiHelper;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;
import com.ixderia.sgsdkproject.sgtool.SGUserProtocolSpHelper;

import java.util.List;
import java.util.Map;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGBannerAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;

public class HuaweiBannersAdsPlugin extends SGBannerAdsPluginAdapter {
    /**
     * isSupportMethod answers from this list alone.
     */
    private String[] supportedMethods = {"initBanner",
            "loadBanner", "showBanner",
            "hideBanner", "onDestroy"};

    private INativeAdLoader adLoader;
    private SGAdsListener sgAdsListener = null;
    /**
     * Volatile so that a banner written inside a synchronized method is seen by the listener
     * callbacks, which read it without taking the lock.
     */
    private volatile PPSBannerView bannerView = null;
    private FrameLayout mBannerContainer;
    private FrameLayout.LayoutParams containerParam;
    /**
     * Both ids are read from the proxy's configuration when the field initialisers run, before the
     * constructor body; a missing key gives null, which the constructor replaces with "0".
     */
    private String mAppId = SGAdsProxy.getInstance().getString("banners_46");
    private String mPosId = SGAdsProxy.getInstance().getString("banners_46_AdsID");

    public HuaweiBannersAdsPlugin() {
        if (mAppId == null) {
            mAppId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "HuaweiBannersAdsPlugin::HuaweiBannersAdsPlugin() , mAppId is null");
        }
        if (mPosId == null) {
            mPosId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "HuaweiBannersAdsPlugin::HuaweiBannersAdsPlugin() , mPosId is null");
        }

        Activity activity = SGAdsProxy.getInstance().getActivity();
        // Each plugin class repeats this HiAd setup, so it runs whenever any of them is
        // constructed.
        HiAd.getInstance(activity.getApplicationContext()).initLog(false, Log.INFO);
        // The user-info flag is whether the user has agreed to the protocol, as the helper reports
        // it at construction time; a later change of consent is not picked up here.
        HiAd.getInstance(activity).enableUserInfo(SGUserProtocolSpHelper.isUserAgreeProtocol(activity));
    }

    @Override
    public void initPluginInApplication(SGAdsListener sgAdsListener) {
    }

    @Override
    public void initPluginInActivity(SGAdsListener sgAdsListener) {
        // Every banner callback calls this listener directly.
        this.sgAdsListener = sgAdsListener;
    }

    /**
     * Detaches the previous container before making a new one, so repeated loads do not stack
     * containers over the content. The size is 320x50 dp converted to pixels for the current
     * density. The banner goes to the top centre in landscape and the bottom centre in portrait;
     * any other orientation value leaves gravity at the LayoutParams default.
     */
    private void initContainer(){
        if (null != mBannerContainer && null != mBannerContainer.getParent()) {
            mBannerContainer.removeAllViews();
            ((ViewGroup) mBannerContainer.getParent()).removeView(mBannerContainer);
        }

        mBannerContainer = new FrameLayout(SGAdsProxy.getInstance().getActivity());
        containerParam = new FrameLayout.LayoutParams(DensityUtil.dp2px(SGAdsProxy.getInstance().getActivity(),320),
                DensityUtil.dp2px(SGAdsProxy.getInstance().getActivity(),50));
        int orientation = SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            containerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            containerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        SGAdsProxy.getInstance().getActivity().addContentView(mBannerContainer, containerParam);
    }

    @Override
    public synchronized void loadAds() {
        // A fresh container starts visible and empty, so a banner hidden by hideAds becomes
        // visible again on the next load.
        initContainer();
        // The previous banner is destroyed, so its refresh stops with it.
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new PPSBannerView(SGAdsProxy.getInstance().getActivity());

        // The view then reloads itself with this refresh value, and each successful reload calls
        // onAdLoaded again.
        bannerView.setBannerRefresh(60);
        bannerView.setBannerSize(BannerSize.BANNER);
        // If the configuration lacked the id, this is "0".
        bannerView.setAdId(mPosId);

        bannerView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The SDK's error code is passed through unchanged.
                sgAdsListener.onPreparedFailed(errorCode);
            }
            @Override
            public void onAdLoaded() {
                sgAdsListener.onExposure();
                // The view is attached only after a successful load, so the container stays empty
                // until then. A refresh loads into the view that is already attached.
                if (bannerView.getParent() == null) {
                    mBannerContainer.addView(bannerView);
                }
            }

            @Override
            public void onAdClosed() {
                sgAdsListener.onClosed();
            }
        });

        // Returns before the ad arrives; the outcome comes only through the listener above.
        bannerView.loadAd();
    }

    @Override
    public synchronized String showAds() {
        // The first call loads; later calls just show the existing container again. After
        // onDestroy both fields are null, so the next call loads a new banner.
        if (bannerView == null) {
            loadAds();
        }else{
            if(mBannerContainer != null)
                mBannerContainer.setVisibility(View.VISIBLE);
        }
        return "";
    }

    @Override
    public String showAds(int x, int y, int width, int height) {
        showAds();
        return "";
    }

    @Override
    public synchronized void hideAds() {
        // INVISIBLE keeps the container's layout space, and the banner stays alive and keeps
        // refreshing while hidden.
        if(mBannerContainer != null)
            mBannerContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    /**
     * Destroys the banner, which stops its refresh, and removes the container from the activity.
     * A later showAds loads a new banner.
     */
    @Override
    public synchronized void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (null != mBannerContainer && null != mBannerContainer.getParent()) {
            mBannerContainer.removeAllViews();
            ((ViewGroup) mBannerContainer.getParent()).removeView(mBannerContainer);
        }
        mBannerContainer = null;
    }

    /**
     * Returns false when the activity is destroyed or finishing, so no view is built for a dead
     * activity, and also when the map is null or empty.
     */
    private boolean checkAdMap(Map<String, List<INativeAd>> adMap) {

        if (SGAdsProxy.getInstance().getActivity().isDestroyed() || SGAdsProxy.getInstance().getActivity().isFinishing()) {
            return false;
        }

        return adMap != null && !adMap.isEmpty();
    }

    /**
     * Builds a native-ad view from the first ad in the list. An empty list or an ad without images
     * reports onPreparedFailed with code 0 and leaves the container unchanged.
     */
    private void addBannerAdView(List<INativeAd> adList) {
        if (adList == null || adList.isEmpty()) {
            sgAdsListener.onPreparedFailed(0);
            return;
        }

        INativeAd nativeAd = adList.get(0);

        if (nativeAd == null || nativeAd.getImageInfos() == null || nativeAd.getImageInfos().isEmpty()) {
            sgAdsListener.onPreparedFailed(0);
            return;
        }

        Activity activity = SGAdsProxy.getInstance().getActivity();

        Resources resources = activity.getResources();

        // The layout and view ids are looked up by name at run time, so the app package must
        // contain the huawei_banner_layout layout with ad_root_layout, ad_image_iv and
        // ad_label_tv.
        View hwAdView = LayoutInflater.from(mBannerContainer.getContext()).inflate(
                activity.getResources().getIdentifier("huawei_banner_layout", "layout", activity.getPackageName()),
                null);

        PPSNativeView adView = hwAdView.findViewById(resources.getIdentifier("ad_root_layout", "id", activity.getPackageName()));
        // Registering the ad with PPSNativeView ties its impressions and clicks to this view.
        adView.register(nativeAd);

        nativeAd.setAutoDownloadApp(true);

        ImageView adImageIv = hwAdView.findViewById(resources.getIdentifier("ad_image_iv", "id", activity.getPackageName()));
        TextView adLabelTv = hwAdView.findViewById(resources.getIdentifier("ad_label_tv", "id", activity.getPackageName()));

        UiHelper.loadImg(nativeAd.getImageInfos().get(0), adImageIv);
        adLabelTv.setText(nativeAd.getLabel());

        // Clears the container first so it holds only this ad view.
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(hwAdView);

        sgAdsListener.onExposure();
    }

    @Override
    public boolean isAdsPrepared(){
        return true;
    }
}
