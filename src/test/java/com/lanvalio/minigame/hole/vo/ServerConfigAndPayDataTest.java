/*
 * Tests the CP server config fetch, the switches read from it, the pay data lookups, and the
 * network messages. The fetch helper serves the given JSON from a temporary folder through its own
 * SGServer, points SG_SERVER_URL at it, and starts the SDK in a plain activity. It then waits
 * until the config SGProxy keeps is new or has changed. The server lives as long as one test
 * instance and is stopped after each test.
 */
package com.lanvalio.minigame.hole.vo;

import android.app.Activity;

import com.ixderia.SoulSdk;
import com.lanvalio.minigame.hole.Screens;
import com.lanvalio.minigame.hole.constant.SGConstants;
import com.soul.sdk.SGProxy;
import com.soul.sdk.utils.json.KJSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import sgserver.SGServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The CP server config from the server stand-in, the pay data, and the network messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigAndPayDataTest {
    /**
     * Created on the first fetch of a test and reused by later fetches in the same test, so their
     * meta-data URL stays valid.
     */
    private SGServer server;
    private File folder;

    /**
     * Stops only a server that a fetch in this test started. Tests that never fetch have none.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves json as the CP server config and starts the SDK in a game activity, which fetches it. */
    private void fetch(String json) throws Exception {
        if (server == null) {
            folder = Files.createTempDirectory("cp").toFile();
            // Port 0 here, and the real port is read back through getPort for the meta-data URL
            // below.
            server = new SGServer(0, folder);
        }
        Files.write(new File(folder, "cp_server_config.json").toPath(), json.getBytes("UTF-8"));
        Screens.setMetaData("SG_SERVER_URL", "http://127.0.0.1:" + server.getPort());
        // Remembers the config kept before this fetch, so the wait below stops only on a new or
        // changed value and not on the old one.
        final KJSONObject before = SGProxy.getInstance().getCpServerConfigJSON();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SoulSdk.init(game, false);
        // The wait ends when a config exists and, if one was kept before, its text differs. A
        // fetch serving identical JSON would wait about five seconds and then go on.
        Screens.await(() -> {
            KJSONObject kept = SGProxy.getInstance().getCpServerConfigJSON();
            return kept != null && (before == null || !kept.toString().equals(before.toString()));
        });
        // Runs what is still queued on the main thread, such as the callback delivery checked
        // after the fetch.
        Screens.idle();
    }

    @Test
    public void sdkStartFetchesTheConfigKeepsItAndHandsItToTheCallback() throws Exception {
        assertNull(SGProxy.getInstance().getCpServerConfigJSON());
        final List<KJSONObject> delivered = new ArrayList<KJSONObject>();
        SGProxy.getInstance().setCpServerConfigRequestCallback(delivered::add);
        fetch("{\"nButton\": 2}");
        // One fetch gives exactly one delivery, carrying the served values.
        assertEquals(1, delivered.size());
        assertEquals(2, delivered.get(0).optInt("nButton"));

        // Initialising in the application again keeps the fetched config, so the value 2 is still
        // readable.
        SGProxy.getInstance().initInApplication(RuntimeEnvironment.getApplication());
        assertEquals(2, SGProxy.getInstance().getCpServerConfigJSON().optInt("nButton"));
    }

    @Test
    public void switchesFollowTheirRulesThroughUpdates() throws Exception {
        VoCpServerConfig defaults = new VoCpServerConfig();
        // With no config fetched, nButton falls back to 3.
        assertEquals(3, defaults.getnButton());
        fetch("{\"nButton\": 2, \"nWord\": true, \"ads\": 1, \"is_channel_pop\": true, \"is_show_gzh\": 1,"
                + " \"is_discount_shop\": 0, \"is_promotion\": true}");
        // A config object made after the fetch reads the fetched values. 1 and true both count as
        // on for the switches, and 0 counts as off.
        VoCpServerConfig config = new VoCpServerConfig();
        assertEquals(2, config.getnButton());
        assertTrue(config.isnWord() && config.isChannelPop() && config.isShowGZH());
        assertFalse(config.isDiscountShop() || config.isPromotion());

        // The earlier config object sees this update: nButton becomes 5, while ads and nWord,
        // which are absent here, keep their earlier values 1 and true.
        fetch("{\"nButton\": 5, \"is_channel_pop\": false, \"is_show_gzh\": 0, \"is_snow_pay_open\": 1}");
        assertEquals(5, config.getnButton());
        assertEquals(1, config.getAds());
        assertTrue(config.isnWord() && config.isPushVideo());
        assertFalse(config.isChannelPop() || config.isShowGZH());
    }

    @Test
    public void payDataLooksUpByKeyTypeAndHookWithItsDefaults() throws Exception {
        // Pay codes live under payData by type and then hook. Product name and price live under
        // payData by hook alone.
        VoPayData pay = new VoPayData(new KJSONObject("{\"appName\": \"Hole\", \"urlNickname\": \"hole\","
                + " \"share\": {\"title\": \"Play\"}, \"payData\": {\"gift\": {\"h1\": {\"paycode\": 1001}},"
                + " \"h1\": {\"name\": \"Gold\", \"price\": \"6\"}}}"));
        assertEquals("Hole", pay.getContent("appName"));
        assertEquals("Play", pay.getContent("share", "title"));
        // Lookups that miss give an empty string for content and "0" for pay codes and prices. A
        // null or empty JSON gives the same defaults.
        assertEquals("", pay.getContent("none", "title"));
        assertEquals("hole", pay.getUrlNickname());
        assertEquals("1001", pay.getPayCode("gift", "h1"));
        assertEquals("0", pay.getPayCode("gift", "h2"));
        assertEquals("0", pay.getPayCode("vip", "h1"));
        assertEquals("Gold", pay.getPayProductName("h1"));
        assertEquals("6", pay.getPayPrice("h1"));
        assertEquals("0", pay.getPayPrice("h2"));
        assertEquals("0", new VoPayData(new KJSONObject("{}")).getPayCode("gift", "h1"));
        assertEquals("", new VoPayData(null).getContent("appName"));
    }

    @Test
    public void networkMessagesKnowThreeCodes() {
        // Three network types have their own message. Any other code, here NETWORK_TYPE_DEFAULT,
        // gets the fallback message.
        assertEquals("连接上移动网络", SGConstants.getMessage(SGConstants.NETWORK_TYPE_MOBILE));
        assertEquals("连接上WIFI", SGConstants.getMessage(SGConstants.NETWORK_TYPE_WIFI));
        assertEquals("断开网络连接", SGConstants.getMessage(SGConstants.NETWORK_TYPE_NONE));
        assertEquals("未知错误", SGConstants.getMessage(SGConstants.NETWORK_TYPE_DEFAULT));
    }
}
