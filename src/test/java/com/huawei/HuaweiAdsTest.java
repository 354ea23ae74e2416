/*
 * Robolectric tests of the Huawei banner, interstitial, splash and rewarded video plugins as
 * AdsProxy creates them from the ads_config.json asset. setUp reads that config before the game
 * activity is set up. plugin() then starts the chosen plugin in that activity with an AdEvents
 * recorder, so each test can assert the exact order of reported events. Some tests rebuild the
 * config without one id key through configWithout and check what the plugin does then.
 * RecordingPlugin checks how SoulSdk starts, backs and destroys a configured plugin.
 */
package com.huawei;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.activitys.InterstitialActivity;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.tools.NativeViewFactory;
import com.ixderia.SoulSdk;
import com.ixderia.sdk.ads.AdEvents;
import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGAdsPluginAdapter;
import com.ixderia.sdk.ads.plugin.SGInterstitialAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.lanvalio.minigame.hole.LaunchActivity;
import com.lanvalio.minigame.hole.Screens;
import com.soul.sdk.plugin.ads.AdsProxy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Huawei ad plugins through the ads framework, from the shipped ads config.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiAdsTest {
    /**
     * One recorder per test; plugin() hands it to each plugin it starts, so events from several
     * shows build up in order.
     */
    private final AdEvents events = new AdEvents();
    private LaunchActivity game;

    @Before
    public void setUp() throws Exception {
        Screens.offline();
        // A created-only activity is enough to read the asset config, so the plugins exist before
        // the fully set up game activity below, which is the one the tests use.
        game = Robolectric.buildActivity(LaunchActivity.class).create().get();
        AdsProxy.getInstance().initAdsConfig(game);
        game = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * Answers the first created plugin of the type after starting it in the activity with the
     * recorder; fails the test when the current config created none.
     */
    private <T extends SGAdsPluginAdapter> T plugin(Class<T> type) {
        for (SGAdsPluginAdapter plugin : AdsProxy.getInstance().getPlugins()) {
            if (type.isInstance(plugin)) {
                plugin.initPluginInActivity(events);
                return type.cast(plugin);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The shipped config without one key. */
    private JSONObject configWithout(String key) throws Exception {
        try (Scanner in = new Scanner(game.getAssets().open("ads_config.json"), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole asset.
            JSONObject config = new JSONObject(in.useDelimiter("\\A").next());
            config.remove(key);
            return config;
        }
    }

    @Test
    public void shippedConfigCreatesTheHuaweiPluginsWithTheirIds() throws Exception {
        List<String> names = new ArrayList<String>();
        for (SGAdsPluginAdapter plugin : AdsProxy.getInstance().getPlugins()) {
            names.add(plugin.getClass().getSimpleName());
        }
        // The order follows AdsProxy's type order (splash, banners, inters, videos), not the order
        // of keys in the file.
        assertEquals(Arrays.asList("HuaweiSplashAdsPlugin", "HuaweiBannersAdsPlugin",
                "HuaweiInterstitialAdsPlugin", "HuaweiMediaAdsPlugin"), names);
        // The ids come from the config's <type>_46_AdsID keys and are held in static fields of the
        // plugin classes.
        assertEquals("hw_native_0001", HuaweiInterstitialAdsPlugin.mPosId);
        assertEquals("hw_splash_0001", HuaweiSplashAdsPlugin.mPosId);
        assertSame(com.huawei.activitys.SplashActivity.class, AdsProxy.getInstance().getSplashClass());

        AdsProxy.getInstance().initAdsConfig(game, configWithout("inters_46_AdsID"));
        // Re-reading a config replaces the plugins; without the interstitial id the new plugin
        // falls back to 0.
        assertEquals("0", HuaweiInterstitialAdsPlugin.mPosId);
    }

    /** Named in a config by class name, it records what the SDK asks of it. */
    public static class RecordingPlugin extends SGInterstitialAdsPluginAdapter {
        /**
         * Shared record of every call in order, including the listener and activity seen at start.
         */
        static final List<Object> calls = new ArrayList<Object>();

        @Override
        public void initPluginInApplication(SGAdsListener listener) {
            calls.add("application");
        }

        @Override
        public void initPluginInActivity(SGAdsListener listener) {
            calls.add(listener);
            // Records the activity the ads framework holds at that moment, so the test sees which
            // activity the plugin was started in.
            calls.add(SGAdsProxy.getInstance().getActivity());
        }

        @Override
        public boolean onBackPressed() {
            calls.add("back");
            return false;
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
        }

        @Override
        public void loadAds() {
        }

        @Override
        public String showAds() {
            return "";
        }

        @Override
        public boolean isAdsPrepared() {
            return true;
        }

        @Override
        public boolean isSupportMethod(String methodName) {
            return false;
        }
    }

    @Test
    public void sdkStartsEachPluginInTheGameActivityAndPassesBackAndDestroy() throws Exception {
        // Only the inters key is set, so AdsProxy creates RecordingPlugin alone through its public
        // no-argument constructor.
        AdsProxy.getInstance().initAdsConfig(game, new JSONObject().put("inters", RecordingPlugin.class.getName()));
        // Drops the application entry recorded when the plugin was created, leaving only what
        // SoulSdk does.
        RecordingPlugin.calls.clear();
        Activity other = Robolectric.buildActivity(Activity.class).create().get();
        // A separate activity shows that SoulSdk.init decides the activity the plugin starts in.
        SoulSdk.init(other, false);
        SoulSdk.onBackPressed();
        SoulSdk.onDestroy();
        // Expected order: the SDK's own listener, the activity given to init, then the back and
        // destroy calls.
        assertEquals(Arrays.asList(AdsProxy.getInstance().getAdsListener(), other, "back", "destroy"),
                RecordingPlugin.calls);
    }

    @Test
    public void bannerShowsInItsContainerHidesShowsAgainWithoutReloadingAndRefreshesInPlace() throws Exception {
        HuaweiBannersAdsPlugin banner = plugin(HuaweiBannersAdsPlugin.class);
        banner.showAds();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner's container is added as the last child of the content view.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        float density = game.getResources().getDisplayMetrics().density;
        // Sizes are 320 by 50 dp rounded to pixels; at density 2 that is 640 by 100.
        assertEquals((int) (320 * density + 0.5f), params.width);
        assertEquals((int) (50 * density + 0.5f), params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        Screens.idle();
        // Idling lets the load finish, giving one exposure and a PPSBannerView inside the
        // container.
        assertEquals(Arrays.asList("exposure"), events.events);
        assertTrue(container.getChildAt(0) instanceof PPSBannerView);

        banner.hideAds();
        // Hiding only makes the container invisible, so showing it again needs no reload and the
        // exposure count stays 1.
        assertEquals(View.INVISIBLE, container.getVisibility());
        banner.showAds();
        Screens.idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, events.count("exposure"));

        // After 60 seconds the banner refreshes: a second exposure arrives, and the new view
        // replaces the old one instead of being added beside it.
        Screens.idleFor(60000);
        assertEquals(2, events.count("exposure"));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerInLandscapeSitsAtTheTopAndALoadFailurePassesItsCode() throws Exception {
        // Landscape qualifiers apply only to activities built afterwards, so the game activity is
        // rebuilt.
        RuntimeEnvironment.setQualifiers("land");
        game = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Without the banner id the load fails, and its code 204 reaches onPreparedFailed.
        AdsProxy.getInstance().initAdsConfig(game, configWithout("banners_46_AdsID"));
        plugin(HuaweiBannersAdsPlugin.class).showAds();
        ViewGroup content = game.findViewById(android.R.id.content);
        View container = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        Screens.idle();
        assertEquals(Arrays.asList("failed 204"), events.events);
    }

    /** Shows the interstitial with the given creative type; answers its screen with the ad loaded. */
    private InterstitialActivity showInterstitial(int creativeType) throws Exception {
        // The loader answers with an ad of this creative type, so one test can go through every
        // layout.
        NativeAdLoader.servedCreativeType = creativeType;
        plugin(HuaweiInterstitialAdsPlugin.class).showAds();
        // The plugin shows the ad in its own screen started from the game; that screen is taken
        // here and opened.
        InterstitialActivity screen = Screens.open(Screens.awaitNext(game));
        Screens.idle();
        return screen;
    }

    @Test
    public void interstitialShowsEachCreativeStyleAndClosesOnItsCloseView() throws Exception {
        int[] types = {InterstitialActivity.CREATIVE_VIDEO, InterstitialActivity.CREATIVE_BIG_IMG,
                InterstitialActivity.CREATIVE_THREE_IMG, InterstitialActivity.CREATIVE_SMALL_IMG,
                InterstitialActivity.CREATIVE_ICON};
        // Parallel to types: the id of a view that marks the layout and its image height in dp,
        // where 0 means unchecked. For example, a big image at density 2 is 360 px.
        String[] marks = {"ad_video", "ad_img_iv", "ad_img3_iv", "ad_img_iv", "ad_app_name_tv"};
        int[] imageHeights = {0, 180, 0, 80, 0};
        float density = game.getResources().getDisplayMetrics().density;
        for (int i = 0; i < types.length; i++) {
            final InterstitialActivity screen = showInterstitial(types[i]);
            View mark = screen.findViewById(NativeViewFactory.getResId(marks[i], "id"));
            assertNotNull(marks[i], mark);
            if (imageHeights[i] > 0) {
                assertEquals((int) (imageHeights[i] * density + 0.5f), mark.getLayoutParams().height);
            }
            View close = screen.findViewById(NativeViewFactory.getResId("unlike_iv", "id"));
            assertEquals(View.VISIBLE, close.getVisibility());
            close.performClick();
            // Each close finishes the screen and reports closed, hence five exposures and five
            // closes at the end.
            assertTrue(screen.isFinishing());
        }
        assertEquals(5, events.count("exposure"));
        assertEquals(5, events.count("closed"));
    }

    @Test
    public void threeImageInterstitialLoadsEachOfItsImages() throws Exception {
        final InterstitialActivity screen = showInterstitial(InterstitialActivity.CREATIVE_THREE_IMG);
        for (String id : Arrays.asList("ad_img1_iv", "ad_img2_iv", "ad_img3_iv")) {
            final ImageView image = screen.findViewById(NativeViewFactory.getResId(id, "id"));
            // The images load asynchronously, so each one is awaited before the check.
            Screens.await(() -> image.getDrawable() != null);
            assertNotNull(id, image.getDrawable());
        }
    }

    @Test
    public void interstitialLoadFailureReportsAndFinishes() throws Exception {
        // The static id is set directly; 0 makes the load fail with 204 and the screen finish.
        HuaweiInterstitialAdsPlugin.mPosId = "0";
        InterstitialActivity screen = showInterstitial(InterstitialActivity.CREATIVE_BIG_IMG);
        assertEquals(Arrays.asList("failed 204"), events.events);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rewardedVideoShowsAtOnceRewardsAndLoadsAgainAfterClosing() throws Exception {
        HuaweiMediaAdsPlugin video = plugin(HuaweiMediaAdsPlugin.class);
        video.showAds();
        Screens.idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        ViewGroup player = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        // Clicking the player reports clicked; three seconds later the reward is reported, and
        // clicking its first child closes it.
        player.performClick();
        Screens.idleFor(3000);
        player.getChildAt(0).performClick();
        assertEquals(Arrays.asList("exposure", "clicked", "incentived", "closed"), events.events);

        // A second show after closing loads again and gives a second exposure.
        video.showAds();
        Screens.idle();
        assertEquals(2, events.count("exposure"));
    }

    @Test
    public void rewardedVideoLoadFailureReportsZeroAndALaterShowLoadsAgain() throws Exception {
        // Without the video id, each show tries a fresh load and each failure reports code 0.
        AdsProxy.getInstance().initAdsConfig(game, configWithout("videos_46_AdsID"));
        HuaweiMediaAdsPlugin video = plugin(HuaweiMediaAdsPlugin.class);
        video.showAds();
        Screens.idle();
        video.showAds();
        Screens.idle();
        assertEquals(Arrays.asList("failed 0", "failed 0"), events.events);
    }

    @Test
    public void rewardedVideoLoadedForAFinishingScreenFailsAndTheNextScreenCanShowOne() throws Exception {
        HuaweiMediaAdsPlugin video = plugin(HuaweiMediaAdsPlugin.class);
        video.showAds();
        // Finishing the game before the load completes makes the loaded video fail with 0.
        game.finish();
        Screens.idle();
        assertEquals(Arrays.asList("failed 0"), events.events);

        // The same recorder is kept, so the new activity's show appends exposure after the earlier
        // failure.
        game = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        plugin(HuaweiMediaAdsPlugin.class).showAds();
        Screens.idle();
        assertEquals(Arrays.asList("failed 0", "exposure"), events.events);
    }
}
