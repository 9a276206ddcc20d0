/*
 * Vivo image interstitial exposed through INativeAd. init stores the activity, lifecycle and
 * position id and creates the params builder. loadAd builds a new UnifiedVivoInterstitialAd with
 * this object as listener and loads it; showAd shows it without using the given container. Ad
 * callbacks are forwarded to adLifecycle. ShadowManager's shadow on the activity is shown when the
 * ad appears and removed when it is clicked or closed.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd;
import com.ym.sdk.utils.LogUtil;

@Deprecated
public class VIVOInterstitialAd implements INativeAd, UnifiedVivoInterstitialAdListener {

    private Activity mActivity;
    private AdLifecycle adLifecycle;
    private String posId = "";
    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {

        LogUtil.d("vivoad", "native call init, id = " + posId);

        this.adLifecycle = adLifecycle;

        this.mActivity = activity;

        this.posId = posId;
        builder = new AdParams.Builder(posId);
    }
    @Override
    public String getADSourceName() {
        return "v";
    }
    @Override
    public String getPosId() {
        return posId;
    }
    private AdParams.Builder builder;

    private UnifiedVivoInterstitialAd unifiedVivoInterstitialAd;

    @Override
    public void loadAd() {
        LogUtil.d("vivoad", "native call load ad");
        // A new ad object replaces the old one on every load; builder is null if init has not run.
        unifiedVivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, builder.build(), this);
        unifiedVivoInterstitialAd.loadAd();
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        LogUtil.d("vivoad", "native call show ad");

        // This check only tells whether loadAd ran, not whether onAdReady arrived; if there was no
        // load at all, the failure is reported with code "null".
        if (unifiedVivoInterstitialAd != null) {
            unifiedVivoInterstitialAd.showAd();
        } else {
            LogUtil.d("vivoad", "native 广告为空");
            adLifecycle.onAdFailed(this, "null", "v native 广告为空");
        }
    }
    @Override
    public void onAdReady() {
        LogUtil.d("vivoad", "native onAdReady");
        adLifecycle.onAdReady(this, "");
    }

    @Override
    public void onAdClose() {
        LogUtil.d("vivoad", "native onAdClose");
        adLifecycle.onAdClose(this);
        ShadowManager.getInstance().removeShadow(mActivity);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtil.e("vivoad", "native show failed, errorMsg = " + vivoAdError.getMsg() + ", errorCode: " + vivoAdError.getCode());
        String msg = vivoAdError.getMsg();
        // A null message becomes an empty string.
        if (msg == null) {
            msg = "";
        }
        adLifecycle.onAdFailed(this, String.valueOf(vivoAdError.getCode()), msg);
    }
    @Override
    public void onAdShow() {
        LogUtil.d("vivoad", "native onAdShow");
        adLifecycle.onAdShow(this, "");
        // The shadow added here is removed by onAdClick or onAdClose.
        ShadowManager.getInstance().showShadow(mActivity);
    }
    @Override
    public void onAdClick() {
        LogUtil.d("vivoad", "native onAdClick");
        adLifecycle.onAdClick(this);
        ShadowManager.getInstance().removeShadow(mActivity);
    }
}
