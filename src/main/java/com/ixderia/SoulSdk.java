package com.ixderia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixderia.sdk.ads.plugin.SGAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.ads.AdsProxy;
import com.soul.sdk.utils.SGDebug;

/**
 * The SDK's calls for the game activity: it starts the ads plugins and SGProxy in that activity,
 * and passes the activity's lifecycle on.
 */
public class SoulSdk {
    /** Whether the display has a notch (cutout); set by LogoActivity's notch check. */
    public static boolean isNotchScreen = false;

    private static Activity sActivity;

    /** Makes activity the ads' activity, starts each plugin in it and starts SGProxy. */
    public static void init(Activity activity, boolean debug) {
        sActivity = activity;
        SGAdsProxy.getInstance().setActivity(activity);
        for (SGAdsPluginAdapter plugin : AdsProxy.getInstance().getPlugins()) {
            plugin.initPluginInActivity(AdsProxy.getInstance().getAdsListener());
        }
        SGProxy.getInstance().init(activity);
        SGDebug.print_i(activity, "SoulSdk init, debug = " + debug);
    }

    /** Asks the player to confirm leaving; confirming finishes the game activity. */
    public static void exit() {
        if (sActivity == null) {
            return;
        }
        new AlertDialog.Builder(sActivity)
                .setTitle("退出")
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sActivity.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void onBackPressed() {
        for (SGAdsPluginAdapter plugin : AdsProxy.getInstance().getPlugins()) {
            plugin.onBackPressed();
        }
    }

    public static void onDestroy() {
        for (SGAdsPluginAdapter plugin : AdsProxy.getInstance().getPlugins()) {
            plugin.onDestroy();
        }
        lifecycle("onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        SGProxy.getInstance().onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycle("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRestart() {
        lifecycle("onRestart");
    }

    public static void onStart() {
        lifecycle("onStart");
    }

    public static void onResume() {
        lifecycle("onResume");
    }

    public static void onPause() {
        lifecycle("onPause");
    }

    public static void onStop() {
        lifecycle("onStop");
    }

    /** The other lifecycle calls keep the game activity as it is and only log. */
    private static void lifecycle(String event) {
        SGDebug.print_d(sActivity, "SoulSdk " + event);
    }
}
