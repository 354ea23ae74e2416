package com.soul.sdk.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject whose lookups never throw: a missing or mistyped value gives null or the default.
 */
public class KJSONObject extends JSONObject {

    public KJSONObject() {
    }

    public KJSONObject(String json) throws JSONException {
        super(json);
    }

    /**
     * The object under pKey, or null when it is absent or not an object.
     */
    @Override
    public KJSONObject getJSONObject(String pKey) {
        JSONObject object = optJSONObject(pKey);
        if (object == null) {
            return null;
        }
        try {
            return new KJSONObject(object.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The value under pKey as a string, or pDefault when it is absent.
     */
    public String getString(String pKey, String pDefault) {
        return optString(pKey, pDefault);
    }
}
