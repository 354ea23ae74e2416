package com.ixderia.sdk.crossPromotion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a promoted game's page outside the app.
 */
public class JumpHelper {

    /** Opens url in the browser. */
    public static void jumpWeb(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        activity.startActivity(intent);
    }

    /** Opens url (a market:// page) in the app market. */
    public static void jumpMarket(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
