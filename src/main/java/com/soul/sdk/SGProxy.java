package com.soul.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.soul.sdk.common.CpServerConfigRequestCallback;
import com.soul.sdk.utils.HttpUtil;
import com.soul.sdk.utils.SGDebug;
import com.soul.sdk.utils.json.KJSONObject;

import org.json.JSONException;

/**
 * The SDK's link to the game activity and to the maker's server. The CP server config it fetches
 * is kept in the app's preferences, so a restarted app has the last one before the next fetch.
 */
public class SGProxy {
    private static final String PREFS = "sg_proxy";
    private static final String KEY_CP_SERVER_CONFIG = "cp_server_config";
    private static final String CP_SERVER_CONFIG_PATH = "/cp_server_config.json";

    private static final SGProxy INSTANCE = new SGProxy();

    private Context mContext;
    private Activity mActivity;
    private volatile CpServerConfigRequestCallback mCpServerConfigRequestCallback;

    private SGProxy() {
    }

    public static SGProxy getInstance() {
        return INSTANCE;
    }

    /** Called by SGApplication: the kept config is read through the application. */
    public void initInApplication(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Starts with the SDK (SoulSdk.init): keeps the game activity and fetches the CP server config
     * in the background. On the main thread, a fetched config is kept and handed to the callback.
     */
    public void init(Activity activity) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        final String url = DeviceUtil.getAppMetaData(mContext, DeviceUtil.SERVER_URL_KEY) + CP_SERVER_CONFIG_PATH;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                final String json = HttpUtil.get(url);
                if (json == null) {
                    return;
                }
                final KJSONObject config;
                try {
                    config = new KJSONObject(json);
                } catch (JSONException e) {
                    SGDebug.print_w(SGProxy.this, "bad CP server config: " + e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        prefs().edit().putString(KEY_CP_SERVER_CONFIG, json).apply();
                        CpServerConfigRequestCallback callback = mCpServerConfigRequestCallback;
                        if (callback != null) {
                            callback.onCallback(config);
                        }
                    }
                });
            }
        }.start();
    }

    /** A new intent for the game (e.g. from a second launch) becomes the game activity's intent. */
    public void onNewIntent(Intent intent) {
        if (mActivity != null) {
            mActivity.setIntent(intent);
        }
    }

    public void setCpServerConfigRequestCallback(CpServerConfigRequestCallback callback) {
        mCpServerConfigRequestCallback = callback;
    }

    /** The CP server config last fetched, or null before the first fetch. */
    public KJSONObject getCpServerConfigJSON() {
        if (mContext == null) {
            return null;
        }
        String json = prefs().getString(KEY_CP_SERVER_CONFIG, null);
        try {
            return json == null ? null : new KJSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
