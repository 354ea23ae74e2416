/*
 * Application subclass. In attachBaseContext it installs MultiDex, starts the cross-promotion SDK
 * and picks the SGLog debug mode. In onCreate it suppresses the hidden-API warning and registers a
 * shared SGActivityLifecycleCallbacks, which LaunchActivity reads when it restarts.
 */
package com.lanvalio.minigame.hole;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.soul.sdk.common.SGApplication;
import com.ixderia.sdk.crossPromotion.CrossPromotionManager;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.MetaInfReader;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 *
 * Application 入口class，整个程序周期开始
 *
 */
public class GameApplication extends SGApplication {
    /**
     * Static so that activities can reach the single callbacks instance; it is null until onCreate
     * runs.
     */
    public static SGActivityLifecycleCallbacks sgActivityLifecycleCallbacks;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after super.attachBaseContext, so classes in secondary dex
        // files can load before the SDK calls below. The time taken is printed in milliseconds.
        long dexStart = System.currentTimeMillis();
        MultiDex.install(this);
        long dexLoadDulation = System.currentTimeMillis() - dexStart;
        System.out.println("load dex dulation : " + dexLoadDulation);

        // 初始化SDK
        CrossPromotionManager.getCrossPromotionManager().init(this);

        // 在debug阶段可用true，方便调试查看log
        String metaDataDebug = DeviceUtil.getAppMetaData(this, "SG_DEBUG");
        String metaInfDebug = MetaInfReader.getDebugEnable(this);
        // Debug logging turns on if either source says exactly "true"; a missing value (null) or
        // any other text counts as off.
        if ((metaDataDebug != null && metaDataDebug.equals("true")) || (metaInfDebug != null && metaInfDebug.equals("true"))) {
            SGLog.setDebugMode(true);
        } else {
            // 正式版本为false
            SGLog.setDebugMode(false);
        }

    }

    /**
     * 屏蔽 Android P 上的隐藏 API 警告弹窗
     *
     */
    private void closeAndroidPDialog() {
        // Each reflective step has its own try, so if the first fails because the class or
        // constructor is absent, the second still runs.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, hence invoke(null). Setting mHiddenApiWarningShown
            // to true on the returned object marks the warning as already shown.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in onCreate, before any activity starts, so the callbacks see every
        // activity's lifecycle.
        closeAndroidPDialog();
        sgActivityLifecycleCallbacks = new SGActivityLifecycleCallbacks();
        this.registerActivityLifecycleCallbacks(sgActivityLifecycleCallbacks);
    }

}
