package com.soul.sdk.common;

import android.app.Application;

import com.soul.sdk.SGProxy;

/**
 * The SDK's Application base. It hands the application to SGProxy, which keeps the CP server
 * config for the whole process.
 */
public class SGApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SGProxy.getInstance().initInApplication(this);
    }
}
