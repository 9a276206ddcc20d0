/*
 * Starts every routed network through CMYSDK.init, then echoes the start reports already logged by
 * then. It runs the splash control twice, first in rotation and then with the "ks" source named.
 * For each ad type it reads the source:posId pairs from the ym params, creates the ad routed for
 * that pair, inits it with a PrintingLifecycle and gives it its own slot. Banners are shown at
 * once; every other ad is loaded, and its lifecycle shows it from onAdReady. After each step
 * idle() drains the main looper, so work that one ad queues runs before the next ad starts.
 */
package com.xm.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.Routers;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IBannerAd;
import com.xm.cmycontrol.adsource.IBaseAd;
import com.xm.cmycontrol.adsource.IFullScreenVideoAd;
import com.xm.cmycontrol.adsource.INativeAd;
import com.xm.cmycontrol.adsource.IRewardVideoAd;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.control.SplashAdControl;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The example host: an app's part, with Robolectric standing in for the device. It starts the SDK,
 * shows the splash, then builds every routed ad of the other types, loads it, shows it when it is
 * ready and prints each callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * These are the ym param keys read in turn; each key is also the last segment of the route
     * path that is built below.
     */
    private static final String[] AD_TYPES = {"banner", "native", "nativeS", "nativeM", "nativeL", "nativeX",
            "rewardVideo", "fullScreenVideo"};

    @Test
    public void run() {
        // Set before init, because LogUtil.d drops debug lines while this is false, and the start
        // reports read below are debug lines.
        LogUtil.isDebug = true;
        CMYSDK.init(RuntimeEnvironment.getApplication());
        // YMSdkModelUtils.addSdkModel logs under the "ymsdk" tag, so this prints only the reports
        // already logged when init returns.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ymsdk")) {
            System.out.println("started: " + item.msg);
        }

        // setup() takes the activity through create, start and resume, so each ad gets a live
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        // The one-element array lets the anonymous callback read a control that is still under
        // construction; splash[0] is null until the constructor returns.
        SplashAdControl[] splash = new SplashAdControl[1];
        splash[0] = new SplashAdControl(container, new SplashCallBack() {
            @Override
            public void onAdShow() {
                System.out.println("[splash] shown by " + splash[0].getCurrAdSourceName());
            }

            @Override
            public void onAdFailed() {
                System.out.println("[splash] failed");
            }

            @Override
            public void onAdClose() {
                System.out.println("[splash] closed");
            }
        });
        // idle() follows each show so that work queued on the main looper runs before the next
        // show.
        splash[0].showAd(activity, "launch");
        idle();
        splash[0].showAd(activity, "launch", "ks");
        idle();

        for (String adType : AD_TYPES) {
            for (String item : YMSDK.getParams(adType).split(",")) {
                // Limit 2 keeps any later colons inside the pos id: "ks:20:01" gives ["ks",
                // "20:01"].
                String[] sourceAndPosId = item.split(":", 2);
                // For example "/ks/rewardVideo". Null means no class is routed there or it failed
                // to construct, and that pair is skipped.
                IBaseAd ad = Routers.getInstance().create("/" + sourceAndPosId[0] + "/" + adType);
                if (ad == null) {
                    continue;
                }
                // Each ad gets its own slot, so the views of different ads never share a parent.
                FrameLayout slot = new FrameLayout(activity);
                container.addView(slot);
                // init comes before load or show, and the lifecycle keeps the slot into which a
                // native ad is shown once it is ready.
                ad.init(activity, new PrintingLifecycle(adType, slot), sourceAndPosId[1]);
                if (ad instanceof IBannerAd) {
                    // A banner loads inside its own show.
                    ((IBannerAd) ad).showAd(slot);
                } else {
                    ad.loadAd();
                }
                idle();
            }
        }
    }

    /**
     * Runs every main-looper task that is due now, under Robolectric's paused looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints every callback, and shows the ad once it is ready. */
    private static class PrintingLifecycle implements AdLifecycle {
        private final String adType;
        private final FrameLayout slot;

        PrintingLifecycle(String adType, FrameLayout slot) {
            this.adType = adType;
            this.slot = slot;
        }

        /**
         * Output looks like "[<source name> rewardVideo] ready".
         */
        private void print(IBaseAd ad, String event) {
            System.out.println("[" + ad.getADSourceName() + " " + adType + "] " + event);
        }

        @Override
        public void onAdReady(IBaseAd ad, String msg) {
            print(ad, "ready");
            // Banners are left out here because they were shown before loading; native ads go into
            // their slot, and reward and full-screen videos show without a container.
            if (ad instanceof INativeAd) {
                ((INativeAd) ad).showAd(slot);
            } else if (ad instanceof IRewardVideoAd) {
                ((IRewardVideoAd) ad).showAd();
            } else if (ad instanceof IFullScreenVideoAd) {
                ((IFullScreenVideoAd) ad).showAd();
            }
        }

        @Override
        public void onAdFailed(IBaseAd ad, String errCode, String errMsg) {
            print(ad, "failed: " + errCode + " " + errMsg);
        }

        @Override
        public void onAdShow(IBaseAd ad, String msg) {
            print(ad, "shown");
        }

        @Override
        public void onAdClose(IBaseAd ad) {
            print(ad, "closed");
        }

        @Override
        public void onAdClick(IBaseAd ad) {
            print(ad, "clicked");
        }

        @Override
        public void getReward(IBaseAd ad) {
            print(ad, "reward paid");
        }

        @Override
        public void rewardFailed(IBaseAd ad) {
            print(ad, "reward failed");
        }
    }
}
