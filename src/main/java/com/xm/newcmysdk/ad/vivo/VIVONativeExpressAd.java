/*
 * Vivo template native ad that the SDK renders into a VivoNativeExpressView. init prepares params
 * with video policy 1 and width 300, and loadAd creates and loads the ad on the UI thread.
 * onAdReady keeps the view and listens to its video; showAd moves that view into the given
 * container and shows a native shadow there. onAdShow removes the shadow, and onAdClose destroys
 * the view, so a new load is needed before the next show. Load errors and video errors both become
 * failures on adLifecycle.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd;
import com.ym.sdk.utils.LogUtil;

public class VIVONativeExpressAd implements INativeAd,
        UnifiedVivoNativeExpressAdListener, MediaListener {

    private Activity mActivity;
    private String posId = "";
    private AdLifecycle adLifecycle;
    private AdParams.Builder builder;

    private ViewGroup adContainer;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {
        this.adLifecycle = adLifecycle;
        this.mActivity = activity;
        this.posId = posId;
        builder = new AdParams.Builder(posId);
        builder.setVideoPolicy(1);

        builder.setNativeExpressWidth(300);
    }

    @Override
    public void loadAd() {
        // Creation and loading are posted to the UI thread, so loadAd may return before the ad
        // object exists.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, builder.build(), VIVONativeExpressAd.this);
                nativeExpressAd.loadAd();
            }
        });
    }

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView mVivoNativeExpressView;

    @Override
    public void showAd(final ViewGroup adContainer) {
        this.adContainer = adContainer;
        // A null view means there is no ready ad, either because none was loaded or because
        // onAdClose destroyed it, and it is reported as a failure.
        if (null != mVivoNativeExpressView) {
            ViewParent parent = mVivoNativeExpressView.getParent();
            // An Android view can have only one parent; detaching it from an earlier container
            // lets it be re-added instead of addView throwing IllegalStateException.
            if (parent instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) parent;
                container.removeView(mVivoNativeExpressView);
            }
            adContainer.addView(mVivoNativeExpressView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // The shadow shown here is removed in onAdShow for the same container.
            ShadowManager.getInstance().showNativeShadow(mActivity, adContainer);
        } else {
            adLifecycle.onAdFailed(this, "null", "ad is null");
        }
    }

    @Override
    public String getADSourceName() {
        return "v";
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
        // A null view is reported as a failure instead of as ready.
        if (null != vivoNativeExpressView) {
            mVivoNativeExpressView = vivoNativeExpressView;
            mVivoNativeExpressView.setMediaListener(this);
            adLifecycle.onAdReady(this, "");
        } else {
            adLifecycle.onAdFailed(this, "null", "ad is null");
        }
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoCompletion() {

    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        // Video errors are forwarded as ad failures, with a null message turned into an empty
        // string.
        LogUtil.e("vivoad", "native show failed, errorMsg = " + vivoAdError.getMsg() + ", errorCode: " + vivoAdError.getCode());
        String msg = vivoAdError.getMsg();
        if (msg == null) {
            msg = "";
        }
        adLifecycle.onAdFailed(this, String.valueOf(vivoAdError.getCode()), msg);
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtil.e("vivoad", "native load failed, errorMsg = " + vivoAdError.getMsg() + ", errorCode: " + vivoAdError.getCode());
        String msg = vivoAdError.getMsg();
        if (msg == null) {
            msg = "";
        }
        adLifecycle.onAdFailed(this, String.valueOf(vivoAdError.getCode()), msg);
    }

    @Override
    public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
        adLifecycle.onAdClick(this);
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        adLifecycle.onAdShow(this, "");
        // Uses the container remembered by the last showAd.
        ShadowManager.getInstance().removeNativeShadow(this.adContainer);
    }

    @Override
    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
        adLifecycle.onAdClose(this);
        // After destroy the field is cleared, so a later showAd fails until onAdReady delivers a
        // new view.
        if (mVivoNativeExpressView != null) {
            mVivoNativeExpressView.destroy();
            mVivoNativeExpressView = null;
        }
    }

}
