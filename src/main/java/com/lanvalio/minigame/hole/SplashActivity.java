/*
 * Shows a full-screen splash screen, makes sure the phone-state permission and both storage
 * permissions are held, and then hands off to the ad SDK's splash activity if it provides one, or
 * to LaunchActivity otherwise. When the permissions are already granted, or the platform is below
 * API 23, the hand-off is posted on mHandler with a 1.5 second delay. Otherwise the hand-off waits
 * for onRequestPermissionsResult. Only that permission path initializes Umeng analytics and
 * registers for push before handing off. Every key press is swallowed, and onDestroy drops any
 * pending delayed hand-off.
 */
package com.lanvalio.minigame.hole;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.soul.sdk.plugin.ads.AdsProxy;
import com.soul.sdk.utils.SGDebug;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class SplashActivity extends Activity {

    /**
     * Created in onCreate on the main thread, so runnables posted to it run on the main thread
     * even when they are posted from the worker thread below; onDestroy clears it.
     */
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        //ActionBar 隐藏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏 显示（隐藏电池栏）
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is looked up by its name "splash" at runtime, not through a generated
        // resource constant.
        setContentView(getResources().getIdentifier("splash", "layout", getPackageName()));
        SGDebug.print_i(this, "onCreate");
        /*********首次安装后运行时没有权限，需要动态申请*************/
        if (Build.VERSION.SDK_INT >= 23
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        ) {
            // Reached when any of the three permissions is missing. All three are asked for, and
            // onRequestPermissionsResult goes on only when all three are granted.
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // The worker thread only schedules the delayed call. The call itself runs on the main
            // thread through mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The 1500 ms delay keeps the splash on screen before startGameActivity runs.
                    // If the activity is destroyed first, onDestroy removes this runnable and no
                    // hand-off happens.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 停留 1.5 秒后进入游戏
                            startGameActivity();
                        }
                    }, 1500);
                }
            }).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void startGameActivity() {
        // A null class means the ad SDK supplies no splash screen, so the game goes straight to
        // LaunchActivity.
        Class adsSplashClass = AdsProxy.getInstance().getSplashClass();
        if (adsSplashClass != null) { //广告抽闪屏允许跳转开屏;
            try {
                Intent intent = new Intent(this, adsSplashClass);
                SGDebug.print_i(this, "adsSplashClass == " + adsSplashClass);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // If starting the ad splash throws, for example because the class is not declared
                // as an activity, LaunchActivity is started instead so the flow still moves on.
                Intent intent = new Intent(this, LaunchActivity.class);
                startActivity(intent);
            }
            // The success path and the fallback path both finish the splash, so Back from the next
            // screen does not return here.
            finish();
            return;
        } else {
            startActivity(new Intent(this, LaunchActivity.class));
            finish();
        }
    }

    // 拦截所有按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key as handled, Back included, so the user cannot leave or
        // skip the splash with keys.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message. This cancels the delayed
        // startGameActivity so it cannot open the next screen after the splash is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        SGDebug.print_i(this, "onDestroy");

    }

    /**
     * Counts re-requests after a denial. The first request comes from onCreate. Denials one to ten
     * each re-request, with denyTimes going from 0 to 9 and ending at 10. The eleventh denial
     * shows the toast and finishes.
     */
    private int denyTimes = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_PHONE_STATE:
                boolean hasReadPhoneState = false;
                boolean hasReadExternalStorage = false;
                boolean hasWriteExternalStorage = false;
                // Results are matched by permission name, not by position, so their order does not
                // matter. If the request was interrupted and the arrays come back empty, all three
                // flags stay false and the denial branch runs.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            hasReadPhoneState = true;
                        }
                    }
                    if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            hasReadExternalStorage = true;
                        }
                    }
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            hasWriteExternalStorage = true;
                        }
                    }
                }
                // All three must be granted here, the same rule as the check in onCreate.
                if (hasReadPhoneState && hasWriteExternalStorage && hasReadExternalStorage) {

                    //初始化友盟并注册推送
                    String channel = DeviceUtil.getUmengChannel(this);
                    // The app key and the message secret are read from the app's manifest
                    // meta-data, and the channel comes from DeviceUtil. This runs only once all
                    // three permissions are granted in this callback.
                    UMConfigure.init(this, DeviceUtil.getAppMetaData(this, "UMENG_APPKEY"),
                            channel,
                            UMConfigure.DEVICE_TYPE_PHONE, DeviceUtil.getAppMetaData(this, "UMENG_MESSAGE_SECRET"));
                    SGDebug.print_i("*********mPushAgent.register*********");
                    PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
                    mPushAgent.setDebugMode(false);
                    // Registration is asynchronous and its callbacks only log the device token or
                    // the error. startGameActivity below does not wait for it.
                    mPushAgent.register(new IUmengRegisterCallback() {
                        @Override
                        public void onSuccess(String deviceToken) {
                            SGDebug.print_v("deviceToken="+deviceToken);
                        }

                        @Override
                        public void onFailure(String errorCode, String errorDescription) {
                            SGDebug.print_w("mPushAgent.register onFailure:s" + errorCode);
                            SGDebug.print_w("mPushAgent.register onFailure: s1" + errorDescription);
                        }
                    });


                    startGameActivity();

                } else {
                    if (denyTimes < 10) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_READ_PHONE_STATE);
                        denyTimes++;
                    } else {
                        // After the last allowed denial the activity closes instead of going on
                        // without the permissions.
                        Toast.makeText(this, "未授予必要权限，程序无法运行！", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
                break;
        }

    }

    /**
     * Request code for the combined three-permission request. It is the only case handled in
     * onRequestPermissionsResult, so results carrying any other code are ignored.
     */
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 0;

}
