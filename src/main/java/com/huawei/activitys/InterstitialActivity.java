/*
 * Loads a single native ad for the plugin's position id and shows it full width, centred over a
 * dimmed full-screen layer. onCreate builds the container and starts the load. The loader's
 * listener then either passes the first ad of the list to showAd, or reports the failure through
 * the plugin's shared listener and closes. showAd picks a NativeViewFactory builder by the ad's
 * creative type, gives every builder the same close listener, and reports the exposure once the
 * view is attached.
 */
package com.huawei.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.HuaweiInterstitialAdsPlugin;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.tools.NativeViewFactory;

import java.util.List;
import java.util.Map;

/**
 * The Huawei interstitial: loads one native ad for HuaweiInterstitialAdsPlugin.mPosId and shows it
 * in the NativeViewFactory style of its creative type, with its close view.
 */
public class InterstitialActivity extends Activity {

    /**
     * Callback handed to the views NativeViewFactory builds, so their close control can end the
     * interstitial.
     */
    public interface INativeAdCloseListenner {
        void onAdClose();
    }

    /** Creative types of native ads. */
    public static final int CREATIVE_BIG_IMG = 2;
    public static final int CREATIVE_THREE_IMG = 3;
    public static final int CREATIVE_SMALL_IMG = 4;
    public static final int CREATIVE_VIDEO = 6;
    public static final int CREATIVE_ICON = 7;

    /** Device type of the ad request: phone. */
    private static final int DEVICE_TYPE_PHONE = 4;

    private FrameLayout container;

    /**
     * One shared instance for every view builder; it reports the close to the plugin's listener
     * before finishing the activity.
     */
    private final INativeAdCloseListenner closeListenner = new INativeAdCloseListenner() {
        @Override
        public void onAdClose() {
            HuaweiInterstitialAdsPlugin.sgAdsListener.onClosed();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        // 0x99000000 is black at alpha 0x99 (153 of 255, about 60%), so the game stays dimly
        // visible behind the ad.
        container.setBackgroundColor(0x99000000);
        setContentView(container);

        // Final so the listener can look up the result under the same id the loader was given.
        final String posId = HuaweiInterstitialAdsPlugin.mPosId;
        NativeAdLoader loader = new NativeAdLoader(this, new String[]{posId});
        loader.setListener(new NativeAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<INativeAd>> ads) {
                // The result is keyed by position id; a missing key or an empty list is handled as
                // a failed load with code 0.
                List<INativeAd> adList = ads.get(posId);
                if (adList == null || adList.isEmpty()) {
                    onAdFailed(0);
                    return;
                }
                showAd(adList.get(0));
            }

            @Override
            public void onAdFailed(int code) {
                HuaweiInterstitialAdsPlugin.sgAdsListener.onPreparedFailed(code);
                finish();
            }
        });
        // Starts the asynchronous load; the listener above decides whether the activity shows an
        // ad or finishes.
        loader.loadAds(DEVICE_TYPE_PHONE, false);
    }

    private void showAd(INativeAd ad) {
        View adView;
        // Big-image ads (type 2) and any type not listed here both use the big-image layout
        // through the default branch.
        switch (ad.getCreativeType()) {
            case CREATIVE_VIDEO:
                adView = NativeViewFactory.createVideoAdView(ad, container, closeListenner);
                break;
            case CREATIVE_THREE_IMG:
                adView = NativeViewFactory.createThreeImgAdView(ad, container, closeListenner);
                break;
            case CREATIVE_SMALL_IMG:
                adView = NativeViewFactory.createSmallImgAdView(ad, container, closeListenner);
                break;
            case CREATIVE_ICON:
                adView = NativeViewFactory.createIconAdView(ad, container, closeListenner);
                break;
            default:
                adView = NativeViewFactory.createBigImgAdView(ad, container, closeListenner);
                break;
        }
        container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Makes the ad view's close control, found by the resource name unlike_iv, visible so the
        // player can dismiss the interstitial.
        adView.findViewById(NativeViewFactory.getResId("unlike_iv", "id")).setVisibility(View.VISIBLE);
        // Exposure is reported only after the view has been added to the container.
        HuaweiInterstitialAdsPlugin.sgAdsListener.onExposure();
    }
}
