/*
 * Drives the GroMore plugin adapters (native feed, reward video and full-screen video) through
 * load, show and failure paths, checking the exact order of events each one reports. For a native
 * feed it also checks the container background while the feed is shown and after it closes. The
 * driver posts the events that follow a show to the main looper, so each test calls idle() before
 * asserting on them.
 */
package com.xm.newcmysdk.ad;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.xm.cmycontrol.adsource.IFullScreenVideoAd;
import com.xm.cmycontrol.adsource.INativeAd;
import com.xm.cmycontrol.adsource.IRewardVideoAd;
import com.xm.newcmysdk.AdTestCase;
import com.xm.newcmysdk.ad.gromoreplugin.GroMoreNative;
import com.xs.vmpnp.sdk.PnpAdSdk;

import org.junit.Test;

import java.util.Arrays;

public class GroMoreAdsTest extends AdTestCase {
    @Test
    public void nativePaintsTheContainerWhileShownAndReportsClicks() {
        GroMoreNative feed = ad("/c/nativeM", "c-native-m");
        feed.loadAd();
        feed.showAd(container);
        idle();
        assertEquals(Color.WHITE, ((ColorDrawable) container.getBackground()).getColor());
        container.getChildAt(0).performClick();
        // The close is handed in directly through onNotify; after it the container background must
        // be back to transparent.
        feed.onNotify(PnpAdSdk.COMMAND_FEED_SHOW, PnpAdSdk.CODE_AD_CLOSE, "closed", null);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) container.getBackground()).getColor());
        assertEquals(Arrays.asList("ready", "show", "click", "close"), events);
    }

    @Test
    public void nativeLoadWithoutAdUnitFails() {
        INativeAd feed = ad("/c/native", "");
        feed.loadAd();
        // With an empty ad unit the load fails inside loadAd itself, so no idle() is needed. Here
        // the event names the command and code symbolically rather than by number.
        assertEquals(Arrays.asList("failed COMMAND_FEED_LOAD CODE_LOAD_ERROR"), events);
    }

    @Test
    public void rewardPaysWhenCompletedBeforeClose() {
        IRewardVideoAd reward = ad("/c/rewardVideo", "c-reward");
        reward.loadAd();
        reward.showAd();
        idle();
        // Reward precedes close because the driver posts the complete event ahead of the close
        // event.
        assertEquals(Arrays.asList("ready", "show", "reward", "close"), events);
    }

    @Test
    public void rewardShowErrorAlsoFailsTheReward() {
        IRewardVideoAd reward = ad("/c/rewardVideo", "c-reward");
        reward.showAd();
        // Showing without a load gives the not-ready failure synchronously, followed by a separate
        // rewardFailed.
        assertEquals(Arrays.asList("failed COMMAND_REWARD_SHOW CODE_NOT_READY", "rewardFailed"), events);
    }

    @Test
    public void fullVideoShowsAndCloses() {
        IFullScreenVideoAd video = ad("/c/fullScreenVideo", "c-full");
        video.loadAd();
        video.showAd();
        idle();
        assertEquals(Arrays.asList("ready", "show", "close"), events);
    }
}
