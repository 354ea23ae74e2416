/*
 * Each load is answered on the main thread, and a destroyed view ignores answers still pending.
 * Each fill replaces the last banner, sized as BannerSize dp times density: 320 by 50 dp at
 * density 3 gives 960 by 150 px.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.AdNetwork;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;

/**
 * Stand-in for the Huawei ads SDK's banner view: a load fills it with a placeholder banner of its
 * size, or fails for a missing ad id. A loaded banner loads again after its refresh interval, until
 * the view is destroyed.
 */
public class PPSBannerView extends FrameLayout {
    private String adId;
    private BannerSize bannerSize = BannerSize.BANNER;
    private BannerAdListener listener;
    private long refreshSeconds;
    private boolean destroyed;

    public PPSBannerView(Context context) {
        super(context);
    }

    public void setBannerRefresh(long seconds) {
        refreshSeconds = seconds;
    }

    public void setBannerSize(BannerSize size) {
        bannerSize = size;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (!AdNetwork.fills(adId)) {
                    listener.onAdFailedToLoad(AdNetwork.ERROR_NO_AD);
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                TextView banner = AdNetwork.label(getContext(), "广告 banner", Color.WHITE, Color.rgb(21, 101, 192));
                removeAllViews();
                addView(banner, new LayoutParams((int) (bannerSize.getWidth() * density),
                        (int) (bannerSize.getHeight() * density)));
                listener.onAdLoaded();
                if (refreshSeconds > 0) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd();
                        }
                    }, refreshSeconds * 1000);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
