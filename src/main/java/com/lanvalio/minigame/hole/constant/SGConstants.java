/*
 * Defines network-state codes and maps three of them to Chinese status messages, which getMessage
 * returns. NETWORK_TYPE_CURRENT_FILTER is mutable and starts at the default code, -2.
 */
package com.lanvalio.minigame.hole.constant;

import java.util.HashMap;

public class SGConstants {

    /**
     * 当前网络类型
     */
    public static int NETWORK_TYPE_CURRENT_FILTER = -2;
    /**网络状态类型-默认*/
    public static final int NETWORK_TYPE_DEFAULT = -2;
    /**网络状态类型-无网络*/
    public static final int NETWORK_TYPE_NONE = -1;
    /**网络状态类型-移动网络*/
    public static final int NETWORK_TYPE_MOBILE = 100;
    /**网络状态类型-WIFI网络*/
    public static final int NETWORK_TYPE_WIFI = 101;

    /**网络状态信息*/
    private static final HashMap<Integer, String> CODE_MSG_MAP = new HashMap<Integer, String>();
    static {
        CODE_MSG_MAP.put(NETWORK_TYPE_MOBILE, "连接上移动网络");
        CODE_MSG_MAP.put(NETWORK_TYPE_WIFI, "连接上WIFI");
        CODE_MSG_MAP.put(NETWORK_TYPE_NONE, "断开网络连接");

    }

    /**
     * 根据错误码返回字符串
     *
     * @param code 错误码
     * @return 错误信息
     */
    public static final String getMessage(int code) {
        // Codes with no entry, NETWORK_TYPE_DEFAULT (-2) among them, fall through to the
        // unknown-error text, so the result is never null.
        String str = CODE_MSG_MAP.get(code);
        if (null == str) {
            str = "未知错误";
        }
        return str;
    }

}
