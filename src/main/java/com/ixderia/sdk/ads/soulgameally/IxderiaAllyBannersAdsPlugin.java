/*
 * Shows a banner ad in a fixed-size frame laid over the host activity's content, building every ad
 * object by reflection from class names held in IxderiaAllyBrpNameTool.mCodeList. The constructor
 * reads the app and placement ids, and initPluginInActivity must run before showAds because it
 * creates the container, its layout params and the reflected listener that forwards to the host's
 * SGAdsListener. The first successful showAds builds the banner view, attaches it and starts its
 * load. Later calls only make that same view visible again, and hideAds makes it invisible.
 * loadAds does nothing and readiness is always reported as true, so all loading happens inside
 * showAds.
 */
package com.ixderia.sdk.ads.soulgameally;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGBannerAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.soulgameally.tools.DensityUtil;
import com.ixderia.sdk.ads.soulgameally.tools.GDTDynamicLoadHelp;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import static com.ixderia.sdk.ads.struct.AnalyseConstant.ADS_NETTYPE;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.ADS_TYPENAME;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.PLAY_ADS_BEGIN;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.SGADSLOGTAG;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.SHOW_ADS;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.UEMNG_SHOWADS;
import static com.ixderia.sdk.ads.struct.AnalyseConstant.UMENG_PLAYADSBEGIN;

public class IxderiaAllyBannersAdsPlugin extends SGBannerAdsPluginAdapter {

    /**
     * Names that isSupportMethod checks against.
     */
    private String[] supportedMethods = {"initBanner", "loadBanner", "showBanner", "hideBanner", "onDestroy"};
    private SGAdsListener sgAdsListener;

    /**
     * Created once in initPluginInActivity and handed to each banner view that showAds builds; it
     * stays null if its reflection failed.
     */
    private Object objBannerADListener;
    /**
     * Held as Object because its class is reached only by reflection; non-null means showAds
     * already built a view, so later calls reuse it instead of building again.
     */
    private Object objBannerView;
    private FrameLayout.LayoutParams containerParam;
    private FrameLayout mContainer;

    private String mTencentGdtAppId;
    private String mTencentGdtBannerPosId;

    public IxderiaAllyBannersAdsPlugin() {
        //load 外部AAR中的class类
        GDTDynamicLoadHelp.dynamicLoadJar();
        //获取AppId和adid
        mTencentGdtAppId = SGAdsProxy.getInstance().getString("banners_29");
        // A missing config value becomes "0" and is logged, so the reflected banner constructor
        // never receives a null id.
        mTencentGdtBannerPosId = SGAdsProxy.getInstance().getString("banners_29_AdsID");
        if (mTencentGdtAppId == null) {
            mTencentGdtAppId = "0";
            SGLog.e(SGADSLOGTAG, "IxderiaAllyBannersAdsPlugin::IxderiaAllyBannersAdsPlugin() , mTencentGdtAppId is null");
        }
        if (mTencentGdtBannerPosId == null) {
            mTencentGdtBannerPosId = "0";
            SGLog.e(SGADSLOGTAG, "IxderiaAllyBannersAdsPlugin::IxderiaAllyBannersAdsPlugin() , mTencentGdtBannerPosId is null");
        }
    }

    @Override
    public void initPluginInApplication(SGAdsListener sgAdsListener) {

    }

