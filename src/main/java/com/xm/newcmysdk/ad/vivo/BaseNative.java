/*
 * Shared base for Vivo native ads that subclasses render themselves. initAd stores the activity,
 * lifecycle and position id and creates the params builder, so it must run before loadAd, which
 * builds the params and starts a VivoNativeAd with this object as listener. The SDK answers
 * through onADLoaded, which keeps the response list and reports ready, or through onNoAD, which
 * reports failure. A subclass then calls showNativeAd, which passes the first response to its
 * showImageAd, and uses the protected helpers to style the action button, size the click area,
 * draw the ad logo and build layout params.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd;
import com.xm.cmycontrol.utils.ExtensionsKt;
import com.ym.sdk.utils.LogUtil;

import java.util.List;

abstract class BaseNative implements INativeAd, NativeAdListener {

    protected String posId = "";

    private NativeAdParams.Builder builder;
    private NativeAdParams adParams;
    private VivoNativeAd vivoNativeAd;

    protected ViewGroup adContainer;

    protected Activity mActivity;

    private AdLifecycle adLifecycle;

    /**
     * Responses from the latest successful load; stays null until onADLoaded receives a non-empty
     * list.
     */
    private List<NativeResponse> nativeResponseList;

    /**
     * Key passed to ClickAreaManager in showClickArea; it is never assigned here, so it stays null
     * unless a subclass sets it.
     */
    protected String adType;

    protected void initAd(Activity activity, AdLifecycle adLifecycle, String adId) {
        this.adLifecycle = adLifecycle;
        this.posId = adId;
        mActivity = activity;
        builder = new NativeAdParams.Builder(adId);
    }

    @Override
    public void loadAd() {
        // A fresh params object and VivoNativeAd are created on every call; builder is null here
        // if initAd has not run.
        adParams = builder.build();
        vivoNativeAd = new VivoNativeAd(mActivity, adParams, this);
        vivoNativeAd.loadAd();
    }

    protected void showNativeAd() {
        // Nothing is shown before a non-empty load, and only the first response is ever used;
        // extra responses are ignored.
        if (nativeResponseList == null || nativeResponseList.size() <= 0) {
            return;
        }

        doShowAd(nativeResponseList.get(0));
    }

    private void doShowAd(NativeResponse nativeResponse) {
        if (nativeResponse == null) return;
        int materialMode = nativeResponse.getMaterialMode();
        // Only material modes 2 and 6 reach showImageAd; any other mode returns without showing or
        // reporting anything.
        switch (materialMode) {
            case 2:
            case 6:
                showImageAd(nativeResponse);
                break;
        }
    }

    abstract void showImageAd(NativeResponse nativeResponse);

    protected void setButton(NativeResponse response, Button button) {
        int status = response.getAPPStatus();
        // App status 0 selects the install background, 1 the open background, and every other
        // value the detail background.
        switch (status) {
            case 0:
                button.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                button.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                button.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }

    protected void showClickArea(ViewGroup adContainer) {
        View area = adContainer.findViewById(R.id.click_area);
        // The area keeps its layout unless ClickAreaManager enables it for adType and the first
        // configured value is present and not "0".
        if (ClickAreaManager.INSTANCE.isShowClickArea(adType)) {
            List<String> allowance = ClickAreaManager.INSTANCE.getNativeClickValue(adType);
            if (allowance == null || allowance.size() == 0 || "0".equals(allowance.get(0))) {
                return;
            }

            ViewGroup.LayoutParams layoutParams = area.getLayoutParams();
            // The first entry is parsed as an integer and converted by getPx, so "40" gives a
            // height of getPx(40); a non-numeric entry throws NumberFormatException.
            layoutParams.height = (int) ExtensionsKt.getPx(Integer.parseInt(allowance.get(0)));
            area.setLayoutParams(layoutParams);
            // The tint is applied only when LogUtil.isDebug is set, which makes the enlarged area
            // visible while debugging.
            if (LogUtil.isDebug) {
                area.setBackgroundColor(Color.parseColor("#4DFFF3B6"));
            }
            area.setVisibility(View.VISIBLE);
        }
    }

    protected void renderAdLogoAndTag(NativeResponse response, View adContainer) {
        ImageView adMarkIcon = adContainer.findViewById(R.id.logo_iv);
        // The SDK logo bitmap takes priority over the mark URL, which Picasso loads
        // asynchronously; with neither, the icon is hidden.
        if (response.getAdLogo() != null) {
            adMarkIcon.setVisibility(View.VISIBLE);
            Bitmap logoBitmap = response.getAdLogo();
            adMarkIcon.setImageBitmap(logoBitmap);
        } else if (!TextUtils.isEmpty(response.getAdMarkUrl())) {
            adMarkIcon.setVisibility(View.VISIBLE);
            Picasso.with(mActivity).load(response.getAdMarkUrl()).into(adMarkIcon);
        } else {
            if (!TextUtils.isEmpty(response.getAdMarkText())) {
                String adMarkText = response.getAdMarkText();
            } else if (!TextUtils.isEmpty(response.getAdTag())) {
                String adTag = response.getAdTag();
            }
            adMarkIcon.setVisibility(View.GONE);
        }
    }

    protected FrameLayout.LayoutParams createPrivacyLayout() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) ExtensionsKt.getPx(75);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    private FrameLayout.LayoutParams mLogoLayout;

    protected FrameLayout.LayoutParams createLogoLayout() {
        // Each call returns new zero-size params and replaces the reference kept in mLogoLayout.
        mLogoLayout = new FrameLayout.LayoutParams(0, 0);
        return mLogoLayout;
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        // A null or empty list is dropped without calling either onAdReady or onAdFailed.
        if (list == null || list.size() <= 0) {
            return;
        }

        this.nativeResponseList = list;
        adLifecycle.onAdReady(this, "");
    }


    @Override
    public void onAdShow(NativeResponse nativeResponse) {
        adLifecycle.onAdShow(this, "");
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        adLifecycle.onAdClick(this);
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.e("vivoad", "广告加载失败,错误码: " + adError);
        adLifecycle.onAdFailed(this, String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

}
