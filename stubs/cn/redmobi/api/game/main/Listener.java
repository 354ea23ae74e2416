package cn.redmobi.api.game.main;

/**
 * Stand-in for the RedMobi SDK's ad listener. Each call carries the ad place id.
 */
public interface Listener {
    void onAdInitSucessed(String adPlaceID);

    void onAdInitFailed(String adPlaceID);

    void onAdPresent(String adPlaceID);

    void onAdFailed(String adPlaceID);

    void onAdClick(String adPlaceID);

    void onAdClosed(String adPlaceID);
}
