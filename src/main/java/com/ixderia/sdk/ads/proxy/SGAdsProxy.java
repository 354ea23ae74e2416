package com.ixderia.sdk.ads.proxy;

import android.app.Activity;

import com.ixderia.analytics.SGAgent;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sgsdkproject.sgtool.SGLog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * What the ads plugins share: the activity their ads show in, the ads config and the analytics.
 */
public class SGAdsProxy {
    private static final SGAdsProxy INSTANCE = new SGAdsProxy();

    private Activity mActivity;
    private JSONObject mConfig = new JSONObject();

    private SGAdsProxy() {
    }

    public static SGAdsProxy getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setConfig(JSONObject config) {
        mConfig = config;
    }

    /** The ads config value under key, or null when it has none. */
    public String getString(String key) {
        return mConfig.has(key) ? mConfig.optString(key) : null;
    }

    /**
     * Reports an ads event to the SDK's analytics and to Umeng. data, when given, is JSON whose
     * entries join the event's fields.
     */
    public void reportAnalyse(String sgEvent, String umengEvent, String data, Map<String, String> map) {
        Map<String, String> fields = map == null ? new HashMap<String, String>() : map;
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    fields.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                SGLog.e(AnalyseConstant.SGADSLOGTAG, "SGAdsProxy::reportAnalyse() , bad data " + data);
            }
        }
        SGAgent.onEvent(sgEvent, fields);
        if (mActivity != null) {
            MobclickAgent.onEvent(mActivity, umengEvent, fields);
        }
    }
}
