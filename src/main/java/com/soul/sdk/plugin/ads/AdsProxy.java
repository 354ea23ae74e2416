package com.soul.sdk.plugin.ads;

import android.app.Activity;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGAdsPluginAdapter;
import com.ixderia.sdk.ads.plugin.SGSplashAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sgsdkproject.sgtool.SGLog;
import com.soul.sdk.utils.SGDebug;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the ads plugins that the ads config shipped in assets names. The config holds, for each
 * ad type, the plugin's class name, and the "&lt;type&gt;_&lt;net&gt;" and "&lt;type&gt;_&lt;net&gt;_AdsID" ids
 * that the plugins read through SGAdsProxy.
 */
public class AdsProxy {
    private static final String ADS_CONFIG = "ads_config.json";
    private static final String[] AD_TYPES = {"splash", "banners", "inters", "videos"};

    private static final AdsProxy INSTANCE = new AdsProxy();

    private final List<SGAdsPluginAdapter> mPlugins = new ArrayList<SGAdsPluginAdapter>();
    private SGSplashAdsPluginAdapter mSplashPlugin;

    /** The SDK's listener: passes each plugin's ad events on to the game's log. */
    private final SGAdsListener mAdsListener = new SGAdsListener() {
        @Override
        public void onClicked() {
            SGDebug.print_i(AnalyseConstant.SGADSLOGTAG + " onClicked");
        }

        @Override
        public void onClosed() {
            SGDebug.print_i(AnalyseConstant.SGADSLOGTAG + " onClosed");
        }

        @Override
        public void onExposure() {
            SGDebug.print_i(AnalyseConstant.SGADSLOGTAG + " onExposure");
        }

        @Override
        public void onPrepared() {
            SGDebug.print_i(AnalyseConstant.SGADSLOGTAG + " onPrepared");
        }

        @Override
        public void onPreparedFailed(int code) {
            SGDebug.print_i(AnalyseConstant.SGADSLOGTAG + " onPreparedFailed " + code);
        }

        @Override
        public void onIncentived() {
            SGDebug.print_i(AnalyseConstant.SGADSLOGTAG + " onIncentived");
        }
    };

    private AdsProxy() {
    }

    public static AdsProxy getInstance() {
        return INSTANCE;
    }

    /** Reads the shipped ads config and creates its plugins with activity as their activity. */
    public void initAdsConfig(Activity activity) {
        try (InputStream in = activity.getAssets().open(ADS_CONFIG)) {
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                json.write(buffer, 0, n);
            }
            initAdsConfig(activity, new JSONObject(json.toString("UTF-8")));
        } catch (Exception e) {
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "AdsProxy::initAdsConfig() , no ads config: " + e);
        }
    }

    /** Creates the plugins that config names, replacing those of an earlier config. */
    public void initAdsConfig(Activity activity, JSONObject config) {
        SGAdsProxy.getInstance().setActivity(activity);
        SGAdsProxy.getInstance().setConfig(config);
        mPlugins.clear();
        mSplashPlugin = null;
        for (String type : AD_TYPES) {
            String className = config.optString(type);
            if (className.isEmpty()) {
                continue;
            }
            try {
                SGAdsPluginAdapter plugin = (SGAdsPluginAdapter) Class.forName(className).newInstance();
                plugin.initPluginInApplication(mAdsListener);
                mPlugins.add(plugin);
                if (plugin instanceof SGSplashAdsPluginAdapter) {
                    mSplashPlugin = (SGSplashAdsPluginAdapter) plugin;
                }
            } catch (Exception e) {
                SGLog.e(AnalyseConstant.SGADSLOGTAG, "AdsProxy::initAdsConfig() , cannot create " + className + ": " + e);
            }
        }
    }

    public List<SGAdsPluginAdapter> getPlugins() {
        return mPlugins;
    }

    public SGAdsListener getAdsListener() {
        return mAdsListener;
    }

    /** The splash plugin's splash activity, or null when no splash plugin is configured. */
    public Class getSplashClass() {
        if (mSplashPlugin == null) {
            return null;
        }
        try {
            return Class.forName(mSplashPlugin.getSplashClass());
        } catch (ClassNotFoundException e) {
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "AdsProxy::getSplashClass() , " + e);
            return null;
        }
    }
}
