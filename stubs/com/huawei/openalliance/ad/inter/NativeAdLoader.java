/*
 * Each loadAds posts one answer to the main thread: one placeholder for each id that fills, or
 * ERROR_NO_AD if none does; deviceType and useCache are ignored.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Huawei ads SDK's native ad loader: one placeholder ad for each ad id.
 */
public class NativeAdLoader implements INativeAdLoader {
    /** The creative type the stand-in network serves native ads with (2: big image). */
    public static int servedCreativeType = 2;

    private final Context context;
    private final String[] adIds;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] adIds) {
        this.context = context;
        this.adIds = adIds;
    }

    @Override
    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds(int deviceType, boolean useCache) {
        AdNetwork.answer(new Runnable() {
            @Override
            public void run() {
                Map<String, List<INativeAd>> ads = new HashMap<String, List<INativeAd>>();
                for (String adId : adIds) {
                    if (AdNetwork.fills(adId)) {
                        ads.put(adId, Collections.singletonList(AdNetwork.nativeAd(context, servedCreativeType)));
                    }
                }
                if (ads.isEmpty()) {
                    listener.onAdFailed(AdNetwork.ERROR_NO_AD);
                } else {
                    listener.onAdsLoaded(ads);
                }
            }
        });
    }
}
