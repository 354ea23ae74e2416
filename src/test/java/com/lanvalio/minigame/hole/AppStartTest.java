/*
 * Walks a first start from the launcher intent to the game screen against a live SGServer, with
 * the network marked offline. Robolectric does not deliver activity results or move the clock by
 * itself, so the test hands the agreement result back to the logo, answers the permission request,
 * and advances the main looper. At the end it checks that the game screen is the activity the
 * manifest meta-data names, and that each earlier screen is finishing.
 */
package com.lanvalio.minigame.hole;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.lanvalio.minigamo.huawei.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import sgserver.SGServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start from its launcher, as a new user walks it: logo, agreement (OK), permissions
 * (granted), ad splash, game screen. Each screen reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static SGServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Uses the same default port and folder as the other server tests, so the app's configured
        // URLs reach it.
        server = new SGServer(SGServer.DEFAULT_PORT, new File(SGServer.DEFAULT_FOLDER));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartReachesTheGameScreen() throws Exception {
        Screens.offline();
        // The package manager's launch intent opens the launcher activity the manifest declares,
        // as a tap on the icon would.
        Activity logo = Screens.open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Intent protocolIntent = Screens.awaitNext(logo);
        Activity protocol = Screens.open(protocolIntent);
        protocol.findViewById(R.id.base_okBtn).performClick();
        // Feeds the agreement screen's result code back into the logo, which only then moves on to
        // the splash.
        shadowOf(logo).receiveResult(protocolIntent, shadowOf(protocol).getResultCode(), null);

        Activity splash = Screens.open(Screens.awaitNext(logo));
        // Grants all three requested permissions, in the order the splash asked for them.
        Screens.answerPermissions(splash, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED);

        Activity adSplash = Screens.open(Screens.awaitNext(splash));
        // Moves the main looper clock forward 4000 ms, so the ad splash's delayed hand-off to the
        // game screen runs.
        Screens.idleFor(4000);
        Activity game = Screens.open(Screens.awaitNext(adSplash));

        // The game screen's class name must equal the meta-data value under GAME_ACTIVITY_KEY, so
        // that value decides which activity is the game.
        assertEquals(DeviceUtil.getAppMetaData(game, DeviceUtil.GAME_ACTIVITY_KEY), game.getClass().getName());
        assertTrue(logo.isFinishing() && protocol.isFinishing() && splash.isFinishing() && adSplash.isFinishing());
    }
}
