/*
 * A test screen that builds a vertical column of nine buttons in code and drives the ad library's
 * static Tool calls from them. onCreate lays out the buttons and stores the activity in the static
 * instance field. It then registers the interstitial, native, floating-window and rewarded-video
 * listeners with Tool before any button can be pressed. onClick maps each button id to one Tool
 * call, the listener fields toast the ad place ID they get, and the lifecycle overrides forward
 * pause, resume and destroy to Tool and AdInitializer.
 */
package cn.obvelia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.redmobi.api.game.lifecycle.AdInitializer;
import cn.redmobi.api.game.log.Logger;
import cn.redmobi.api.game.main.Listener;
import cn.redmobi.api.game.main.Tool;
import cn.redmobi.api.game.main.VideoListener;

/**
 * Acts as its own click listener, so all nine buttons go to the same onClick and are told apart
 * only by the ids set in onCreate.
 */
public class HAdTest extends Activity implements View.OnClickListener {

    static Object lock;

    static Class clazz;
    RelativeLayout adContainer = null;
    /**
     * Set in onCreate and read by every listener callback as the Toast context; it is null until
     * onCreate runs, and each newly created instance of this activity overwrites it.
     */
    static HAdTest instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);


        // Ids 101 to 109 are the only link between these buttons and the cases in onClick; if one
        // changes here without its case, the button falls to default and does nothing.
        Button button = new Button(this);
        button.setText("banner加载");
        button.setId(101);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);


        button = new Button(this);
        button.setText("banner 移除");
        button.setId(102);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);


        button = new Button(this);
        button.setText("banner显示");
        button.setId(103);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);


        button = new Button(this);
        button.setText("banner隐藏");
        button.setId(104);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);

        button = new Button(this);
        button.setText("插屏展示");
        button.setId(105);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);


        button = new Button(this);
        button.setText("原生展示");
        button.setId(106);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);


        button = new Button(this);
        button.setText("原生移出");
        button.setId(107);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);


        button = new Button(this);
        button.setText("悬浮窗");
        button.setId(108);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);

        button = new Button(this);
        button.setText("视频展示");
        button.setId(109);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);


        setContentView(layout);

        Log.i("tagsms", "HAdTest onCreate");
        // Assigned before the init calls below, so any listener callback that fires during or
        // after them already finds a non-null context for its Toast.
        instance = this;




        // The listener fields passed here are instance initializers, so they already exist when
        // onCreate runs; the banner is the one format without an init call here.
        Tool.adIntervalInit(this,intervalListener);
        Tool.adNativeInit(this,nativeListener);
        Tool.adFloatWinInit(this,floatWinListener);

        // The reward callback is onAdEnd, the only callback of this listener that shows the user a
        // toast; the other four only print to standard output.
        VideoListener rewardListener = new VideoListener() {
            @Override
            public void initSuccess(String adPlaceID) {
                //初始化激励视频成功
                System.out.println("lanfeng---------初始化激励视频成功");
            }

            @Override
            public void initFailure(String adPlaceID) {
                //初始化激励视频失败
                System.out.println("lanfeng------初始化激励视频失败"+adPlaceID);
            }

            @Override
            public void onAdStart() {
                //开始播放视频
                System.out.println("lanfeng-----开始播放视频");
            }

            @Override
            public void onUnableToPlayAd(String adPlaceID) {
                //不能播放视频
                System.out.println("lanfeng--------不能播放视频");
            }

            @Override
            public void onAdEnd(String adPlaceID) {
                //关闭视频，奖励
                System.out.println("lanfeng----关闭视频"+adPlaceID);
                // Uses the static instance because inside the anonymous listener, this refers to
                // the VideoListener, which is not a Context.
                Toast.makeText(instance, "关闭视频-领取奖励", Toast.LENGTH_LONG).show();
            }
        };
        // Registered last of the four inits, once the reward listener object has been built.
        Tool.adVideoInit(HAdTest.this,rewardListener);

        // Shown once per onCreate, so it appears again whenever the activity is created anew.
        Toast.makeText(HAdTest.instance, "splash success", 1200).show();
    }



    @Override
    public void onClick(View view) {
        // Dispatch is by view id alone; a view whose id matches no case reaches default and is
        // ignored.
        int id = view.getId();
        Log.i("tagsms", "click id:" + id);
        switch (id) {
            case 101:
                // Each press calls adBannerAdd again with the banner listener, which is the only
                // way that listener reaches Tool.
                Tool.adBannerAdd(this, 0, bannerListener);
                break;
            case 102:
                Tool.adBannerRemove(this);
                break;
            case 103:
                // The visibility toggles take no activity argument, unlike the add and remove
                // calls around them.
                Tool.adBannerSetVisible(true);
                break;
            case 104:
                Tool.adBannerSetVisible(false);
                break;
            case 105:
                Tool.adIntervalShow(this,0);
                break;
            case 106:
                // Four float fractions, a boolean and an int go to the native show; HAdTest2 calls
                // the shorter form with only the four floats.
                Tool.adNativeShow(this, 0.2f, 0.3f, 0.6f, 0.3f,true,15);
                break;
            case 107:
                Tool.adNativeRemove(this);
                break;
            case 108:
                // Passes floatWinListener again, the same object given to adFloatWinInit in
                // onCreate, so init and add callbacks arrive at one listener.
                Tool.adFloatWinAdd(this,floatWinListener,1.2f,0.5f,50,50,10,10,true,true,5,-1,2,10);
                break;
            case 109:
                // Showing is attempted only when isLoadReward reports true; otherwise a long toast
                // is shown and no Tool call is made.
                if(!Tool.isLoadReward()){
                    Toast.makeText(this, "视频未缓存成功", Toast.LENGTH_LONG).show();
                }else {
                    // onClick already runs on the UI thread, so runOnUiThread executes the
                    // Runnable at once instead of posting it for later.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Tool.adRewardVideoShow(HAdTest.this);

                        }
                    });
                }
                break;
            default:
                break;
        }

    }





    /**
     * Passed to Tool only through adBannerAdd in onClick; every callback toasts the ad place ID it
     * receives.
     */
    Listener bannerListener = new Listener() {

        // This and onAdInitFailed carry no @Override, so the compiler does not check them against
        // the Listener interface the way it checks the other four.
        public void onAdInitSucessed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        public void onAdInitFailed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdPresent(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();

        }

        @Override
        public void onAdFailed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdClick(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdClosed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }
    };

    /**
     * Unlike the other listeners, present and close only print to standard output and click does
     * nothing, so a shown interstitial gives no toast.
     */
    Listener intervalListener = new Listener() {
        public void onAdInitSucessed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
            System.out.println("lanfeng----------插屏初始化成功---");
        }

        public void onAdInitFailed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdPresent(String adPlaceID) {
            System.out.println("lanfeng----------插屏展示成功---");
        }

        @Override
        public void onAdFailed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdClick(String adPlaceID) {
        }

        @Override
        public void onAdClosed(String adPlaceID) {
            System.out.println("lanfeng----------插屏关闭成功---");
        }
    };

    /**
     * Every callback toasts the ad place ID, so each stage of the native ad can be followed on
     * screen.
     */
    Listener nativeListener = new Listener() {
        public void onAdInitSucessed(String adPlaceID) {

            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        public void onAdInitFailed(String adPlaceID) {

            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdPresent(String adPlaceID) {

            Toast.makeText(instance, adPlaceID, 2000).show();

        }

        @Override
        public void onAdFailed(String adPlaceID) {

            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdClick(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdClosed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }
    };


    /**
     * Used twice: once by adFloatWinInit in onCreate and again on every floating-window add.
     */
    Listener floatWinListener = new Listener() {
        public void onAdInitSucessed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        public void onAdInitFailed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdPresent(String adPlaceID) {

            Toast.makeText(instance, adPlaceID, 2000).show();

        }

        @Override
        public void onAdFailed(String adPlaceID) {

            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdClick(String adPlaceID) {

            Toast.makeText(instance, adPlaceID, 2000).show();
        }

        @Override
        public void onAdClosed(String adPlaceID) {
            Toast.makeText(instance, adPlaceID, 2000).show();
        }
    };



    /**
     * Back does not finish the activity by itself; it stays until the dialog's positive button is
     * chosen.
     */
    @Override
    public void onBackPressed() {
        //show exit dialog
        showExitDialog();
    }

    /**
     * show exit dialog
     */
    public void showExitDialog() {
        // The negative button has a null listener, so pressing it only dismisses the dialog and
        // leaves the activity running.
        new AlertDialog.Builder(this).
                setTitle("退出").
                setMessage("确定退出游戏吗？").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // call finish method
                        HAdTest.this.finish();
                        // kill the process
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }).
                setNegativeButton("返回", null).
                show();
    }

    @Override
    public void onPause() {
        // Tool and AdInitializer hear of the pause only after super.onPause has run, and in that
        // order.
        Logger.debug("onPause");
        super.onPause();
        Tool.onPause();
        AdInitializer.onActivityPause(this);
    }

    @Override
    public void onResume() {
        // Mirrors onPause: super first, then Tool, then AdInitializer.
        Logger.debug("onResume");
        super.onResume();
        Tool.onResume();
        AdInitializer.onActivityResume(this);
    }



    @Override
    protected void onDestroy() {
        // Only Tool is told of destruction; AdInitializer gets pause and resume calls here but no
        // destroy call.
        super.onDestroy();
        Tool.onDestroy();
    }


}
