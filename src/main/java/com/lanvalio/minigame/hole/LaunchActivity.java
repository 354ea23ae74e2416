/*
 * Main game activity, built on UnityPlayerActivity. On create it starts crash reporting and the
 * SoulSdk and SGAgent SDKs. It forwards lifecycle, result, intent and back events to SoulSdk, and
 * resume and pause also to SGAgent and MobclickAgent. On restart it relaunches the splash screen
 * when no activity is counted and the channel is not "huawei". On destroy it ends the process.
 */
package com.lanvalio.minigame.hole;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.soul.sdk.plugin.ads.AdsProxy;
import com.ixderia.SoulSdk;
import com.ixderia.analytics.SGAgent;
import com.soul.sdk.utils.SGDebug;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

/**
 * 游戏主Activity
 */
public class LaunchActivity extends UnityPlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        SoulSdk.init(this, false);

        // 调用SDK提供的初始化接口
        SGAgent.initSdk(this, false);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The SDK sees the result before the Unity parent does; most hooks here run before super,
        // and new calls should keep that order.
        SoulSdk.onActivityResult(requestCode, resultCode, data);// SDK的返回结果
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        SoulSdk.onRestart();// SDK的游戏重回
        super.onRestart();

        String umengChannel = DeviceUtil.getUmengChannel(this);
        // getActivityCount comes from the callbacks registered in GameApplication.onCreate. The
        // literal is compared with "huawei".equals, so a null channel still counts as a non-huawei
        // channel.
        if (GameApplication.sgActivityLifecycleCallbacks.getActivityCount() == 0 && !"huawei".equals(umengChannel)) {
            // 从后台切回时（非华为渠道）重新展示开屏页，不再跳转游戏
            try {
                // getSplashClass may return null, in which case nothing starts. Any exception from
                // the ads proxy or startActivity is only printed, so the game stays on screen.
                Class<?> clazz = AdsProxy.getInstance().getSplashClass();
                if (clazz != null) {
                    Intent intent = new Intent(LaunchActivity.this,clazz);
                    intent.putExtra("jumpGame",false);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        SoulSdk.onStart();// SDK的游戏开始
        super.onStart();
    }

    @Override
    public void onResume() {
        SoulSdk.onResume();// SDK的游戏Resume
        SGAgent.onResume(this);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        SoulSdk.onPause();// SDK的游戏Pause
        SGAgent.onPause(this);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        SoulSdk.onStop();// SDK的游戏Stop
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        SGDebug.print_d(this, "onBackPressed");
        SoulSdk.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by calling SoulSdk.exit() and returning false without calling super, so
        // the parent's back handling in onKeyDown is skipped; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoulSdk.exit();// SDK的退出
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        SGDebug.print_w(this, "onDestroy");
        SGAgent.exitSdk();
        SoulSdk.onDestroy();// SDK的游戏Destroy
        super.onDestroy();
        // System.exit(0) after super.onDestroy ends the whole process, so nothing after it runs
        // and the next launch starts fresh through GameApplication.
        System.exit(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SoulSdk.onNewIntent(intent);// SDK的游戏重回
        super.onNewIntent(intent);
    }
}
