/*
 * Adapts the splash calls of DriverHandler to ISplashAd, with the load and the show chained
 * together. showAd saves the container and starts the load. onNotify then calls showSplash into
 * that container when CODE_SUCCESS arrives, so the splash appears as soon as it has loaded.
 */
package com.xm.newcmysdk.ad.ks;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.ISplashAd;
import com.xs.vmpnp.sdk.PnpAdSdk;
import com.xs.vmpnp.sdk.PnpListener;
import com.ym.sdk.utils.LogUtil;

public class KSSplash implements ISplashAd, PnpListener {
    private Activity mActivity;
    private AdLifecycle adLifecycle;
    private ViewGroup adContainer;
    private String posId = "";

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {
        LogUtil.d("ksad", "KS splash id:" + posId);
        mActivity = activity;
        this.adLifecycle = adLifecycle;
        this.posId = posId;
    }


    /**
     * Intentionally empty: the load is started from showAd, because showing needs the container
     * that only showAd supplies.
     */
    @Override
    public void loadAd() {
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        adContainer = container;
        // The Activity passed to showAd is ignored; the one saved in init is used for both load
        // and show.
        DriverHandler.getInstance().loadSplash(mActivity, posId, this);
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
                // onAdReady is reported first, then the show starts at once into the container
                // saved by showAd.
                DriverHandler.getInstance().showSplash(mActivity, adContainer, this);
                break;

            case PnpAdSdk.CODE_NOT_READY:
            case PnpAdSdk.CODE_LOAD_ERROR:
            case PnpAdSdk.CODE_SHOW_ERROR:
                adLifecycle.onAdFailed(this, String.valueOf(code), msg);
                break;

            case PnpAdSdk.CODE_AD_SHOW:
                adLifecycle.onAdShow(this, "");
                break;

            // For splash, completion is reported as close; CODE_AD_CLOSE has no case here, so it
            // is only logged.
            case PnpAdSdk.CODE_AD_COMPLETE:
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
