/*
 * Exercises the vivo adapters: splash, banner, native express, a native interstitial drawn over
 * the activity, and full-screen and reward videos. Each test steps the main looper with idle,
 * runOneTask or idleFor to release posted callbacks at a chosen point. It then checks the event
 * order and the views left in the container or in the activity's content view.
 */
package com.xm.newcmysdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.xm.cmycontrol.adsource.IBannerAd;
import com.xm.cmycontrol.adsource.IFullScreenVideoAd;
import com.xm.cmycontrol.adsource.INativeAd;
import com.xm.cmycontrol.adsource.ISplashAd;
import com.xm.newcmysdk.AdTestCase;
import com.xm.newcmysdk.ad.vivo.VIVONativeExpressAd;
import com.xm.newcmysdk.ad.vivo.VIVORewardAd;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

public class VivoAdsTest extends AdTestCase {
    @Test
    public void splashFillsTheContainerAndEmptiesItWhenTimeIsOver() {
        ISplashAd splash = ad("/v/splash", "v-splash");
        splash.showAd(activity, container);
        assertEquals(1, container.getChildCount());
        // The click is made before the looper runs, yet it is expected last, after show and close,
        // so it is not delivered synchronously.
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("ready"), events);
        // 200 ms of looper time is enough here for the splash to show and end; afterwards the
        // container must be empty and set to GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList("ready", "show", "close", "click"), events);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void bannerAddsItsViewAndReportsClicks() {
        IBannerAd banner = ad("/v/banner", "v-banner");
        banner.showAd(container);
        idle();
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("ready", "show", "click"), events);
        // A second showAd on the same banner must leave a single view in the container, not stack
        // another one.
        banner.showAd(container);
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeExpressShowsUnderAShadowUntilShownAndIsGoneAfterClose() {
        VIVONativeExpressAd nativeAd = ad("/v/nativeS", "v-native-s");
        nativeAd.loadAd();
        nativeAd.showAd(container);
        View adView = container.getChildAt(0);
        assertTrue(adView instanceof VivoNativeExpressView);
        // Two children: the express view at index 0 plus a shadow view, and one of them is taken
        // out once the show event runs.
        assertEquals(2, container.getChildCount());
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("ready", "show"), events);

        // onAdClose is called directly; it must detach the view and report close, after which a
        // second showAd fails with a null code and "ad is null".
        nativeAd.onAdClose((VivoNativeExpressView) adView);
        assertNull(adView.getParent());
        nativeAd.showAd(container);
        assertEquals(Arrays.asList("ready", "show", "close", "failed null ad is null"), events);
    }

    @Test
    public void interstitialShadowsTheActivityWhileShown() {
        INativeAd interstitial = ad("/v/nativeX", "v-native-x");
        ViewGroup content = activity.findViewById(android.R.id.content);
        interstitial.loadAd();
        interstitial.showAd(container);
        // After one task the interstitial's shadow sits in the activity's content view beside the
        // container; after idle only the container remains there.
        runOneTask();
        assertEquals(2, content.getChildCount());
        idle();
        assertEquals(1, content.getChildCount());
        assertSame(container, content.getChildAt(0));
        assertEquals(Arrays.asList("ready", "show", "close"), events);
    }

    @Test
    public void interstitialShownBeforeLoadFails() {
        INativeAd interstitial = ad("/v/nativeX", "v-native-x");
        interstitial.showAd(container);
        // Showing before any load fails synchronously with a null code and the adapter's own
        // message.
        assertEquals(Arrays.asList("failed null v native 广告为空"), events);
    }

    @Test
    public void fullScreenVideoReportsItsShowAtVideoStart() {
        IFullScreenVideoAd video = ad("/v/fullScreenVideo", "v-full");
        video.loadAd();
        video.showAd();
        // After the first task there is still no show; show arrives with the second task, when the
        // video starts, and close comes after the rest.
        runOneTask();
        assertEquals(Arrays.asList("ready"), events);
        runOneTask();
        assertEquals(Arrays.asList("ready", "show"), events);
        idle();
        assertEquals(Arrays.asList("ready", "show", "close"), events);
    }

    @Test
    public void rewardPaysOnceBeforeClose() {
        VIVORewardAd reward = ad("/v/rewardVideo", "v-reward");
        reward.loadAd();
        reward.showAd();
        idle();
        // onAdClose is called by hand after idle; whatever closed before, the list must hold
        // exactly one reward ahead of one close.
        reward.onAdClose();
        assertEquals(Arrays.asList("ready", "show", "reward", "close"), events);
    }

    @Test
    public void rewardShownBeforeLoadOrAfterAPlayErrorFails() {
        VIVORewardAd reward = ad("/v/rewardVideo", "v-reward");
        reward.showAd();
        assertEquals(Arrays.asList("rewardFailed"), events);
        reward.loadAd();
        // The error carries code 1 and a null message, which comes out as "failed 1 " with an
        // empty message, followed by a second rewardFailed.
        reward.onVideoError(new VivoAdError(1, null));
        assertEquals(Arrays.asList("rewardFailed", "ready", "failed 1 ", "rewardFailed"), events);
    }

    @Test
    public void anEmptyPosIdFailsTheLoad() {
        VIVORewardAd reward = ad("/v/rewardVideo", "");
        reward.loadAd();
        // An empty position id fails the load synchronously with code 40003.
        assertEquals(Arrays.asList("failed 40003 pos id is empty"), events);
    }
}
