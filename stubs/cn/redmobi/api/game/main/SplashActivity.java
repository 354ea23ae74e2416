package cn.redmobi.api.game.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import cn.redmobi.api.game.log.Logger;

/**
 * Stand-in for the RedMobi SDK's splash screen: shows a placeholder splash ad for 3 s, then opens
 * the game activity the manifest's SG_GAME_ACTIVITY names, unless the intent says jumpGame=false.
 */
public class SplashActivity extends Activity {
    private static final long SHOW_MILLIS = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Tool.label(this, "开屏广告 RedMobi", Color.WHITE, Color.rgb(21, 101, 192)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getBooleanExtra("jumpGame", true)) {
                    try {
                        String game = getPackageManager().getApplicationInfo(getPackageName(),
                                PackageManager.GET_META_DATA).metaData.getString("SG_GAME_ACTIVITY");
                        startActivity(new Intent(SplashActivity.this, Class.forName(game)));
                    } catch (Exception e) {
                        Logger.debug("no game activity: " + e);
                    }
                }
                finish();
            }
        }, SHOW_MILLIS);
    }
}
