/*
 * Holds switches for buttons, pop-ups and other features, taken from the server config that
 * SGProxy provides. The constructor first registers a callback with SGProxy and then applies the
 * config JSON that SGProxy currently holds. Each later non-null config sent to the callback goes
 * through setData again. Field initializers supply the defaults, and a key missing from a config
 * leaves its field unchanged, so values build up across updates. The getters return whatever was
 * applied last.
 */
package com.lanvalio.minigame.hole.vo;

import com.soul.sdk.SGProxy;
import com.soul.sdk.common.CpServerConfigRequestCallback;
import com.soul.sdk.utils.SGDebug;
import com.soul.sdk.utils.json.KJSONObject;

public class VoCpServerConfig {

    /**
     * Default used until a config supplies an nButton value.
     */
    private int nButton = 3; //默认展示状态
    private boolean nWord = false;
    private boolean nPlayPop = false;
    private boolean nStartPop = false;
    private boolean nSuccessPop = false;
    private boolean nFailPop = false;
    private boolean nGoldPop = false;
    private boolean nGamePop = false;
    private boolean nEnergyPop = false;
    private boolean nPword = false;
    private boolean nDiaPop = false;
    private boolean nRoleGiftPop = false;
    private int ads = 0;
    private boolean isShowGZH = false; //是否显示公众号按钮
    private boolean isDiscountShop = false; //是否显示折扣商店
    private boolean isPromotion = false; //是否显示热区推广入口
    private boolean isChannelPop = false; //是否显示安卓联运的一些弹窗
    private boolean isOpenMiguMonthGift = false; //是否开启咪咕月卡礼包
    private boolean isShowWXApplet = false;
    private boolean isPushVideo = false; //是否启用推荐视频

    public VoCpServerConfig() {
        // The callback is registered before the current config is read, so configs delivered after
        // construction also reach this object.
        SGProxy.getInstance().setCpServerConfigRequestCallback(mCpServerConfigRequestCallback);
        KJSONObject pDataJson = SGProxy.getInstance().getCpServerConfigJSON();
        // self is already set at this point, because field initializers, including the ones
        // declared further down, run before the constructor body.
        SGDebug.v(self, "VoCpServerConfig()构造函数 pDataJson >>> " + pDataJson);
        setData(pDataJson);
    }

    private CpServerConfigRequestCallback mCpServerConfigRequestCallback = new CpServerConfigRequestCallback() {
        @Override
        public void onCallback(KJSONObject pDataJson) {
            //处理数据
            SGDebug.i(self, "CpServerConfigRequestCallback >>> " + pDataJson);
            // A null config is ignored, so the previous values stay in place.
            if (pDataJson != null) {
                self.setData(pDataJson);
            }
        }
    };

    /**
     * Each opt call falls back to the field's current value, so keys missing from a partial update
     * keep what they had. The integer flags below are on only for the value 1, so any other value
     * switches one off.
     */
    private void setData(KJSONObject pDataJson) {
        if (pDataJson != null) {
            // Fields are assigned one at a time. If a read throws partway through, the fields
            // before it hold new values and the rest keep their old ones.
            try {
                nButton = pDataJson.optInt("nButton", nButton);
                nWord = pDataJson.optBoolean("nWord", nWord);
                nPlayPop = pDataJson.optBoolean("nPlayPop", nPlayPop);
                nStartPop = pDataJson.optBoolean("nStartPop", nStartPop);
                nSuccessPop = pDataJson.optBoolean("nSuccessPop", nSuccessPop);
                nFailPop = pDataJson.optBoolean("nFailPop", nFailPop);
                nGoldPop = pDataJson.optBoolean("nGoldPop", nGoldPop);
                nGamePop = pDataJson.optBoolean("nGamePop", nGamePop);
                nEnergyPop = pDataJson.optBoolean("nEnergyPop", nEnergyPop);

                nPword = pDataJson.optBoolean("nPword", nPword);
                nDiaPop = pDataJson.optBoolean("nDiaPop", nDiaPop);
                nRoleGiftPop = pDataJson.optBoolean("nRoleGiftPop", nRoleGiftPop);
                ads = pDataJson.optInt("ads", ads);
                // This is_ key is read as a boolean. The other is_ keys are integers that switch a
                // flag on only when they equal 1.
                isChannelPop = pDataJson.optBoolean("is_channel_pop", isChannelPop);
                // Example: with isShowGZH true the fallback is 1, so a config without is_show_gzh
                // keeps it true, while is_show_gzh set to 0 or 2 turns it false.
                isShowGZH = pDataJson.optInt("is_show_gzh", isShowGZH ? 1 : 0) == 1;
                isDiscountShop = pDataJson.optInt("is_discount_shop", isDiscountShop ? 1 : 0) == 1;
                isPromotion = pDataJson.optInt("is_promotion", isPromotion ? 1 : 0) == 1;
                isOpenMiguMonthGift = pDataJson.optInt("is_migu_month_gift", isOpenMiguMonthGift ? 1 : 0) == 1;
                isShowWXApplet = pDataJson.optInt("is_xcx_switch", isShowWXApplet ? 1 : 0) == 1;
                // 启用推荐视频
                isPushVideo = pDataJson.optInt("is_snow_pay_open", isPushVideo ? 1 : 0) == 1;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the anonymous callback refer to this instance; the callback reads it whenever
     * onCallback runs.
     */
    private VoCpServerConfig self = this;


    /**
     * The getters read the fields directly. A caller that reads before any callback arrives sees
     * the field defaults or the values SGProxy held at construction.
     */
    public int getnButton() {
        return nButton;
    }

    public boolean isnWord() {
        return nWord;
    }

    public boolean isnPlayPop() {
        return nPlayPop;
    }

    public boolean isnStartPop() {
        return nStartPop;
    }

    public boolean isnSuccessPop() {
        return nSuccessPop;
    }

    public boolean isnFailPop() {
        return nFailPop;
    }

    public boolean isnGoldPop() {
        return nGoldPop;
    }

    public boolean isnGamePop() {
        return nGamePop;
    }

    public boolean isnEnergyPop() {
        return nEnergyPop;
    }

    public boolean isnPword() {
        return nPword;
    }

    public boolean isnDiaPop() {
        return nDiaPop;
    }

    public boolean isnRoleGiftPop() {
        return nRoleGiftPop;
    }

    public int getAds() {
        return ads;
    }

    public boolean isShowGZH() {
        return isShowGZH;
    }

    public boolean isDiscountShop() {
        return isDiscountShop;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public boolean isChannelPop() {
        return isChannelPop;
    }

    public boolean isOpenMiguMonthGift() {
        return isOpenMiguMonthGift;
    }

    public boolean isShowWXApplet() {
        return isShowWXApplet;
    }

    /**
     * Backed by the is_snow_pay_open key, not by a key of its own name.
     */
    public boolean isPushVideo() {
        return isPushVideo;
    }
}
