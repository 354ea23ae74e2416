package com.huawei.openalliance.ad.inter.data;

import android.app.Activity;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

/**
 * Stand-in for a rewarded video of the Huawei ads SDK.
 */
public interface IRewardAd {
    void show(Activity activity, IRewardAdStatusListener listener);
}
