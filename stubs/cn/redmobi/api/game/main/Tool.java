/*
 * Each ad kind keeps at most one view in the static fields, and adding one removes the previous
 * view first. Listener events are posted to the main looper, so they arrive after the adding call
 * returns. Only adVideoInit sets sRewardLoaded, and only a started video clears it, so
 * isLoadReward stays false until the posted init has run.
 */
package cn.redmobi.api.game.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.redmobi.api.game.log.Logger;

/**
 * Stand-in for the RedMobi game ad SDK. No ad network is reached: each request is filled with a
 * plain placeholder ad over the activity's content, and the listener hears, on the main thread,
 * what a network would report in its order (init, present, click, close). Nothing is shown in, and
 * nothing reported for, a finishing activity. A rewarded video is loaded once initialised and
 * until it is shown.
 */
public class Tool {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Listener sBannerListener;
    private static Listener sIntervalListener;
    private static Listener sNativeListener;
    private static Listener sFloatWinListener;
    private static VideoListener sVideoListener;
    private static View sBanner;
    private static View sNative;
    private static View sFloatWin;
    private static boolean sBannerVisible = true;
    private static boolean sRewardLoaded = false;

    /**
     * This stub only logs, so no other method depends on it being called first.
     */
    public static void adInit(Activity activity) {
        Logger.debug("adInit " + activity.getClass().getSimpleName());
    }

    /** position: 0 bottom, 1 top, other centre. */
    public static void adBannerAdd(Activity activity, int position, final Listener listener) {
        remove(sBanner);
        sBannerListener = listener;
        int gravity = position == 0 ? Gravity.BOTTOM : position == 1 ? Gravity.TOP : Gravity.CENTER_VERTICAL;
        sBanner = addAd(activity, "banner", Color.rgb(21, 101, 192), new FrameLayout.LayoutParams(
                dp(activity, 320), dp(activity, 50), gravity | Gravity.CENTER_HORIZONTAL), listener);
        if (sBanner != null) {
            sBanner.setVisibility(sBannerVisible ? View.VISIBLE : View.GONE);
            call(listener, "banner", "init");
            call(listener, "banner", "present");
        }
    }

    public static void adBannerRemove(Activity activity) {
        close(sBanner, sBannerListener, "banner");
        sBanner = null;
    }

    public static void adBannerSetVisible(boolean visible) {
        sBannerVisible = visible;
        if (sBanner != null) {
            sBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void adIntervalInit(Activity activity, Listener listener) {
        sIntervalListener = listener;
        call(listener, "interval", "init");
    }

    public static void adIntervalShow(Activity activity, int type) {
        final Listener listener = sIntervalListener;
        final View ad = addAd(activity, "interval", Color.rgb(106, 27, 154), fullScreen(), listener);
        if (ad != null) {
            addClose(ad, new Runnable() {
                @Override
                public void run() {
                    close(ad, listener, "interval");
                }
            });
            call(listener, "interval", "present");
        }
    }

    public static void adNativeInit(Activity activity, Listener listener) {
        sNativeListener = listener;
        call(listener, "native", "init");
    }

    /**
     * closable and round are ignored here; the ad is placed exactly as the five-argument overload
     * places it.
     */
    public static void adNativeShow(Activity activity, float x, float y, float width, float height,
                                    boolean closable, int round) {
        adNativeShow(activity, x, y, width, height);
    }

    /** Position and size are fractions of the screen. */
    public static void adNativeShow(Activity activity, float x, float y, float width, float height) {
        remove(sNative);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (width * screen.widthPixels), (int) (height * screen.heightPixels));
        params.leftMargin = (int) (x * screen.widthPixels);
        params.topMargin = (int) (y * screen.heightPixels);
        sNative = addAd(activity, "native", Color.rgb(0, 121, 107), params, sNativeListener);
        if (sNative != null) {
            call(sNativeListener, "native", "present");
        }
    }

    public static void adNativeRemove(Activity activity) {
        close(sNative, sNativeListener, "native");
        sNative = null;
    }

    public static void adFloatWinInit(Activity activity, Listener listener) {
        sFloatWinListener = listener;
        call(listener, "floatwin", "init");
    }

    /** x and y are fractions of the screen (kept on it), width and height dp; the rest are display options. */
    public static void adFloatWinAdd(Activity activity, Listener listener, float x, float y, int width, int height,
                                     int marginX, int marginY, boolean drag, boolean closable, int interval,
                                     int side, int round, int time) {
        // marginX, marginY, drag, closable, interval, side, round and time are ignored. The clamp
        // keeps the window on screen: on a 1080 px wide screen at density 3, a width of 100 dp
        // gives 300 px, so x = 0.9 gives 972, which is cut to 780.
        remove(sFloatWin);
        sFloatWinListener = listener;
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(activity, width), dp(activity, height));
        params.leftMargin = Math.max(0, Math.min((int) (x * screen.widthPixels), screen.widthPixels - params.width));
        params.topMargin = Math.max(0, Math.min((int) (y * screen.heightPixels), screen.heightPixels - params.height));
        sFloatWin = addAd(activity, "float", Color.rgb(230, 81, 0), params, listener);
        if (sFloatWin != null) {
            call(listener, "floatwin", "present");
        }
    }

