/*
 * Shows a vivo splash ad inside a container the caller passes to showAd. loadAd does nothing, so
 * showAd both builds the request and starts the load. The request uses a 5-second fetch timeout
 * and an orientation taken from the activity. When the SDK reports the ad ready, its view is
 * placed in the container. Skip or time-over then closes it through removeAdView, and each
 * callback is forwarded to AdLifecycle.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.ISplashAd;
import com.xm.cmycontrol.utils.AppUtils;
import com.xm.cmycontrol.utils.UIHandler;
import com.ym.sdk.utils.LogUtil;

public class VIVOSplashAd implements ISplashAd, UnifiedVivoSplashAdListener {
    /**
     * Fetch timeout in milliseconds: 5 * 1000 = 5000.
     */
    private final static int AD_TIME_OUT = 5 * 1000;
    private Activity mActivity;
    //必须：App容器
    private ViewGroup mContainerView;
    private AdLifecycle adLifecycle;
    private String splashId = "";
    private UnifiedVivoSplashAd vivoSplashAd;
    private View adView;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String splashid) {
        LogUtil.d("vivoad", "VIVO Splash Id: " + splashid);
        this.adLifecycle = adLifecycle;
        this.mActivity = activity;
        this.splashId = splashid;
    }

    @Override
    public void loadAd() {
    }


    @Override
    public void showAd(Activity activity, ViewGroup container) {
        LogUtil.d("vivoad", "splash show");
        mActivity = activity;
        mContainerView = container;
        AdParams.Builder builder = new AdParams.Builder(splashId);
        builder.setFetchTimeout(AD_TIME_OUT);
        String appTitle = AppUtils.getAppName(mActivity);
        if (appTitle.length() > 5) {
            appTitle = appTitle.substring(0, 4);
        }
        //根据屏幕方向设置开屏广告方向：2 横屏，1 竖屏
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Only a landscape request gives 2; any other requested orientation, portrait or
            // unspecified, falls to 1 below.
            builder.setSplashOrientation(2);
        } else {
            builder.setSplashOrientation(1);
        }
        // A new SDK ad is created on every showAd and starts loading at once; results arrive
        // through this listener.
        vivoSplashAd = new UnifiedVivoSplashAd(mActivity, this, builder.build());
        vivoSplashAd.loadAd();
    }

    @Override
    public String getPosId() {
        return splashId;
    }

    @Override
    public void onAdShow() {
        LogUtil.d("vivoad", "splash 广告展示成功");
        adLifecycle.onAdShow(this, "");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtil.d("vivoad", "splash 广告加载失败，ErrorMsg: " + vivoAdError.getMsg() + "  ErrorCode: " + vivoAdError.getCode());
        // vivoSplashAd is null here only if no showAd has created it yet.
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
        adLifecycle.onAdFailed(this, String.valueOf(vivoAdError.getCode()), vivoAdError.getMsg());
    }

    @Override
    public void onAdReady(View adView) {
        LogUtil.d("vivoad", "splash onAdReady");
        adLifecycle.onAdReady(this, "");

        // The view is kept so removeAdView can detach it later; clearing the container first
        // leaves the ad as its only child.
        this.adView = adView;
        mContainerView.setVisibility(View.VISIBLE);
        mContainerView.removeAllViews();
        mContainerView.addView(adView);
    }

    @Override
    public void onAdClick() {
        // The click is reported through UIHandler 200 ms after the callback, not inside it.
        UIHandler.INSTANCE.postDelay(() -> adLifecycle.onAdClick(VIVOSplashAd.this), 200);
        LogUtil.d("vivoad", "splash 广告被点击");
    }

    @Override
    public void onAdSkip() {
        LogUtil.d("vivoad", "splash 广告关闭！");
        adLifecycle.onAdClose(this);
        removeAdView();
    }

    @Override
    public void onAdTimeOver() {
        LogUtil.d("vivoad", "splash 到时关闭！");
        adLifecycle.onAdClose(this);
        removeAdView();
    }

    /**
     * adView is nulled at the end, so a second close callback finds nothing to remove. This also
     * relies on mContainerView having been set by showAd.
     */
    private void removeAdView() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
            mContainerView.removeView(adView);
            mContainerView.setVisibility(View.GONE);
            adView = null;
        }
    }

    @Override
    public String getADSourceName() {
        return "v";
    }
}
