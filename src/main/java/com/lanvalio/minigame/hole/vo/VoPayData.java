/*
 * Reads string values from the SDK parameter JSON passed to the constructor. Payment lookups go
 * through its payData object, which is fetched once in the constructor. Most getters return a
 * fallback, either an empty string or "0", when the JSON, a nested object or a key is absent, and
 * a null argument leaves both fields null. Pay codes sit two levels down, under a type and then a
 * hook, while names and prices sit directly under the hook.
 */
package com.lanvalio.minigame.hole.vo;

import com.soul.sdk.utils.json.KJSONObject;

public class VoPayData {
    private KJSONObject mSdkParamesJSON;
    private KJSONObject mPayDataJSON;
    public VoPayData(KJSONObject pSdkParamesJSON) {
        mSdkParamesJSON = pSdkParamesJSON;
        if (mSdkParamesJSON != null) {
            // Fetched only when parameters exist. The pay getters check this field for null on
            // their own.
            mPayDataJSON = mSdkParamesJSON.getJSONObject("payData");
        }
    }

    public String getContent(String pKey) {
        String rContent = "";
        if (mSdkParamesJSON != null) {
            rContent = mSdkParamesJSON.optString(pKey, "");
        }
        return rContent;
    }

    /**
     * Reads a string one object deep: pKey2 inside the object found at pKey. A missing object
     * yields the empty string.
     */
    public String getContent(String pKey, String pKey2) {
        String rContent = "";
        if (mSdkParamesJSON != null) {
            KJSONObject kjsonObject = mSdkParamesJSON.getJSONObject(pKey);
            if (kjsonObject != null) {
                rContent = kjsonObject.optString(pKey2, "");
            }
        }
        return rContent;
    }

    /**获取 urlNickname 字段；　***/
    public String getUrlNickname() {
        String rContent = "";
        if (mSdkParamesJSON != null) {
            // Unlike getContent, this call passes no fallback, so a missing key gives whatever
            // optString returns by default.
            rContent = mSdkParamesJSON.optString("urlNickname");
        }
        return rContent;
    }

    /**
     * 根据钩子code获得商品 paycode
     *
     * @param pType 商品类型
     * @param pHook 钩子code
     * @return 商品 paycode，找不到时为 "0"
     */
    public String getPayCode(String pType, String pHook) {
        String rPayCode = "0";
        if (mPayDataJSON != null) {
            // Example: getPayCode("gold", "h1") reads payData.gold.h1.paycode. If gold or h1 is
            // missing, "0" is returned.
            KJSONObject typeJSON = mPayDataJSON.getJSONObject(pType);
            if (typeJSON != null) {
                KJSONObject hookJSON = typeJSON.getJSONObject(pHook);
                if (hookJSON != null) {
                    rPayCode = hookJSON.getString("paycode", "0");
                }
            }
        }
        return rPayCode;
    }

    /**根据钩子code获得商品名字**/
    public String getPayProductName(String pHook) {
        String rName = "";
        if (mPayDataJSON != null) {
            // The hook is looked up directly under payData, with no type level, unlike in
            // getPayCode.
            KJSONObject jsonObject = mPayDataJSON.getJSONObject(pHook);
            if (jsonObject != null) {
                rName = jsonObject.getString("name", "");
            }
        }
        return rName;
    }

    /**根据钩子code获得商品价格**/
    public String getPayPrice(String pHook) {
        String rPrice = "0";
        if (mPayDataJSON != null) {
            KJSONObject jsonObject = mPayDataJSON.getJSONObject(pHook);
            if (jsonObject != null) {
                rPrice = jsonObject.getString("price", "0");
            }
        }
        return rPrice;
    }

}
