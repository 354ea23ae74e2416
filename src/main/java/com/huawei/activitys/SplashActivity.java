/*
 * Shows the splash ad for the plugin's position id in a full-screen view. When the ad is dismissed
 * or fails to load, it either opens the game activity named in the manifest meta-data or only
 * closes. jumpGame, read once from the intent, picks between the two, and both paths go through
 * next().
 */
package com.huawei.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.HuaweiSplashAdsPlugin;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.soul.sdk.utils.SGDebug;

/**
 * The Huawei splash screen: shows the splash ad for HuaweiSplashAdsPlugin.mPosId, then opens the
 * game activity, unless the intent says jumpGame=false (back from the background), then it only
 * closes.
 */
public class SplashActivity extends Activity {
    private boolean jumpGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as true, so a plain launch opens the game afterwards.
        jumpGame = getIntent().getBooleanExtra("jumpGame", true);

        PPSSplashView splashView = new PPSSplashView(this);
        setContentView(splashView);
        splashView.setAdId(HuaweiSplashAdsPlugin.mPosId);
        splashView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                SGDebug.print_i(SplashActivity.this, "splash ad loaded");
            }

            @Override
            public void onAdFailedToLoad(int code) {
                SGDebug.print_w(SplashActivity.this, "splash ad failed: " + code);
                next();
            }

            @Override
            public void onAdDismissed() {
                next();
            }
        });
        splashView.loadAd();
    }

    /**
     * Both the dismissed and the failed callbacks end here; the isFinishing check turns a second
     * call into a no-op, so the game activity is started at most once.
     */
    private void next() {
        if (isFinishing()) {
            return;
        }
        if (jumpGame) {
            try {
                // The class name comes from the SG_GAME_ACTIVITY meta-data; a class that cannot be
                // found is logged and the splash still finishes.
                startActivity(new Intent(this, Class.forName(DeviceUtil.getAppMetaData(this, DeviceUtil.GAME_ACTIVITY_KEY))));
            } catch (ClassNotFoundException e) {
                SGDebug.print_w(this, "no game activity: " + e);
            }
        }
        finish();
    }
}
