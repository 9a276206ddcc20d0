/*
 * Adapts the feed calls of DriverHandler to INativeAd and also manages the look of the host
 * container. showAd starts the SDK show, paints the container white and puts a shadow on it.
 * onNotify then undoes this step by step: CODE_AD_SHOW removes the shadow, a not-ready or show
 * error empties the container and makes it transparent again, and a close resets only the
 * background.
 */
package com.xm.newcmysdk.ad.ks;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd;
import com.xm.cmycontrol.utils.UIHandler;
import com.xs.vmpnp.sdk.PnpAdSdk;
import com.xs.vmpnp.sdk.PnpListener;
import com.ym.sdk.utils.LogUtil;

public class KSNative implements INativeAd, PnpListener {
    private Activity mActivity;
    private ViewGroup adContainer;
    private AdLifecycle adLifecycle;
    private String posId = "";


    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {
        LogUtil.d("ksad", "ks native init, id = " + posId);
        mActivity = activity;
        this.adLifecycle = adLifecycle;
        this.posId = posId;
    }

    @Override
    public void loadAd() {
        LogUtil.d("ksad", "native load ks , id is : " + posId);
        DriverHandler.getInstance().loadFeed(mActivity, posId, this);
    }

    @Override
    public void showAd(ViewGroup container) {
        // Kept for the callbacks; those for 5000 and 5001 touch adContainer without a null check,
        // so showAd must run before those codes arrive.
        adContainer = container;
        LogUtil.d("ksad", "native showAd ks , adContainer is : " + container);
        DriverHandler.getInstance().showFeed(mActivity, container, this);
        // The background change is posted through UIHandler rather than run inline, while the
        // shadow is added directly on the calling thread.
        UIHandler.INSTANCE.post(() -> container.setBackgroundColor(Color.WHITE));
        ShadowManager.getInstance(mActivity).showShadow(container);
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

            case PnpAdSdk.CODE_NOT_READY:
            case PnpAdSdk.CODE_SHOW_ERROR:
                adLifecycle.onAdFailed(this, String.valueOf(code), msg);
                // A load can fail before any show, while there is no container yet.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            // A load error is only reported; the container is left as it is, unlike the not-ready
            // and show-error cases above.
            case PnpAdSdk.CODE_LOAD_ERROR:
                adLifecycle.onAdFailed(this, String.valueOf(code), msg);
                break;

            case PnpAdSdk.CODE_AD_SHOW:
                adLifecycle.onAdShow(this, "");
                // Removes the shadow that showAd added, once the SDK reports the ad as shown.
                ShadowManager.getInstance(mActivity).removeShadow(adContainer);
                break;

            case PnpAdSdk.CODE_AD_CLOSE://广告关闭时调用，可用于刷新界面等操作
                // Undoes the white background from showAd but leaves the ad's child views in the
                // container.
                adContainer.setBackgroundColor(Color.TRANSPARENT);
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
