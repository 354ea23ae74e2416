package com.ixderia.sdk.crossPromotion.gameinnervideoad;

import android.content.Context;

import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.soul.sdk.utils.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cross-promotion config from the server: {"data": [{"id", "show_type", "jump_url", "title",
 * "app_id", "user_name"}, ...]}.
 */
public class GameInnerVideoAD {
    private static final String CONFIG_PATH = "/promotion_config.json";

    private final String configUrl;
    private volatile String adConfig;

    public GameInnerVideoAD(Context context) {
        configUrl = DeviceUtil.getAppMetaData(context, DeviceUtil.SERVER_URL_KEY) + CONFIG_PATH;
    }

    /** Fetches the config (blocking); it stays null when the fetch fails. */
    public void getVideoAdConfig() {
        String config = HttpUtil.get(configUrl);
        if (config != null) {
            adConfig = config;
        }
    }

    public String getAdConfig() {
        return adConfig;
    }

    /** The config's entry with this id, or null when it has none. */
    public JSONObject getAdConfigById(String id) throws JSONException {
        if (adConfig == null) {
            return null;
        }
        JSONArray entries = new JSONObject(adConfig).getJSONArray("data");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (id.equals(entry.optString("id"))) {
                return entry;
            }
        }
        return null;
    }
}
