package com.xm.newcmysdk.ad.ks;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.ISplashAd;
import com.xs.vmpnp.sdk.PnpListener;
import com.ym.sdk.utils.LogUtil;

/**
 * Splash source; the load is started from showAd, and the show starts once the ad is ready.
 */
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
     * Intentionally empty; splash loading only starts once a container is available, in showAd.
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
            case 0:
                adLifecycle.onAdReady(this, "");
                // Showing right after ready puts the splash into the container given to showAd.
                DriverHandler.getInstance().showSplash(mActivity, adContainer, this);
                break;

            case 4003:
            case 4012:
            case 4013:
                adLifecycle.onAdFailed(this, String.valueOf(code), msg);
                break;

            case 5000:// show
                adLifecycle.onAdShow(this, "");
                break;

            // This source treats 5002 as close, while the other sources use 5001; a 5001 here is
            // only logged.
            case 5002:
                adLifecycle.onAdClose(this);
                break;
            case 5003:
                adLifecycle.onAdClick(this);
                break;
        }
    }

    @Override
    public String getADSourceName() {
        return "ks";
    }
}