    public static void adVideoInit(Activity activity, final VideoListener listener) {
        sVideoListener = listener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                sRewardLoaded = true;
                listener.initSuccess("video");
            }
        });
    }

    public static boolean isLoadReward() {
        return sRewardLoaded;
    }

    public static void adRewardVideoShow(Activity activity) {
        final VideoListener listener = sVideoListener;
        if (!sRewardLoaded || activity.isFinishing()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUnableToPlayAd("video");
                }
            });
            return;
        }
        // The load is used up before the video shows, so a second show with no new adVideoInit
        // gets onUnableToPlayAd.
        sRewardLoaded = false;
        final View ad = addAd(activity, "video", Color.rgb(183, 28, 28), fullScreen(), null);
        addClose(ad, new Runnable() {
            @Override
            public void run() {
                remove(ad);
                listener.onAdEnd("video");
            }
        });
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdStart();
            }
        });
    }

    public static void onPause() {
        Logger.debug("Tool.onPause");
    }

    public static void onResume() {
        Logger.debug("Tool.onResume");
    }

    /**
     * The banner, native and float views are removed without close events, and interval or video
     * views are not tracked, so they stay.
     */
    public static void onDestroy() {
        remove(sBanner);
        remove(sNative);
        remove(sFloatWin);
        sBanner = null;
        sNative = null;
        sFloatWin = null;
        Logger.debug("Tool.onDestroy");
    }

    /** A placeholder ad over the activity's content; clicking it is an ad click. Null for a finishing activity. */
    private static View addAd(Activity activity, final String kind, int color, FrameLayout.LayoutParams params,
                              final Listener listener) {
        if (activity.isFinishing()) {
            return null;
        }
        FrameLayout ad = new FrameLayout(activity);
        ad.addView(label(activity, "广告 " + kind, Color.WHITE, color), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ad.setTag(kind);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(listener, kind, "click");
            }
        });
        activity.addContentView(ad, params);
        return ad;
    }

    private static void addClose(View ad, final Runnable onClose) {
        TextView close = label(ad.getContext(), "关闭", Color.BLACK, Color.WHITE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose.run();
            }
        });
        ((FrameLayout) ad).addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** A placeholder's text view: text in textColor on a solid background. */
    static TextView label(Context context, String text, int textColor, int background) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(background);
        return label;
    }

    private static FrameLayout.LayoutParams fullScreen() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static void close(View ad, Listener listener, String placeId) {
        if (ad != null) {
            remove(ad);
            call(listener, placeId, "close");
        }
    }

    private static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Posts one listener event to the main thread. */
    private static void call(final Listener listener, final String placeId, final String event) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if ("init".equals(event)) {
                    listener.onAdInitSucessed(placeId);
                } else if ("present".equals(event)) {
                    listener.onAdPresent(placeId);
                } else if ("click".equals(event)) {
                    listener.onAdClick(placeId);
                } else {
                    listener.onAdClosed(placeId);
                }
            }
        });
    }

    private static int dp(Activity activity, int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
