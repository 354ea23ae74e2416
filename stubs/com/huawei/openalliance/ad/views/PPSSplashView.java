/*
 * Loads a splash ad on the main thread through AdNetwork: an ad id it does not fill reports
 * ERROR_NO_AD; otherwise it adds a full-size label, reports it loaded, and dismisses it
 * SHOW_MILLIS later. Call setAdListener before loadAd.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.AdNetwork;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

/**
 * Stand-in for the Huawei ads SDK's splash view: a load shows a placeholder splash ad for
 * SHOW_MILLIS and then dismisses it, or fails for a missing ad id.
 */
public class PPSSplashView extends FrameLayout {
    public static final long SHOW_MILLIS = 3000;

    private String adId;
    private AdListener listener;

    public PPSSplashView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(new Runnable() {
            @Override
            public void run() {
                if (!AdNetwork.fills(adId)) {
                    listener.onAdFailedToLoad(AdNetwork.ERROR_NO_AD);
                    return;
                }
                TextView splash = AdNetwork.label(getContext(), "开屏广告", Color.WHITE, Color.rgb(198, 40, 40));
                splash.setTextSize(28);
                addView(splash, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onAdLoaded();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismissed();
                    }
                }, SHOW_MILLIS);
            }
        });
    }
}
