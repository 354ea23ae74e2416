package com.ixderia.sdk.ads.listener;

/**
 * What an ads plugin reports to the SDK about its ad.
 */
public interface SGAdsListener {
    void onClicked();

    void onClosed();

    void onExposure();

    void onPrepared();

    void onPreparedFailed(int code);

    void onIncentived();
}
