/*
 * Opens the system package installer for a downloaded file by sending an ACTION_VIEW intent with
 * the package-archive MIME type.
 */
package com.ixderia.sdk.crossPromotion.install;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a downloaded package to the system installer.
 */
public class InstallHelper {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public static void installBySystem(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), APK_TYPE);
        // NEW_TASK starts the installer in its own task instead of on the game's activity stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
