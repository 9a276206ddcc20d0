/*
 * Vivo banner source whose loading happens in showAd, not loadAd, which does nothing. showAd
 * destroys any earlier banner, remembers the new container and loads a banner that refreshes every
 * REFRESH_TIME seconds. When the SDK calls onAdReady, the banner view is added to that container.
 * The remaining callbacks are forwarded to adLifecycle.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IBannerAd;
import com.ym.sdk.utils.LogUtil;

public class VIVOBannerAd implements IBannerAd, UnifiedVivoBannerAdListener {

    private Activity mActivity;
    private AdLifecycle adLifecycle;

    private String bannerId = "";
    private ViewGroup adContainer;
    private UnifiedVivoBannerAd unifiedVivoBannerAd;
    private View bannerView;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {
        mActivity = activity;
        this.adLifecycle = adLifecycle;
        bannerId = posId;
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // A banner shown before is destroyed and its view taken out, so banners do not stack.
        if (unifiedVivoBannerAd != null) {
            // The old view is removed from the old container before adContainer is reassigned
            // below; reversing the order would remove it from the wrong group.
            unifiedVivoBannerAd.destroy();
            adContainer.removeView(bannerView);
        }
        adContainer = viewGroup;
        AdParams.Builder builder = new AdParams.Builder(bannerId);
        builder.setRefreshIntervalSeconds(REFRESH_TIME);
        unifiedVivoBannerAd = new UnifiedVivoBannerAd(mActivity, builder.build(), this);
        unifiedVivoBannerAd.loadAd();

    }

    @Override
    public String getADSourceName() {
        return "v";
    }

    @Override
    public String getPosId() {
        return bannerId;
    }

    /**
     * Refresh interval in seconds handed to AdParams.Builder, so a shown banner rotates every 120
     * seconds.
     */
    private static final int REFRESH_TIME = 120;

    @Override
    public void onAdShow() {

        adLifecycle.onAdShow(this, "");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtil.e("vivoad", "banner onAdFailed errMsg = " + vivoAdError.getMsg() + ", errCode: " + vivoAdError.getCode());
        String msg = vivoAdError.getMsg();
        // A null SDK message is replaced by an empty string before it reaches the lifecycle.
        if (msg == null) {
            msg = "";
        }
        adLifecycle.onAdFailed(this, String.valueOf(vivoAdError.getCode()), msg);
    }

    @Override
    public void onAdReady(View view) {
        // Ready is reported even when the view is null; only a non-null view is kept and attached.
        adLifecycle.onAdReady(this, "");
        if (view != null) {
            bannerView = view;
            adContainer.addView(view);
        }
    }

    @Override
    public void onAdClick() {
        adLifecycle.onAdClick(this);
    }

    @Override
    public void onAdClose() {
        adLifecycle.onAdClose(this);
    }

    private void hideShadow() {
        if (adContainer != null) {
            ShadowManager.getInstance().removeBannerShadow(adContainer);
        }
    }

    private void showShadow() {
        ShadowManager.getInstance().showBannerShadow(mActivity, adContainer);
    }
}
