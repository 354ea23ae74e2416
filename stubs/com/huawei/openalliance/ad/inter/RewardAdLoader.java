/*
 * Each loadAds posts one answer to the main thread: a map of one placeholder video for each id
 * that fills, or ERROR_NO_AD if none does. context, deviceType and useCache are ignored. show
 * calls onAdShown at once, then onAdCompleted followed by onRewarded from a task posted on the
 * video view.
 */
package com.huawei.openalliance.ad.inter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Huawei ads SDK's rewarded video loader. Its placeholder video covers the
 * activity: shown at once, clicking it is an ad click, it has played (and rewards) after
 * PLAY_MILLIS, and its close word closes it.
 */
public class RewardAdLoader {
    public static final long PLAY_MILLIS = 3000;

    private final String[] adIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) {
        this.adIds = adIds;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean useCache) {
        AdNetwork.answer(new Runnable() {
            @Override
            public void run() {
                Map<String, List<IRewardAd>> ads = new HashMap<String, List<IRewardAd>>();
                for (String adId : adIds) {
                    if (AdNetwork.fills(adId)) {
                        ads.put(adId, Collections.<IRewardAd>singletonList(new PlaceholderVideo()));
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

    private static class PlaceholderVideo implements IRewardAd {
        @Override
        public void show(Activity activity, final IRewardAdStatusListener statusListener) {
            final FrameLayout video = new FrameLayout(activity);
            video.setBackgroundColor(Color.rgb(183, 28, 28));
            video.setTag("reward video");
            TextView close = AdNetwork.label(activity, "关闭", Color.BLACK, Color.WHITE);
            video.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusListener.onAdClicked();
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) video.getParent()).removeView(video);
                    statusListener.onAdClosed();
                }
            });
            activity.addContentView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            statusListener.onAdShown();
            video.postDelayed(new Runnable() {
                @Override
                public void run() {
                    statusListener.onAdCompleted();
                    statusListener.onRewarded();
                }
            }, PLAY_MILLIS);
        }
    }
}
