package com.huawei.openalliance.ad.inter.listeners;

/**
 * Stand-in for the Huawei ads SDK's listener of a rewarded video being shown.
 */
public interface IRewardAdStatusListener {
    void onRewarded();

    void onAdShown();

    void onAdError(int errorCode, int extra);

    void onAdClosed();

    void onAdClicked();

    void onAdCompleted();
}
