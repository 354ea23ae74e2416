/*
 * Robolectric checks of the two ad test screens, HAdTest and HAdTest2, both driven through one
 * shared walk. walk sets a screen up and checks the nine button labels on ids 101 to 109. It then
 * presses each button and checks the ad view that button adds, hides or removes, found by tag in
 * the window, along with the toasts shown. It ends with the Back dialog and a pause and resume
 * whose RedMobi log lines must come in a fixed order. The two tests differ only in the remove
 * button's label and in whether closing the video shows the reward toast.
 */
package cn.obvelia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.lanvalio.minigame.hole.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The two ad test screens against the RedMobi stand-in: each button pressed, as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HAdTestScreensTest {
    /**
     * Expected labels of buttons 101 to 109 in id order; walk replaces index 1 with the label
     * passed for that screen.
     */
    private static final String[] TEXTS = {"banner加载", "banner 移除", "banner显示", "banner隐藏", "插屏展示",
            "原生展示", "原生移出", "悬浮窗", "视频展示"};

    private static View ad(Activity screen, String kind) {
        // Searches the whole decor view, so an ad added anywhere in the window is found; it
        // answers null when no view has the tag, which the remove checks rely on.
        return screen.getWindow().getDecorView().findViewWithTag(kind);
    }

    private static void press(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after each click runs the work the click posts before the caller asserts.
        Screens.idle();
    }

    /** Opens the screen, presses each button in turn, then Back and 返回, pause and resume. */
    private static <T extends Activity> void walk(Class<T> type, String bannerRemoveText, boolean videoEndToast)
            throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        T screen = controller.get();
        System.out.println("screen: " + type.getName());
        Screens.idle();
        for (int i = 0; i < 9; i++) {
            String text = i == 1 ? bannerRemoveText : TEXTS[i];
            assertEquals(text, ((Button) screen.findViewById(101 + i)).getText().toString());
        }
        // Both toasts come from the screen's startup, which the idle above let finish.
        assertTrue(ShadowToast.showedToast("native") && ShadowToast.showedToast("floatwin"));

        // Reset so that the count below holds only the two toasts of the banner load.
        ShadowToast.reset();
        press(screen, 101);
        assertNotNull(ad(screen, "banner"));
        assertEquals(2, ShadowToast.shownToastCount());
        press(screen, 104);
        assertEquals(View.GONE, ad(screen, "banner").getVisibility());
        press(screen, 103);
        assertEquals(View.VISIBLE, ad(screen, "banner").getVisibility());
        press(screen, 102);
        assertNull(ad(screen, "banner"));

        press(screen, 105);
        assertNotNull(ad(screen, "interval"));
        // HAdTest passes true, so no interval toast is expected; HAdTest2 passes false and expects
        // one.
        assertEquals(!videoEndToast, ShadowToast.showedToast("interval"));
        press(screen, 106);
        assertNotNull(ad(screen, "native"));
        press(screen, 107);
        assertNull(ad(screen, "native"));
        press(screen, 108);
        assertNotNull(ad(screen, "float"));

        press(screen, 109);
        View video = ad(screen, "video");
        ((android.view.ViewGroup) video).getChildAt(1).performClick();
        Screens.idle();
        // Clicking the video view's second child ends the video; only HAdTest is expected to show
        // the reward toast then.
        assertEquals(videoEndToast, ShadowToast.showedToast("关闭视频-领取奖励"));
        press(screen, 109);
        // A second video press right after the first must give this toast instead of another
        // player.
        assertEquals("视频未缓存成功", ShadowToast.getTextOfLatestToast());

        screen.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button must close the exit dialog and leave the screen running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(exit.isShowing() || screen.isFinishing());

        // Cleared so only the pause and resume lines are compared: each step logs the screen, then
        // Tool, then AdInitializer with the screen's simple name.
        ShadowLog.reset();
        controller.pause().resume();
        assertEquals(Arrays.asList("onPause", "Tool.onPause", "AdInitializer.onActivityPause " + type.getSimpleName(),
                "onResume", "Tool.onResume", "AdInitializer.onActivityResume " + type.getSimpleName()),
                Arrays.asList(ShadowLog.getLogsForTag("RedMobi").stream().map(log -> log.msg).toArray()));
    }

    @Test
    public void hAdTestPressesEachButton() throws Exception {
        walk(HAdTest.class, "banner 移除", true);
    }

    @Test
    public void hAdTest2PressesEachButton() throws Exception {
        walk(HAdTest2.class, "banner移出", false);
    }
}
