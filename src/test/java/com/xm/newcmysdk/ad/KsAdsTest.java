package com.xm.newcmysdk.ad;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.xm.cmycontrol.adsource.IFullScreenVideoAd;
import com.xm.cmycontrol.adsource.INativeAd;
import com.xm.newcmysdk.AdTestCase;
import com.xm.newcmysdk.ad.ks.KSRewardVideo;
import com.xs.vmpnp.sdk.PnpAdSdk;

import org.junit.Test;

import java.util.Arrays;

public class KsAdsTest extends AdTestCase {
    @Test
    public void nativePaintsTheContainerAndTakesItsShadowAwayOnShow() {
        INativeAd feed = ad("/ks/native", "ks-native");
        feed.loadAd();
        feed.showAd(container);
        assertEquals(1, container.getChildCount());
        idle();
        assertEquals(0, container.getChildCount());
        assertEquals(Color.WHITE, ((ColorDrawable) container.getBackground()).getColor());
        assertEquals(Arrays.asList("ready", "show"), events);
    }

    @Test
    public void rewardPaysWhenCompletedBeforeClose() {
        KSRewardVideo reward = ad("/ks/rewardVideo", "ks-reward");
        reward.loadAd();
        reward.showAd();
        idle();
        assertEquals(Arrays.asList("ready", "show", "reward", "close"), events);
    }

    @Test
    public void rewardClosedWithoutCompleteFails() {
        KSRewardVideo reward = ad("/ks/rewardVideo", "ks-reward");
        reward.onNotify(PnpAdSdk.COMMAND_REWARD_SHOW, PnpAdSdk.CODE_AD_CLOSE, "closed", null);
        assertEquals(Arrays.asList("rewardFailed", "close"), events);
    }

    @Test
    public void fullScreenVideoShowsAndCloses() {
        IFullScreenVideoAd video = ad("/ks/fullScreenVideo", "ks-full");
        video.loadAd();
        video.showAd();
        idle();
        assertEquals(Arrays.asList("ready", "show", "close"), events);
    }

    @Test
    public void anEmptyPosIdFailsTheLoad() {
        IFullScreenVideoAd video = ad("/ks/fullScreenVideo", "");
        video.loadAd();
        assertEquals(Arrays.asList("failed 4012 no ad unit id"), events);
    }
}
