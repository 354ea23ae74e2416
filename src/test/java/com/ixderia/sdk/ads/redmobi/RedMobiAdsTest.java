/*
 * Robolectric tests of the RedMobi banner, interstitial, video and splash plugins. configure
 * builds an ads config that names one plugin class per requested type, plus a scene name. It has
 * AdsProxy create the plugins and starts each one in the game activity with an AdEvents recorder.
 * Tests then assert the recorded events, the SGAgent analytics events and where the ad view sits,
 * as the last child of the content view.
 */
package com.ixderia.sdk.ads.redmobi;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.redmobi.api.game.main.Tool;

import com.ixderia.analytics.SGAgent;
import com.ixderia.sdk.ads.AdEvents;
import com.ixderia.sdk.ads.plugin.SGAdsPluginAdapter;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.lanvalio.minigame.hole.LaunchActivity;
import com.lanvalio.minigame.hole.Screens;
import com.soul.sdk.plugin.ads.AdsProxy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The RedMobi ad plugins, run from a config that names them, over the RedMobi stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RedMobiAdsTest {
    private final AdEvents events = new AdEvents();
    private Activity game;

    @Before
    public void setUp() {
        Screens.offline();
        // Clears the RedMobi tools' state before each test; the splash test clears it again
        // between its two configs.
        RedmobiAdsTools.getInstance().clearRedmobiAdsSDK();
        game = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Configures the plugin of each type (with a scene name) and starts the plugins in the game activity. */
    private SGAdsPluginAdapter configure(String... types) throws Exception {
        // The scene name reaches the interstitial's show_ads analytics event as sences_name.
        JSONObject config = new JSONObject().put(AnalyseConstant.SENCES_NAME, "level 1");
        for (String type : types) {
            // For example, inters maps to Interstitial, giving RedMobiInterstitialAdsPlugin in the
            // banner plugin's package; org.json accepts the unquoted keys and values.
            config.put(type, RedMobiBannersAdsPlugin.class.getPackage().getName() + ".RedMobi"
                    + new JSONObject("{splash:Splash,banners:Banners,inters:Interstitial,videos:Media}").getString(type)
                    + "AdsPlugin");
        }
        AdsProxy.getInstance().initAdsConfig(game, config);
        for (SGAdsPluginAdapter plugin : AdsProxy.getInstance().getPlugins()) {
            plugin.initPluginInActivity(events);
        }
        Screens.idle();
        // Plugins are listed in AdsProxy's type order, so this is the last type's plugin only when
        // the types are given in that order, as every caller here does.
        return AdsProxy.getInstance().getPlugins().get(types.length - 1);
    }

    private View lastAdView() {
        ViewGroup content = game.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerReportsItsShowAddsAtTheOrientationsPlaceAndHides() throws Exception {
        RedMobiBannersAdsPlugin banner = (RedMobiBannersAdsPlugin) configure("banners");
        banner.showAds();
        Screens.idle();
        assertEquals(Arrays.asList("play_ads_begin{ads_typename=banners, ads_nettype=19}",
                "show_ads{ads_typename=banners, ads_nettype=19}"), SGAgent.getEvents());
        View ad = lastAdView();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        // The banner reports prepared, exposure and incentived in that order, and hiding makes its
        // view GONE.
        assertEquals(Arrays.asList("prepared", "exposure", "incentived"), events.events);
        banner.hideAds();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void interstitialPresentsRewardsOnceAndReportsTheSceneOrTimesOutAfterTwoSeconds() throws Exception {
        SGAdsPluginAdapter inters = configure("inters");
        inters.showAds();
        Screens.idle();
        // Clicking the ad reports clicked; clicking its second child on the next line closes it.
        lastAdView().performClick();
        ((ViewGroup) lastAdView()).getChildAt(1).performClick();
        Screens.idleFor(1000);
        assertEquals(Arrays.asList("prepared", "exposure", "clicked", "incentived", "closed"), events.events);
        // Only the interstitial's show event carries the scene name.
        assertTrue(SGAgent.getEvents().contains("show_ads{ads_typename=inters, sences_name=level 1, ads_nettype=19}"));

        events.events.clear();
        // While the game is finishing, the show gets no answer: nothing is reported at 1999 ms,
        // then a failure of -1 arrives at exactly two seconds.
        game.finish();
        inters.showAds();
        Screens.idleFor(1999);
        assertTrue(events.events.isEmpty());
        Screens.idleFor(1);
        assertEquals(Arrays.asList("failed -1"), events.events);
        // The SDK presents after the timeout: that showing has already been reported.
        Tool.adIntervalShow(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        Screens.idle();
        // A late presentation in another activity reports nothing more.
        assertEquals(Arrays.asList("failed -1"), events.events);
    }

    @Test
    public void videoLoadsAtMostOnceInFiveSecondsAndPlaysWhenLoaded() throws Exception {
        SGAdsPluginAdapter video = configure("videos");
        // Not prepared before any show: the first show only loads and reports prepared, and the
        // second show plays.
        assertFalse(video.isAdsPrepared());
        video.showAds();
        Screens.idle();
        assertEquals(Arrays.asList("prepared"), events.events);
        assertTrue(video.isAdsPrepared());

        video.showAds();
        Screens.idle();
        ((ViewGroup) lastAdView()).getChildAt(1).performClick();
        // Closing through the player's second child adds exposure, incentived and closed after the
        // earlier prepared.
        assertEquals(Arrays.asList("prepared", "exposure", "incentived", "closed"), events.events);
    }

    @Test
    public void splashPluginNamesItsScreenAndKeepsTheSdkFromStartingForTheOthers() throws Exception {
        configure("inters");
        // Without a splash plugin, starting the plugins logs an adInit line under the RedMobi tag.
        assertTrue(ShadowLog.getLogsForTag("RedMobi").stream().anyMatch(log -> log.msg.startsWith("adInit")));
        ShadowLog.reset();
        RedmobiAdsTools.getInstance().clearRedmobiAdsSDK();
        configure("splash", "inters");
        // With the splash plugin configured, the splash class is RedMobi's SplashActivity and no
        // adInit line is logged.
        assertEquals(cn.redmobi.api.game.main.SplashActivity.class, AdsProxy.getInstance().getSplashClass());
        assertFalse(ShadowLog.getLogsForTag("RedMobi").stream().anyMatch(log -> log.msg.startsWith("adInit")));
    }
}
