/*
 * Wraps one vivo unified reward video ad for the host's AdLifecycle. init stores the activity,
 * lifecycle and posId and prepares a params builder. loadAd builds a fresh SDK ad that uses this
 * object as both ad listener and media listener, and showAd displays it. SDK callbacks go to
 * AdLifecycle, and the reward outcome is settled at close from two flags: isRewardVerify, set by
 * onRewardVerify, and isVideoError, set by onVideoError. isFirst gates onAdClose so that only one
 * close per show reports, and onVideoStart re-arms it.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IRewardVideoAd;
import com.ym.sdk.utils.LogUtil;

/**
 * 激励视频广告
 *
 * Adapter between the vivo reward video SDK and AdLifecycle; one instance handles one posId
 * and reports reward or failure once per close.
 */
public class VIVORewardAd implements IRewardVideoAd, UnifiedVivoRewardVideoAdListener, MediaListener {
    private Activity mActivity;
    private AdLifecycle adLifecycle;
    private AdParams.Builder builder;
    private UnifiedVivoRewardVideoAd unifiedVivoRewardVideoAd;
    private String posId = "";
    /**
     * 是否是播放完成的
     */
    @Deprecated
    private boolean isVideoCompletion = false;
    //奖励校验位
    private boolean isRewardVerify = false;
    private boolean isFirst = true;
    /**
     * Set when playback fails, which already reports rewardFailed; onVideoStart clears it.
     */
    private boolean isVideoError = false;


    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String posId) {
        this.adLifecycle = adLifecycle;
        this.mActivity = activity;
        this.posId = posId;
        // The builder is built again on every loadAd, so init must run before loadAd or builder is
        // still null there.
        builder = new AdParams.Builder(posId);
    }

    @Override
    public void loadAd() {
        // Each load replaces the previous SDK ad object with a new one bound to the same posId.
        unifiedVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, builder.build(), this);
        unifiedVivoRewardVideoAd.setMediaListener(this);
        unifiedVivoRewardVideoAd.loadAd();
    }

    @Override
    public void showAd() {
        // Showing before any loadAd reports rewardFailed at once instead of waiting for SDK
        // callbacks.
        if (unifiedVivoRewardVideoAd != null) {
            unifiedVivoRewardVideoAd.showAd(mActivity);
        } else {
            adLifecycle.rewardFailed(this);
        }
    }

    @Override
    public void onVideoCached() {
        // 视频缓存成功
    }

    @Override
    public void onVideoStart() {
        // Re-arm the close gate and clear any earlier playback error, so the next close reports
        // this show's outcome.
        isFirst = true;
        isVideoError = false;
        // 激励视频开始播放
        adLifecycle.onAdShow(this, "");
    }

    @Override
    public void onVideoPlay() {
        // 视频播放中
    }

    @Override
    public void onVideoPause() {
        // 激励视频暂停
    }

    @Override
    public void onVideoError(VivoAdError error) {
        // 视频播放失败回调
        LogUtil.e("vivoad", "reward video show failed, errorMsg = " + error.getMsg() + ", errorCode: " + error.getCode());
        // A null message becomes an empty string, so the lifecycle always gets a non-null text
        // here.
        String messinfo = error.getMsg() == null ? "" : error.getMsg();
        adLifecycle.onAdFailed(this, String.valueOf(error.getCode()), messinfo);
        // A playback error also counts as a lost reward, so callers waiting on the reward outcome
        // are released; the close that follows does not report it again.
        isVideoError = true;
        adLifecycle.rewardFailed(this);
    }

    @Override
    public void onVideoCompletion() {
        // 视频播放完成
        isVideoCompletion = true;
    }

    @Override
    public void onAdReady() {
        // 广告已准备就绪回调，开发者可在此接口回调后调用方法showAd(activity)进行广告展示
        adLifecycle.onAdReady(this, "");
    }


    @Override
    public void onAdShow() {
        // 广告展示成功
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // 广告加载失败
        LogUtil.e("vivoad", "reward load failed, errorMsg = " + error.getMsg() + ", errorCode: " + error.getCode());
        String messinfo = error.getMsg() == null ? "" : error.getMsg();
        adLifecycle.onAdFailed(this, String.valueOf(error.getCode()), messinfo);
    }

    @Override
    public void onAdClick() {
        // 广告被点击
        adLifecycle.onAdClick(this);
    }

    @Override
    public void onAdClose() {
        // Only the first close after a start is handled; any repeat returns before reporting
        // anything.
        if (!isFirst) {
            return;
        }
        isFirst = false;
        // 广告关闭
        if (isRewardVerify) {
            isRewardVerify = false;
            adLifecycle.getReward(this);
        } else if (!isVideoError) {
            adLifecycle.rewardFailed(this);
        }
        adLifecycle.onAdClose(this);
    }

    @Override
    public void onRewardVerify() {
        //激励视频播放奖励有效
        isRewardVerify = true;
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public String getADSourceName() {
        return "v";
    }
}
