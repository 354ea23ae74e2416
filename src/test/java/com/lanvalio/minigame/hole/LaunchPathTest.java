/*
 * Checks each step of the launch path on its own: the application's start settings, the logo, the
 * agreement, the permission splash, and the game screen with its back and resume handling. Each
 * test marks the network offline first. Robolectric gives every test fresh state, so settings
 * changed through Screens.setMetaData apply only to the test that sets them. Delayed steps are
 * driven by moving the main looper clock. A short real sleep comes first where worker threads post
 * the next start.
 */
package com.lanvalio.minigame.hole;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ixderia.SoulSdk;
import com.ixderia.analytics.SGAgent;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sgsdkproject.sgtool.SGLog;
import com.ixderia.sgsdkproject.sgtool.SGUserProtocolSpHelper;
import com.ixderia.user.protocol.ProtocolActivity;
import com.lanvalio.minigamo.huawei.R;
import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.ads.AdsProxy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch path from the launcher to the game screen, each step as a user meets it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathTest {
    /**
     * Kept in this order because the splash's request is compared against it element by element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        Screens.offline();
    }

    /**
     * Clears the captured log, logs a probe through SGLog, and reports whether anything was
     * captured under that tag. This shows whether debug logging is on right now.
     */
    private static boolean debugLogOn() {
        ShadowLog.reset();
        SGLog.i("probe");
        return !ShadowLog.getLogsForTag("SGLog").isEmpty();
    }

    private static boolean debugLogAfterStart() {
        // Runs the application's attachBaseContext again, so it reads the current meta-data and
        // APK again before the probe.
        new GameApplication().attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        return debugLogOn();
    }

    @Test
    public void appStartSetsDebugLoggingAndCountsActivities() throws Exception {
        assertFalse(debugLogOn());
        Screens.setMetaData("SG_DEBUG", "TRUE");
        // The check is case-sensitive: "TRUE" leaves logging off and only "true" turns it on.
        assertFalse(debugLogAfterStart());
        Screens.setMetaData("SG_DEBUG", "true");
        assertTrue(debugLogAfterStart());

        Screens.setMetaData("SG_DEBUG", "false");
        // Builds a zip whose only entry is META-INF/sgdebug_true and makes it the app's source
        // APK. With SG_DEBUG set to "false", logging is still expected to be on.
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/sgdebug_true"));
        }
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        assertTrue(debugLogAfterStart());

        // Creating and starting one activity makes the lifecycle callbacks count 1, and stopping
        // it brings the count back to 0. The count follows activities between start and stop.
        ActivityController<ProtocolActivity> controller = Robolectric.buildActivity(ProtocolActivity.class).create().start();
        assertEquals(1, GameApplication.sgActivityLifecycleCallbacks.getActivityCount());
        controller.stop();
        assertEquals(0, GameApplication.sgActivityLifecycleCallbacks.getActivityCount());
    }

    @Test
    public void logoReadsTheAdsConfigChecksTheNotchAndWaitsOnlyOnListedChannels() throws Exception {
        // Marking the agreement as already accepted lets the logo skip the agreement screen and go
        // on to the splash.
        SGUserProtocolSpHelper.setUserAgreeProtocol(RuntimeEnvironment.getApplication(), true);
        SoulSdk.isNotchScreen = true;
        Screens.setMetaData("UMENG_CHANNEL", "anzhi");
        Activity logo = Screens.open(LogoActivity.class);
        ViewGroup content = logo.findViewById(android.R.id.content);
        // The logo's background is the first child of the content view, filled with the logo_bg
        // color.
        assertEquals(logo.getResources().getColor(R.color.logo_bg),
                ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertEquals(com.huawei.activitys.SplashActivity.class, AdsProxy.getInstance().getSplashClass());
        assertFalse(SoulSdk.isNotchScreen);
        // The real sleep lets worker threads post. The following idle shows that nothing starts
        // before the clock moves, and the 2000 ms idle then releases the delayed start on this
        // channel.
        Thread.sleep(200);
        Screens.idle();
        assertNull(shadowOf(logo).getNextStartedActivity());
        Screens.idleFor(2000);
        assertEquals(SplashActivity.class.getName(), Screens.awaitNext(logo).getComponent().getClassName());

        Screens.setMetaData("UMENG_CHANNEL", "xiaomi");
        Activity other = Screens.open(LogoActivity.class);
        // With a channel the logo does not wait on, the splash starts without any clock advance.
        assertEquals(SplashActivity.class.getName(), Screens.awaitNext(other).getComponent().getClassName());
        assertTrue(logo.isFinishing() && other.isFinishing());
    }

    @Test
    public void tencentSecondLogoHandsItsIntentToSGProxyAndFinishes() throws Exception {
        Activity first = Screens.open(LogoActivity.class);
        SGProxy.getInstance().init(first);
        Screens.setMetaData("UMENG_CHANNEL", "tencent");
        Intent again = new Intent(RuntimeEnvironment.getApplication(), LogoActivity.class).putExtra("from", "push");
        // The second logo is only created. With the tencent channel and an initialised SGProxy, it
        // finishes at once and the first logo ends up holding the second one's intent.
        Activity second = Robolectric.buildActivity(LogoActivity.class, again).create().get();
        assertTrue(second.isFinishing());
        assertSame(second.getIntent(), first.getIntent());
    }

    @Test
    public void agreementCancelEndsTheStartAndIsAskedAgain() throws Exception {
        Activity logo = Screens.open(LogoActivity.class);
        Intent protocolIntent = Screens.awaitNext(logo);
        Activity protocol = Screens.open(protocolIntent);
        protocol.findViewById(R.id.base_cancelBtn).performClick();
        shadowOf(logo).receiveResult(protocolIntent, shadowOf(protocol).getResultCode(), null);
        // Cancel sets RESULT_CANCELED. The logo then finishes and the agreement flag stays false,
        // so a new logo asks again.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(protocol).getResultCode());
        assertTrue(logo.isFinishing());
        assertFalse(SGUserProtocolSpHelper.isUserAgreeProtocol(logo));
        assertEquals(ProtocolActivity.class.getName(),
                Screens.awaitNext(Screens.open(LogoActivity.class)).getComponent().getClassName());
    }

    @Test
    public void splashAsksForAllPermissionsWhenOneIsMissingThenSetsUpUmengAndGoesOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The logo loads the ads config the splash later uses. Clearing the started activities
        // drops the logo's own starts, so the next one awaited is the splash's.
        AdsProxy.getInstance().initAdsConfig(Screens.open(LogoActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SplashActivity splash = Screens.open(SplashActivity.class);
        // Only READ_PHONE_STATE is granted, yet all three permissions are requested together.
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        // PERMISSION_GRANTED is 0, so this grants all three.
        Screens.answerPermissions(splash, 0, 0, 0);
        Screens.idle();
        // Offline, push registration fails, and that failure is logged under SGSDK before the
        // splash moves on to the ads splash screen the config names.
        assertTrue(ShadowLog.getLogsForTag("SGSDK").stream()
                .anyMatch(log -> log.msg.startsWith("mPushAgent.register onFailure")));
        assertEquals(com.huawei.activitys.SplashActivity.class.getName(),
                Screens.awaitNext(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksAgainTenTimesThenGivesUp() throws Exception {
        SplashActivity splash = Screens.open(SplashActivity.class);
        for (int i = 0; i < 10; i++) {
            // Each denial of the first permission must lead to a new request object, which shows
            // the splash asked again.
            Object asked = shadowOf(splash).getLastRequestedPermission();
            Screens.answerPermissions(splash, PackageManager.PERMISSION_DENIED, 0, 0);
            assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());
        }
        // The eleventh denial ends the start: the splash finishes and shows the missing-permission
        // toast.
        Screens.answerPermissions(splash, PackageManager.PERMISSION_DENIED, 0, 0);
        assertTrue(splash.isFinishing());
        assertEquals("未授予必要权限，程序无法运行！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashWithPermissionsGoesOnAfterOneAndAHalfSecondsToTheGameWhenNoSplashAdIsConfigured() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // An empty ads config means no splash ad, so the splash goes straight to the game screen.
        AdsProxy.getInstance().initAdsConfig(Screens.open(LogoActivity.class), new JSONObject());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SplashActivity splash = Screens.open(SplashActivity.class);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        Thread.sleep(200);
        // 1400 ms after opening, nothing has started yet. After 100 ms more, at 1500 ms,
        // LaunchActivity starts, so the delay is 1500 ms.
        Screens.idleFor(1400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Screens.idleFor(100);
        assertEquals(LaunchActivity.class.getName(), Screens.awaitNext(splash).getComponent().getClassName());
    }

    @Test
    public void gameScreenStartsTheSdkAndPassesResumeAndPause() throws Exception {
        AdsProxy.getInstance().initAdsConfig(Screens.open(LogoActivity.class));
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity game = controller.get();
        // Setting up the game screen registers it as the ads proxy's current activity.
        assertSame(game, SGAdsProxy.getInstance().getActivity());
        Screens.idleFor(1000);
        controller.pause();
        // The 1000 ms of main looper time between resume and pause count as foreground time, so
        // the total is at least 1000.
        assertTrue(SGAgent.getForegroundTime() >= 1000);
        assertTrue(ShadowLog.getLogsForTag("LaunchActivity").stream().anyMatch(log -> log.msg.equals("SoulSdk onResume")));
        assertTrue(ShadowLog.getLogsForTag("LaunchActivity").stream().anyMatch(log -> log.msg.equals("SoulSdk onPause")));

        controller.resume();
        // Back does not finish the game screen. It shows an exit dialog, and only the dialog's
        // positive button finishes it.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(exit);
        assertFalse(game.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backFromTheBackgroundShowsTheSplashAgainWithoutASecondGameOffHuawei() throws Exception {
        AdsProxy.getInstance().initAdsConfig(Robolectric.buildActivity(ProtocolActivity.class).create().get());
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Going to the background and coming back starts nothing on the manifest's own channel.
        controller.pause().stop().restart();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        Screens.setMetaData("UMENG_CHANNEL", "xiaomi");
        controller.pause().stop().restart();
        Intent splashIntent = shadowOf(controller.get()).getNextStartedActivity();
        // On the xiaomi channel, the return starts the splash with jumpGame false. After its 4000
        // ms the splash finishes without starting another game screen.
        assertFalse(splashIntent.getBooleanExtra("jumpGame", true));
        Activity adSplash = Screens.open(splashIntent);
        Screens.idleFor(4000);
        assertTrue(adSplash.isFinishing());
        assertNull(shadowOf(adSplash).getNextStartedActivity());
    }
}
