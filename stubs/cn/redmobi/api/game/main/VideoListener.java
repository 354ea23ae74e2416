package cn.redmobi.api.game.main;

/**
 * Stand-in for the RedMobi SDK's rewarded video listener.
 */
public interface VideoListener {
    void initSuccess(String adPlaceID);

    void initFailure(String adPlaceID);

    void onAdStart();

    void onUnableToPlayAd(String adPlaceID);

    void onAdEnd(String adPlaceID);
}
