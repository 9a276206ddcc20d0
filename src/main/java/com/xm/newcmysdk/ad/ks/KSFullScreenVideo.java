/*
 * Adapts the full-screen video calls of DriverHandler to IFullScreenVideoAd, and acts as its own
 * PnpListener. init stores the activity, lifecycle and placement id, and loadAd and showAd pass
 * them on, so init must run first. Every SDK event comes back through onNotify, which maps result
 * codes onto AdLifecycle calls.
 */
package com.xm.newcmysdk.ad.ks;

import android.app.Activity;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IFullScreenVideoAd;
import com.xs.vmpnp.sdk.PnpAdSdk;
import com.xs.vmpnp.sdk.PnpListener;
import com.ym.sdk.utils.LogUtil;

public class KSFullScreenVideo implements IFullScreenVideoAd, PnpListener {
    private Activity mActivity;
    private AdLifecycle adLifecycle;
    private String posId = "";

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {
        LogUtil.d("ksad", "KS FullScreenVideo id:" + posId);
        mActivity = activity;
        this.adLifecycle = adLifecycle;
        this.posId = posId;
    }

    @Override
    public void loadAd() {
        DriverHandler.getInstance().loadVideo(mActivity, posId, this);
    }

    @Override
    public void showAd() {
        DriverHandler.getInstance().showVideo(mActivity, this);
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public void onNotify(int command, int code, String msg, Object extra) {
        LogUtil.d("ksad", "type: " + command + ", pnp code: " + code + ", message: " + msg + " ,extra: " + extra);
        // Only the result code is switched on; command is just logged, so a CODE_SUCCESS from
        // either the load or the show call reports onAdReady. Codes with no case here are logged
        // and otherwise ignored.
        switch (code) {
            case PnpAdSdk.CODE_SUCCESS:
                adLifecycle.onAdReady(this, "");
                break;

            case PnpAdSdk.CODE_NOT_READY:
            case PnpAdSdk.CODE_LOAD_ERROR:
            case PnpAdSdk.CODE_SHOW_ERROR:
                // Load, not-ready and show errors are all reported the same way, with the numeric
                // code passed as a string.
                adLifecycle.onAdFailed(this, String.valueOf(code), msg);
                break;

            case PnpAdSdk.CODE_AD_SHOW:
                adLifecycle.onAdShow(this, "");
                break;

            case PnpAdSdk.CODE_AD_CLOSE://广告关闭时调用，可用于刷新界面等操作
                adLifecycle.onAdClose(this);
                break;
            case PnpAdSdk.CODE_AD_CLICK:
                adLifecycle.onAdClick(this);
                break;
        }
    }

    @Override
    public String getADSourceName() {
        return "ks";
    }
}
