/*
 * Process-wide singleton shared by the ad plugins. Their constructors register ad types through
 * addConfigPlugin, and their activity init calls initRedmobiAdsSDK, which calls Tool.adInit unless
 * "splash" was registered first. getInstance creates the instance lazily, and clearRedmobiAdsSDK
 * drops it so the next getInstance starts with a fresh config and init status false.
 */
package com.ixderia.sdk.ads.redmobi;

import android.app.Activity;

import cn.redmobi.api.game.main.Tool;

import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

public class RedmobiAdsTools {
    /**
     * Slot 0 receives "inters" and slot 1 receives "splash" once registered; addConfigPlugin
     * ignores any other name.
     */
    private String [] configPluginList = new String[]{"",""};

    private  static RedmobiAdsTools instance;
    private  boolean bHasFinishInit = false;
    private RedmobiAdsTools(){

    }

    public static RedmobiAdsTools getInstance(){
        if (instance == null){
            instance = new RedmobiAdsTools();
        }
        return instance;
    }

    public void initRedmobiAdsSDK(Activity activity, String adType){
        // the SDK is not initialised here when the splash plugin is configured
        if(Arrays.contain(configPluginList,"splash")){
            return;
        }

        SGLog.i(AnalyseConstant.SGADSLOGTAG,"call Tool.adInit(activity)");
        Tool.adInit(activity);
        // Set only after Tool.adInit returns, so getInitStatus stays false whenever the splash
        // check returned early.
        bHasFinishInit = true;
    }
    public void clearRedmobiAdsSDK(){
        instance = null;
    }

    public void addConfigPlugin(String pluginName) {
        if(pluginName.equals("inters")){
            configPluginList[0] = "inters";
        }else if(pluginName.equals("splash")){
            configPluginList[1] ="splash";
        }
    }
    public boolean getInitStatus(){
        return bHasFinishInit;
    }
}
