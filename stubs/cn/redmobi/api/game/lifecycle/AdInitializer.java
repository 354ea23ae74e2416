package cn.redmobi.api.game.lifecycle;

import android.app.Activity;

import cn.redmobi.api.game.log.Logger;

/**
 * Stand-in for the RedMobi SDK's lifecycle hook; it only logs.
 */
public class AdInitializer {
    public static void onActivityPause(Activity activity) {
        Logger.debug("AdInitializer.onActivityPause " + activity.getClass().getSimpleName());
    }

    public static void onActivityResume(Activity activity) {
        Logger.debug("AdInitializer.onActivityResume " + activity.getClass().getSimpleName());
    }
}
