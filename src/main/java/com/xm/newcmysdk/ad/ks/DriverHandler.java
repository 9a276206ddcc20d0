/*
 * Wraps one shared PnpAdSdk object behind a process-wide singleton and turns each ad format into a
 * load call and a show call. Each load method builds a fresh option map holding the placement id,
 * stores it in that format's field and passes it to the SDK. The matching show method sends the
 * same stored map back, so a show should follow a load of the same format; before any load the map
 * is null. setPnpAdSdk must run before initialize or any load or show, because every call goes
 * through that field.
 */
package com.xm.newcmysdk.ad.ks;

import android.content.Context;
import android.view.ViewGroup;

import com.xs.vmpnp.sdk.PnpAdSdk;
import com.xs.vmpnp.sdk.PnpListener;
import com.ym.sdk.utils.LogUtil;

import java.util.HashMap;

public class DriverHandler {
    private PnpAdSdk pnpAdSdk;
    /**
     * One option map per format, shared between its load and show calls. Each load replaces the
     * map, so after two loads of the same format the next show sends only the second placement id.
     */
    private HashMap<String, Object> mSplashOpt;
    private HashMap<String, Object> mRewardOpt;
    private HashMap<String, Object> mVideoOpt;
    private HashMap<String, Object> mFeedOpt;
    private HashMap<String, Object> mBannerOpt;

    private static DriverHandler instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DriverHandler getInstance() {
        if (instance == null) {
            synchronized (DriverHandler.class) {
                if (instance == null) {
                    instance = new DriverHandler();
                }
            }
        }
        return instance;
    }

    public PnpAdSdk getPnpAdSdk() {
        return pnpAdSdk;
    }

    public void setPnpAdSdk(PnpAdSdk pnpAdSdk) {
        this.pnpAdSdk = pnpAdSdk;
    }


    /**
     * The debug flag is always sent as false. An exception here is logged under the "ksad" tag and
     * not rethrown, so this method gives the caller no sign of the failure.
     */
    public void initialize(Context context, String appid, PnpListener pnpListener) {
        try {
            HashMap<String, Object> options = new HashMap<>();
            options.put("appId", appid);
            options.put("debug", false);
            pnpAdSdk.initialize(context, options, pnpListener);
        } catch (Exception e) {
            LogUtil.e("ksad", "catch error ==== " + e.getMessage());
        }
    }

    // Full screen video
    public void loadVideo(Context context, String codeId, PnpListener pnpListener) {
        try {
            mVideoOpt = new HashMap<>();
            mVideoOpt.put("posId", codeId);
            pnpAdSdk.videoLoad(context, mVideoOpt, pnpListener);
        } catch (Exception e) {
            LogUtil.e("ksad", "catch error ==== " + e.getMessage());
        }
    }

    public void showVideo(Context context, PnpListener pnpListener) {
        try {
            // Sends the map built by the last loadVideo, not a placement id passed here, so the
            // shown ad is the one from the most recent video load.
            pnpAdSdk.videoShow(context, mVideoOpt, pnpListener);
        } catch (Exception e) {
            LogUtil.e("ksad", "catch error ==== " + e.getMessage());
        }
    }

    // Reward
    public void loadReward(Context context, String codeId, PnpListener pnpListener) {
        try {
            mRewardOpt = new HashMap<>();
            mRewardOpt.put("posId", codeId);
            pnpAdSdk.rewardLoad(context, mRewardOpt, pnpListener);
        } catch (Exception e) {
            LogUtil.e("ksad", "catch error ==== " + e.getMessage());
        }
    }

    public void showReward(Context context, PnpListener pnpListener) {
        try {
            pnpAdSdk.rewardShow(context, mRewardOpt, pnpListener);
        } catch (Exception e) {
            LogUtil.e("ksad", "catch error ==== " + e.getMessage());
        }
    }

    // Banner
    public void loadBanner(Context context, String placementId, String unitId, PnpListener pnpListener) {
        // Banner takes different keys from the other formats: unit and placement ids instead of
        // posId, plus a close flag and a refresh value, both passed to the SDK unchanged.
        try {
            mBannerOpt = new HashMap<>();
            mBannerOpt.put("UNITID", unitId);
            mBannerOpt.put("PLACEMENTID", placementId);
            mBannerOpt.put("CLOSE", true);
            mBannerOpt.put("REFRESHTIME", 10);
            pnpAdSdk.bannerLoad(context, mBannerOpt, pnpListener);
        } catch (Exception e) {
            LogUtil.e("ksad", "catch error ==== " + e.getMessage());
        }
    }

    public void showBanner(Context context, ViewGroup container, PnpListener pnpListener) {
        // Unlike the load methods, the banner, feed and splash show calls have no try/catch, so an
        // exception from the SDK reaches the caller.
        pnpAdSdk.bannerShow(context, mBannerOpt, container, pnpListener);
    }

    // 信息流
    public void loadFeed(Context context, String codeId, PnpListener pnpListener) {
        try {
            mFeedOpt = new HashMap<>();
            mFeedOpt.put("posId", codeId);
            pnpAdSdk.feedLoad(context, mFeedOpt, pnpListener);
        } catch (Exception e) {
            LogUtil.e("ksad", "catch error ==== " + e.getMessage());
        }
    }

    public void showFeed(Context context, ViewGroup container, PnpListener pnpListener) {
        pnpAdSdk.feedShow(context, mFeedOpt, container, pnpListener);
    }


    // Splash
    public void loadSplash(Context context, String codeId, PnpListener pnpListener) {
        try {
            mSplashOpt = new HashMap<>();
            mSplashOpt.put("posId", codeId);
            pnpAdSdk.splashLoad(context, mSplashOpt, pnpListener);
        } catch (Exception e) {
            LogUtil.e("ksad", "catch error ==== " + e.getMessage());
        }
    }

    public void showSplash(Context context, ViewGroup container, PnpListener pnpListener) {
        pnpAdSdk.splashShow(context, mSplashOpt, container, pnpListener);
    }
}
