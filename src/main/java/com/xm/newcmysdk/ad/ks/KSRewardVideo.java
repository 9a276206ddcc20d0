/*
 * Adapts the reward-video calls of DriverHandler to IRewardVideoAd and decides, when the ad
 * closes, whether the user earned the reward. isComplete is cleared at each showAd, set by
 * CODE_AD_COMPLETE, and read at CODE_AD_CLOSE.
 */
package com.xm.newcmysdk.ad.ks;

import android.app.Activity;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IRewardVideoAd;
import com.xs.vmpnp.sdk.PnpAdSdk;
import com.xs.vmpnp.sdk.PnpListener;
import com.ym.sdk.utils.LogUtil;

public class KSRewardVideo implements IRewardVideoAd, PnpListener {
    private Activity mActivity;
    private AdLifecycle adLifecycle;
    private String posId;
    /**
     * Tracks whether the current showing played to completion; it is reset per showAd, so an
     * earlier completion never carries over.
     */
    private boolean isComplete = false;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {
        LogUtil.d("ksad", "KS RewardVideo id:" + posId);
        this.adLifecycle = adLifecycle;
        this.mActivity = activity;
        this.posId = posId;
    }

    @Override
    public void loadAd() {
        DriverHandler.getInstance().loadReward(mActivity, posId, this);
    }

    @Override
    public void showAd() {
        isComplete = false;
        DriverHandler.getInstance().showReward(mActivity, this);
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public void onNotify(int command, int code, String msg, Object extra) {
        LogUtil.d("ksad", "type: " + command + ", pnp code: " + code + ", message: " + msg + " ,extra: " + extra);

        switch (code) {
            case PnpAdSdk.CODE_SUCCESS:
                adLifecycle.onAdReady(this, "");
                break;

            // A not-ready or failed show also reports rewardFailed, while a load error below
            // reports only onAdFailed, because no reward was yet at stake.
            case PnpAdSdk.CODE_NOT_READY:
            case PnpAdSdk.CODE_SHOW_ERROR:
                adLifecycle.onAdFailed(this, String.valueOf(code), msg);
                adLifecycle.rewardFailed(this);
                break;

            case PnpAdSdk.CODE_LOAD_ERROR:
                adLifecycle.onAdFailed(this, String.valueOf(code), msg);
                break;

            case PnpAdSdk.CODE_AD_SHOW:
                adLifecycle.onAdShow(this, "");
                break;

            case PnpAdSdk.CODE_AD_CLOSE://广告关闭时调用，可用于刷新界面等操作
                // For example, showAd then COMPLETE then CLOSE gives getReward then onAdClose;
                // showAd then CLOSE with no COMPLETE gives rewardFailed then onAdClose.
                if (isComplete) {
                    adLifecycle.getReward(this);
                } else {
                    adLifecycle.rewardFailed(this);
                }
                adLifecycle.onAdClose(this);
                break;
            case PnpAdSdk.CODE_AD_CLICK:
                adLifecycle.onAdClick(this);
                break;
            case PnpAdSdk.CODE_AD_COMPLETE:
                isComplete = true;
                break;
        }
    }

    @Override
    public String getADSourceName() {
        return "ks";
    }
}
