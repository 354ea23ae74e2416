package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;

/**
 * Stand-in for the Huawei ads SDK's native ad view, the root of a native ad's layout. It binds
 * the ad and its clickable views; a download button binds only for an ad that promotes an app.
 */
public class PPSNativeView extends FrameLayout {
    private INativeAd nativeAd;

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void register(INativeAd ad) {
        nativeAd = ad;
    }

    public void register(INativeAd ad, List<View> clickableViews, NativeVideoView videoView) {
        nativeAd = ad;
    }

    public boolean register(AppDownloadButton button) {
        return nativeAd != null && nativeAd.getAppInfo() != null;
    }

    public void onClose() {
        nativeAd = null;
    }
}
