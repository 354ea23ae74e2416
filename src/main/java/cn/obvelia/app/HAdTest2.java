/*
 * A second ad test screen with the same nine-button column, id scheme, exit dialog and lifecycle
 * forwarding as HAdTest, driving the same static Tool calls. It differs in a few places: the
 * native show passes only four float fractions, the floating-window add gets different first and
 * twelfth values, the rewarded video is shown straight from onClick, and every interstitial
 * callback toasts. The reward end callback only prints. Like HAdTest, it writes itself to its own
 * static instance field, which all its listeners use as their Toast context.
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
 * Handles clicks itself, so the ids 101 to 109 given in onCreate are the only thing that tells the
 * buttons apart in onClick.
 */
public class HAdTest2 extends Activity implements View.OnClickListener {

    static Object lock;

    static Class clazz;
    RelativeLayout adContainer = null;
    /**
     * Written in onCreate and read by every listener callback as the Toast context; it stays null
     * until then and is replaced by each newly created instance.
     */
    static HAdTest2 instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);


        // Each button's id must match a case in onClick; an unmatched id reaches default and the
        // press does nothing.
        Button button = new Button(this);
        button.setText("banner加载");
        button.setId(101);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this);
        layout.addView(button);


        button = new Button(this);
        button.setText("banner移出");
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


        // The full column is built before it becomes the content view, so all nine buttons appear
        // together.
        setContentView(layout);

        Log.i("tagsms", "HAdTest2 onCreate");
        // Assigned before the init calls, so listener callbacks that follow them have a context
        // for their toasts.
        instance = this;



        // Interstitial, native and floating-window ads are initialised with listener fields that
        // already exist, because field initializers run before onCreate.
        Tool.adIntervalInit(this,intervalListener);
        Tool.adNativeInit(this,nativeListener);
        Tool.adFloatWinInit(this,floatWinListener);

        // No callback of this listener shows a toast; all five only print, so the end of a video
        // gives no on-screen sign.
        VideoListener rewardListener = new VideoListener() {
            @Override
            public void initSuccess(String adPlaceID) {
                System.out.println("lanfeng---------初始化激励视频成功");
            }

            @Override
            public void initFailure(String adPlaceID) {
                System.out.println("lanfeng------初始化激励视频失败"+adPlaceID);
            }

            @Override
            public void onAdStart() {
                System.out.println("lanfeng-----开始播放视频");
            }

            @Override
            public void onUnableToPlayAd(String adPlaceID) {
                System.out.println("lanfeng--------不能播放视频");
            }

            @Override
            public void onAdEnd(String adPlaceID) {
                System.out.println("lanfeng----关闭视频");
            }
        };
        // Registered after the other three inits, once the local reward listener has been built.
        Tool.adVideoInit(HAdTest2.this,rewardListener);

        // Shown on every onCreate, using the static instance set a few steps earlier as its
        // context.
        Toast.makeText(HAdTest2.instance, "splash failed", 1200).show();
    }


    @Override
    public void onClick(View view) {
        // Dispatch is by view id only; a view with an id outside 101 to 109 reaches default and is
        // ignored.
        int id = view.getId();
        Log.i("tagsms", "click id:" + id);
        switch (id) {
            case 101:
                // The banner listener reaches Tool only here, so banner callbacks can come only
                // after this button has been pressed.
                Tool.adBannerAdd(this, 0, bannerListener);
                break;
            case 102:
                Tool.adBannerRemove(this);
                break;
            case 103:
                // Visibility is switched without an activity argument, unlike adding and removing
                // the banner.
                Tool.adBannerSetVisible(true);
                break;
            case 104:
                Tool.adBannerSetVisible(false);
                break;
            case 105:
                Tool.adIntervalShow(this,0);
                break;
            case 106:
                // Only the four float fractions are passed here, while HAdTest also passes a
                // boolean and an int.
                Tool.adNativeShow(this, 0.2f, 0.3f, 0.6f, 0.3f);
                break;
            case 107:
                Tool.adNativeRemove(this);
                break;
            case 108:
                // The same floatWinListener given to adFloatWinInit is passed again, so init and
                // add events land in one listener.
                Tool.adFloatWinAdd(this,floatWinListener,0.0f,0.5f,50,50,10,10,true,true,5,1,2,10);
                break;
            case 109:
                // isLoadReward gates the show; when it returns false, a long toast is shown and no
                // show call is made.
                if(!Tool.isLoadReward()){
                    Toast.makeText(this, "视频未缓存成功", Toast.LENGTH_LONG).show();
                }else {
                    // Called directly, since onClick already runs on the UI thread.
                    Tool.adRewardVideoShow(HAdTest2.this);
                }
                break;
            default:
                break;
        }

    }





    /**
     * Every callback toasts the ad place ID with the static instance as its context.
     */
    Listener bannerListener = new Listener() {

        // This and onAdInitFailed carry no @Override, so the compiler does not check these two
        // against the Listener interface.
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
     * Unlike HAdTest's interval listener, every callback here toasts, including click and close.
     */
    Listener intervalListener = new Listener() {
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
     * Toasts the ad place ID on every native ad callback.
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
     * Given to Tool twice: in onCreate and on each floating-window add.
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
     * Back opens a confirmation dialog instead of finishing; the activity stays open until the
     * positive button is chosen.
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
        // The negative button's listener is null, so it only dismisses the dialog.
        new AlertDialog.Builder(this).
                setTitle("退出").
                setMessage("确定退出游戏吗？").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // call finish method
                        HAdTest2.this.finish();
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
        // Tool and AdInitializer are told of the pause after super.onPause, in that order.
        Logger.debug("onPause");
        super.onPause();
        Tool.onPause();
        AdInitializer.onActivityPause(this);
    }

    @Override
    public void onResume() {
        // Same order as onPause: the superclass first, then Tool, then AdInitializer.
        Logger.debug("onResume");
        super.onResume();
        Tool.onResume();
        AdInitializer.onActivityResume(this);

    }



    @Override
    protected void onDestroy() {
        // Only Tool gets a destroy call; AdInitializer receives just pause and resume from this
        // class.
        super.onDestroy();
        Tool.onDestroy();

    }

}
