/*
 * Checks the cross-promotion flow against a local SGServer that serves files from its default
 * folder and records the reports the app sends. Each test first waits for the manager to hold its
 * config, then drives jump or report and waits for the matching report on the server by a query
 * fragment. The server is started once for the class and shared by the tests. The failing-download
 * test stops it and starts a new one before leaving, so the tests after it and the final stop
 * still find a running server.
 */
package com.ixderia.sdk.crossPromotion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.lanvalio.minigame.hole.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import sgserver.SGServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cross promotion against the server stand-in, which the manifest's setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossPromotionManagerTest {
    /**
     * The folder the server serves, read here too so that downloaded bytes and the fetched config
     * can be compared with what was served.
     */
    private static final File WWW = new File(SGServer.DEFAULT_FOLDER);
    private static SGServer server;
    private final CrossPromotionManager manager = CrossPromotionManager.getCrossPromotionManager();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs on the default port because the app's configured promotion URL points there; on any
        // other port the config would never arrive.
        server = new SGServer(SGServer.DEFAULT_PORT, WWW);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Screens.await polls up to 500 times at 10 ms, about five seconds, and does not fail on
     * timeout. A config that never arrives shows up later as a failed assertion instead.
     */
    private Activity configured() throws Exception {
        Screens.await(() -> manager.getAdConfig() != null);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void appStartFetchesTheConfigAndReportsTheStart() throws Exception {
        configured();
        // Compares the whole file text with the kept config, so the manager must keep the response
        // body as it was received.
        assertEquals(new String(Files.readAllBytes(new File(WWW, "promotion_config.json").toPath()), "UTF-8"),
                manager.getAdConfig());
        // Passing the report as the assertion message prints it in full if the expected fields are
        // missing.
        String start = server.awaitReport("action=4", 5000);
        assertTrue(start, start.contains("package=com.lanvalio.minigamo.huawei&version_name=1.3.0&version_code=130"
                + "&channel=huawei&device_model="));
    }

    @Test
    public void downloadJumpDownloadsOnceThenInstallsAndReportsDone() throws Exception {
        Activity activity = configured();
        assertTrue(manager.jump(activity, "1"));
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("开始下载！", shadowOf(notice).getMessage().toString());
        // A second jump while the first download still runs returns true but only shows the toast,
        // so one download runs.
        assertTrue(manager.jump(activity, "1"));
        assertEquals("已经在下载！", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.awaitReport("action=2&show_type=1", 5000));

        // Waits up to about three seconds for the install intent. Its data path is the downloaded
        // file, compared byte for byte with the served one below.
        Intent install = Screens.awaitNext(activity);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(Files.readAllBytes(new File(WWW, "standin_game.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertNotNull(server.awaitReport("action=3&show_type=1", 5000));
        // The notice closes on its own after the install, so this waits for that before asserting.
        Screens.await(() -> !notice.isShowing());
        assertFalse(notice.isShowing());
    }

    @Test
    public void aDownloadThatFailsCanBeStartedAgain() throws Exception {
        Activity activity = configured();
        // With the server stopped, the download started by the jump fails, and the notice is
        // expected to close on that failure.
        server.stop();
        try {
            assertTrue(manager.jump(activity, "1"));
            AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            Screens.await(() -> !notice.isShowing());
        } finally {
            // Restarted in finally so the server is back even if the wait above throws.
            server = new SGServer(SGServer.DEFAULT_PORT, WWW);
        }
        assertTrue(manager.jump(activity, "1"));
        // Robolectric clears toasts between tests, so null means no 'already downloading' toast
        // this time: the failed download left no running state behind.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("application/vnd.android.package-archive", Screens.awaitNext(activity).getType());
    }

    @Test
    public void pageAndMarketJumpsOpenTheirUrlAndReportDoneButAnUnknownIdDoesNot() throws Exception {
        Activity activity = configured();
        // In these cases the report's show_type equals the jumped id: "3" gives show_type=3 and
        // "4" gives show_type=4.
        assertTrue(manager.jump(activity, "3"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("http://127.0.0.1:38765/promotion.html"), page.getData());
        assertTrue(page.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(manager.jump(activity, "4"));
        assertEquals(Uri.parse("market://details?id=com.example.standin"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertNotNull(server.awaitReport("action=3&show_type=3", 5000));
        assertNotNull(server.awaitReport("action=3&show_type=4", 5000));

        // An id missing from the config makes jump return false. report then sends action=1 for an
        // id on its own, without any jump.
        assertFalse(manager.jump(activity, "9"));
        manager.report("3");
        assertNotNull(server.awaitReport("action=1&show_type=3", 5000));
    }
}
