package com.soul.sdk.common;

import com.soul.sdk.utils.json.KJSONObject;

/**
 * Receives the CP server config each time SGProxy has fetched it.
 */
public interface CpServerConfigRequestCallback {
    void onCallback(KJSONObject pDataJson);
}