    @Override
    public void initPluginInActivity(SGAdsListener sgAdsListener) {
        // The forwarding listener below reads this field at callback time, so it always reaches
        // the most recently stored listener.
        this.sgAdsListener = sgAdsListener;

        //初始化容器和相关属性
        mContainer = new FrameLayout(SGAdsProxy.getInstance().getActivity());
        // The frame is 320 by 50 density-independent units, converted to pixels by DensityUtil for
        // the current activity.
        containerParam = new FrameLayout.LayoutParams(DensityUtil.dp2px(SGAdsProxy.getInstance().getActivity(), 320), DensityUtil.dp2px(SGAdsProxy.getInstance().getActivity(), 50));
        // Landscape places the banner top-centre and portrait bottom-centre; any other orientation
        // value leaves gravity as the layout params' default.
        if (SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            containerParam.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else if (SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            containerParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        //初始化Banner广点通的广告监听器
        SGAdsListener bannerListener = new SGAdsListener() {
            @Override
            public void onClicked() {
                IxderiaAllyBannersAdsPlugin.this.sgAdsListener.onClicked();
            }

            @Override
            public void onClosed() {
                IxderiaAllyBannersAdsPlugin.this.sgAdsListener.onClosed();
            }

            @Override
            public void onExposure() {
                IxderiaAllyBannersAdsPlugin.this.sgAdsListener.onExposure();
            }

            @Override
            public void onPrepared() {
                IxderiaAllyBannersAdsPlugin.this.sgAdsListener.onPrepared();
            }

            @Override
            public void onPreparedFailed(int code) {
                IxderiaAllyBannersAdsPlugin.this.sgAdsListener.onPreparedFailed(code);
            }

            @Override
            public void onIncentived() {
                IxderiaAllyBannersAdsPlugin.this.sgAdsListener.onIncentived();
            }
        };

        // The reflected listener class is built around bannerListener through a constructor taking
        // SGAdsListener; on failure the trace is printed and objBannerADListener keeps its
        // previous value.
        try {
            Class bannerADListenerClass = Class.forName(IxderiaAllyBrpNameTool.mCodeList[26]);
            Constructor constructor = bannerADListenerClass.getConstructor(SGAdsListener.class);
            objBannerADListener = constructor.newInstance(bannerListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isAdsPrepared() {
        // The banner loads itself inside showAds, so there is no separate prepared state to
        // report.
        return true;
    }

    @Override
    public void loadAds() {

    }

    @Override
    public String showAds() {
        // Reuse path: an already built view is only made visible again and exposure is reported
        // directly, with no analytics events and no new load.
        if (objBannerView != null && objBannerView instanceof View) {
            ((View) objBannerView).setVisibility(View.VISIBLE);
            sgAdsListener.onExposure();
            return "";
        }

        //进行一次开始播放的打点
        Map<String, String> map = new HashMap<>();
        // Both analytics events are sent only when a new view is about to be built, that is on the
        // first call or after a failed build.
        map.put(ADS_NETTYPE, "29");
        map.put(ADS_TYPENAME, "banners");
        SGAdsProxy.getInstance().reportAnalyse(PLAY_ADS_BEGIN, UMENG_PLAYADSBEGIN, null, map);

        //进行一次showAds的打点
        Map<String, String> showAdsMap = new HashMap<>();
        showAdsMap.put(ADS_NETTYPE, "29");
        showAdsMap.put(ADS_TYPENAME, "banners");
        SGAdsProxy.getInstance().reportAnalyse(SHOW_ADS, UEMNG_SHOWADS, null, showAdsMap);

        try {
            Class ADSizeClass = Class.forName(IxderiaAllyBrpNameTool.mCodeList[23]);
            Field field = ADSizeClass.getDeclaredField("BANNER");
            // BANNER is read as a static field, hence the null instance passed to get.
            Object objBANNER = field.get(null);

            Class<?> bannerViewClass = Class.forName(IxderiaAllyBrpNameTool.mCodeList[25]);
            Constructor constructor = bannerViewClass.getConstructor(Activity.class, ADSizeClass, String.class, String.class);

            objBannerView = constructor.newInstance(SGAdsProxy.getInstance().getActivity(), objBANNER, mTencentGdtAppId, mTencentGdtBannerPosId);
            //设置刷新间隔并添加监听
            Method setRefresh = bannerViewClass.getDeclaredMethod("setRefresh", int.class);
            // The refresh interval and the listener are both set before loadAD, so the load's
            // callbacks already reach the forwarding listener.
            setRefresh.invoke(objBannerView, 10);
            // getDeclaredMethod needs the declared parameter type, which is looked up separately
            // from the class the listener instance was built from.
            Method setADListenerMethod = bannerViewClass.getDeclaredMethod("setADListener", Class.forName(IxderiaAllyBrpNameTool.mCodeList[24]));
            setADListenerMethod.invoke(objBannerView, objBannerADListener);

            //添加广告条
            mContainer.addView((View) objBannerView);
            // objBannerView is assigned before this point. If a later step throws, the catch
            // below drops the view and detaches the container, so the next showAds builds again.
            SGAdsProxy.getInstance().getActivity().addContentView(mContainer, containerParam);

            //加载广点通广告
            Method loadData = bannerViewClass.getDeclaredMethod("loadAD");
            // loadAD runs last, after the view is attached to the activity.
            loadData.invoke(objBannerView);
        } catch (Exception e) {
            e.printStackTrace();
            objBannerView = null;
            if (mContainer != null) {
                mContainer.removeAllViews();
                // The parent check means removeView runs only if addContentView had already
                // attached the container.
                if (mContainer.getParent() != null) {
                    ((ViewGroup) mContainer.getParent()).removeView(mContainer);
                }
            }
        }

        // Every path returns an empty string.
        return "";
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void hideAds() {
        // INVISIBLE keeps the view and its container attached, so a later showAds can take the
        // reuse path and make it visible again.
        if (objBannerView != null && objBannerView instanceof View) {
            ((View) objBannerView).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Nothing is detached here, so the container stays in the activity's content.
     */
    @Override
    public void onDestroy() {

    }
}
