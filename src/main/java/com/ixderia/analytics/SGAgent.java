package com.ixderia.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.soul.sdk.utils.SGDebug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The SDK's own session record: when the session started, how long the game was in the
 * foreground, and the events reported to it.
 */
public class SGAgent {
    private static long sSessionStart;
    private static long sResumedAt;
    private static long sForegroundTime;
    private static boolean sDebug;
    private static final List<String> sEvents = Collections.synchronizedList(new ArrayList<String>());

    /** Starts a new session for the game activity. */
    public static void initSdk(Activity activity, boolean debug) {
        sDebug = debug;
        sSessionStart = SystemClock.elapsedRealtime();
        sForegroundTime = 0;
        sEvents.clear();
        SGDebug.print_i(activity, "SGAgent session started");
    }

    public static void onResume(Context context) {
        sResumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        if (sResumedAt > 0) {
            sForegroundTime += SystemClock.elapsedRealtime() - sResumedAt;
            sResumedAt = 0;
        }
    }

    /** Records an event with its fields. */
    public static void onEvent(String event, Map<String, String> fields) {
        sEvents.add(event + fields);
        if (sDebug) {
            SGDebug.print_i("SGAgent event " + event + fields);
        }
    }

    /** Ends the session. */
    public static void exitSdk() {
        SGDebug.print_i("SGAgent session ended after " + (SystemClock.elapsedRealtime() - sSessionStart)
                + " ms, " + sForegroundTime + " ms in the foreground, " + sEvents.size() + " events");
        sSessionStart = 0;
    }

    /** Milliseconds the game spent in the foreground this session, up to the last pause. */
    public static long getForegroundTime() {
        return sForegroundTime;
    }

    /** The events of this session, each as its name followed by its fields. */
    public static List<String> getEvents() {
        return new ArrayList<String>(sEvents);
    }
}
