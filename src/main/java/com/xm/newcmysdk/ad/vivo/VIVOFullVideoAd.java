/*
 * Vivo interstitial video source. init keeps the activity and lifecycle and creates the params
 * builder. loadAd builds a new UnifiedVivoInterstitialAd each time, registers this as its media
 * listener and loads video; showAd plays it in the stored activity, so loadAd must run first. Ad
 * callbacks and video callbacks both arrive here, and the show event is taken from onVideoStart
 * rather than onAdShow.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IFullScreenVideoAd;
import com.ym.sdk.utils.LogUtil;

public class VIVOFullVideoAd implements IFullScreenVideoAd, UnifiedVivoInterstitialAdListener, MediaListener {

    private Activity activity;

    private AdLifecycle adLifecycle;

    private AdParams.Builder builder;

    private String posId;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {

        LogUtil.d("vivoad", "VIVO FullScreenVideo id: " + posId);

        this.adLifecycle = adLifecycle;

        this.activity = activity;

        builder = new AdParams.Builder(posId);
        this.posId = posId;
    }

    @Override
    public void loadAd() {
        LogUtil.d("vivoad", "插屏视频 load");
        // Each load replaces the previous ad object, so showAd always plays the latest one.
        mUnifiedVivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, builder.build(), this);
        mUnifiedVivoInterstitialAd.setMediaListener(this);
        mUnifiedVivoInterstitialAd.loadVideoAd();
    }

    @Override
    public void showAd() {
        LogUtil.d("vivoad", "插屏视频 show");
        // mUnifiedVivoInterstitialAd is null until loadAd has run.
        mUnifiedVivoInterstitialAd.showVideoAd(activity);
    }


    @Override
    public String getADSourceName() {
        return "v";
    }

    @Override
    public String getPosId() {
        return posId;
    }


    private UnifiedVivoInterstitialAd mUnifiedVivoInterstitialAd;

    @Override
    public void onAdReady() {
        LogUtil.d("vivoad", "插屏视频加载成功");
        adLifecycle.onAdReady(this, "");
    }

    @Override
    public void onAdClick() {
        LogUtil.d("vivoad", "插屏视频被点击");
        adLifecycle.onAdClick(this);
    }

    @Override
    public void onAdShow() {
        // Only logged; the show is reported to adLifecycle from onVideoStart instead.
        LogUtil.d("vivoad", "插屏视频展示成功");
    }

    @Override
    public void onAdClose() {
        LogUtil.d("vivoad", "插屏视频关闭");
        adLifecycle.onAdClose(this);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtil.e("vivoad", "插屏视频加载失败 ErrorMsg: " + vivoAdError.getMsg() + "  ErrorCode: " + vivoAdError.getCode());
        String msg = vivoAdError.getMsg();
        // A null message becomes an empty string before it is passed on.
        if (msg == null) {
            msg = "";
        }
        adLifecycle.onAdFailed(this, String.valueOf(vivoAdError.getCode()), msg);
    }

    @Override
    public void onVideoStart() {
        LogUtil.d("vivoad", "插屏视频开始播放");
        // The lifecycle's show event fires when playback starts.
        adLifecycle.onAdShow(this, "");
    }

    @Override
    public void onVideoPause() {
        LogUtil.d("vivoad", "插屏视频暂停播放");
    }

    @Override
    public void onVideoPlay() {
        LogUtil.d("vivoad", "插屏视频播放");
    }

    @Override
    public void onVideoCompletion() {
        LogUtil.d("vivoad", "插屏视频播放完成");
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        // Playback errors are only logged and never reported as failures.
        LogUtil.d("vivoad", "插屏视频播放错误");
    }

    @Override
    public void onVideoCached() {

    }
}
