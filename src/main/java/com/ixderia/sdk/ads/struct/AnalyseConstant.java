package com.ixderia.sdk.ads.struct;

/**
 * Names of the ads analytics events and their fields.
 */
public class AnalyseConstant {
    public static final String SGADSLOGTAG = "SGAds";

    /** Event: the plugin starts playing (or loading) an ad. */
    public static final String PLAY_ADS_BEGIN = "play_ads_begin";
    public static final String UMENG_PLAYADSBEGIN = "PlayAdsBegin";
    /** Event: the plugin shows an ad. */
    public static final String SHOW_ADS = "show_ads";
    public static final String UEMNG_SHOWADS = "ShowAds";

    /** Field: the ad network's number. */
    public static final String ADS_NETTYPE = "ads_nettype";
    /** Field: the kind of ad (banners, inters, videos). */
    public static final String ADS_TYPENAME = "ads_typename";
    /** Field: the game scene the ad shows in. */
    public static final String SENCES_NAME = "sences_name";
}
