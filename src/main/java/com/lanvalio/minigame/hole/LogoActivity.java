/*
 * First screen of the app. It loads the ads config, keeps a single instance on the "tencent"
 * channel by finishing duplicates, goes fullscreen with notch support and shows the logo layout.
 * On the "huawei" channel without a stored agreement, it first opens ProtocolActivity and waits in
 * onActivityResult. Otherwise it posts runnable to a main-thread Handler after a channel-based
 * delay. The runnable opens SplashActivity and finishes; onDestroy removes a pending post, and all
 * key events are swallowed meanwhile.
 */
package com.lanvalio.minigame.hole;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.ads.AdsProxy;
import com.soul.sdk.utils.SGDebug;
import com.ixderia.SoulSdk;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.SGUserProtocolSpHelper;
import com.ixderia.user.protocol.ProtocolActivity;
import com.umeng.analytics.MobclickAgent;

import mobi.notch.NotchScreenProxy;

public class LogoActivity extends Activity {

    private Handler mHandler;
    /**
     * Static reference to the last LogoActivity that passed the duplicate check. It outlives that
     * instance and is only compared, never cleared.
     */
    private static Activity mActivity;
    private boolean isMiguEnable = false;
    private boolean isTencent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdsProxy.getInstance().initAdsConfig(this);

        if ("tencent".equals(DeviceUtil.getUmengChannel(this))) {
            isTencent = true;
        }

        if (isTencent) {
            SGDebug.print_v(this,"is tencent channel!!!");
            // A second instance on this channel hands its intent to SGProxy and finishes before
            // mActivity, mHandler or the layout are set. mHandler then stays null, which onDestroy
            // allows for.
            if (mActivity != null && !mActivity.equals(this)) {
                SGDebug.print_w(this,"Warning!Reduplicate game activity was detected.Activity will finish immediately.");
                SGProxy.getInstance().onNewIntent(getIntent());
                finish();
                return;
            }
        }
        mActivity = this;

        mHandler = new Handler();
        // requestWindowFeature must come before setContentView, or Android throws; the flags make
        // the window fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 初始化刘海屏适配，并记录是否为刘海屏
        NotchScreenProxy.getNotchScreenProxy().initAndUseNotch(this, new NotchScreenProxy.InitListener() {
            @Override
            public void initComplete() {
                // The static SoulSdk flag is set only when initComplete is called back, not when
                // initAndUseNotch returns.
                SoulSdk.isNotchScreen = NotchScreenProxy.getNotchScreenProxy().isNotch();
            }
        });

        setContentView(getResources().getIdentifier("logo", "layout", getPackageName()));

        if("huawei".equals(DeviceUtil.getUmengChannel(this)) && ! SGUserProtocolSpHelper.isUserAgreeProtocol(this)){
            // 如果是华为渠道，则需要先展示《用户使用协议》
            Intent i = new Intent(LogoActivity.this, ProtocolActivity.class);
            // Request code 999 is not checked in onActivityResult, which reacts to any returned
            // result by rereading the stored agreement.
            startActivityForResult(i,999);
            return;
        }

        int delayMillis = 0;
        String umengChannel = DeviceUtil.getUmengChannel(this);
        // Example: channel "toutiao" waits 2000 ms before the splash; any other channel, including
        // null, posts with 0 ms.
        if ("anzhi".equals(umengChannel) || "toutiao".equals(umengChannel) || "m4399".equals(umengChannel)) {
            delayMillis = 2000;
        } else {
            delayMillis = 0;
        }

        SGDebug.print_i(this,"onCreate delayMillis = " + delayMillis);

        final long finalDelayMillis = delayMillis;
        // The background thread only posts. mHandler was created on the main thread in onCreate,
        // so runnable itself runs on the main thread.
        new Thread(new Runnable() {
            public void run() {
                mHandler.postDelayed(runnable, finalDelayMillis);
            }
        }).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Public field, posted once with the delay and removed in onDestroy if still pending.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startGameActivity();
            finish();
        }
    };

    private void startGameActivity() {
        // Leads to SplashActivity, not directly to LaunchActivity.
        Intent splash = new Intent(LogoActivity.this, SplashActivity.class);
        startActivity(splash);
        finish();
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isTencent) {
            SGProxy.getInstance().onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending post stops a delayed runnable from opening the splash after this
        // activity is gone, e.g. when it is destroyed during the 2000 ms wait.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);//处理后把顺序执行的消息根除
        }
        SGDebug.print_i(this,"onDestroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The agreement is read from storage rather than from resultCode, and refusal finishes the
        // activity. The delay rule below mirrors onCreate, so change both together.
        if(SGUserProtocolSpHelper.isUserAgreeProtocol(this)){
            int delayMillis = 0;
            String umengChannel = DeviceUtil.getUmengChannel(this);
            if ("anzhi".equals(umengChannel) || "toutiao".equals(umengChannel) || "m4399".equals(umengChannel)) {
                delayMillis = 2000;
            } else {
                delayMillis = 0;
            }

            SGDebug.print_i(this,"onCreate delayMillis = " + delayMillis);

            final long finalDelayMillis = delayMillis;
            new Thread(new Runnable() {
                public void run() {
                    mHandler.postDelayed(runnable, finalDelayMillis);
                }
            }).start();
        }else{
            finish();
        }

    }

    /**
     * Returning true without super consumes every key press, including back, so keys cannot leave
     * or interrupt the logo screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Key-up events are consumed too, so onBackPressed is never reached from key input.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }
}
