package cn.redmobi.api.game.log;

import android.util.Log;

/**
 * Stand-in for the RedMobi SDK's logger.
 */
public class Logger {
    public static void debug(String msg) {
        Log.d("RedMobi", msg);
    }
}
