/*
 * Covers the KS adapters: a native feed that holds a placeholder view in the container until its
 * ad is shown, plus reward and full-screen videos. It checks failure reports that carry the
 * numeric code and the driver's message. It also checks that parameter keys still reach the driver
 * when the default locale is Turkish.
 */
package com.xm.newcmysdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.xm.cmycontrol.adsource.IFullScreenVideoAd;
import com.xm.cmycontrol.adsource.INativeAd;
import com.xm.newcmysdk.AdTestCase;
import com.xm.newcmysdk.ad.ks.DriverHandler;
import com.xm.newcmysdk.ad.ks.KSNative;
import com.xm.newcmysdk.ad.ks.KSRewardVideo;
import com.xs.vmpnp.sdk.PnpAdSdk;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.Locale;

public class KsAdsTest extends AdTestCase {
    @Test
    public void nativeTakesItsShadowAwayOnShowAndReportsClicks() {
        INativeAd feed = ad("/ks/native", "ks-native");
        feed.loadAd();
        feed.showAd(container);
        // Right after showAd the container holds one view, the placeholder; the driver only adds
        // its ad view when the posted show event runs.
        assertEquals(1, container.getChildCount());
        View shadow = container.getChildAt(0);
        idle();
        assertEquals(1, container.getChildCount());
        View adView = container.getChildAt(0);
        // Still one child after idle, but a different one: the placeholder was removed as the ad
        // view went in.
        assertNotSame(shadow, adView);
        assertEquals(Color.WHITE, ((ColorDrawable) container.getBackground()).getColor());
        adView.performClick();
        assertEquals(Arrays.asList("ready", "show", "click"), events);
    }

    @Test
    public void nativeLoadFailingBeforeAnyShowIsReported() {
        KSNative feed = ad("/ks/native", "ks-native");
        feed.onNotify(PnpAdSdk.COMMAND_FEED_LOAD, PnpAdSdk.CODE_NOT_READY, "not ready", null);
        // The load failure is delivered before any showAd and must still reach events, as code
        // 4003 followed by the message.
        assertEquals(Arrays.asList("failed 4003 not ready"), events);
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
        // A close with no complete before it fails the reward first and then reports the close.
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
        // The empty id reaches the driver's ad-unit check, which fails the load with 4012 and the
        // text "no ad unit id".
        assertEquals(Arrays.asList("failed 4012 no ad unit id"), events);
    }

    @Test
    public void idKeysReachTheDriverUnderATurkishLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // Under tr-TR, String.toLowerCase without an explicit locale maps "I" to a dotless i. A
        // key such as "appId" or "CodeId" lowered that way would no longer match the "appid" or
        // "codeid" the driver looks up.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            // Initializes the driver first with an appId so the loads below do not fail as not
            // initialized; "init 0" is the success code.
            DriverHandler.getInstance().getPnpAdSdk().initialize(app, new JSONObject().put("appId", "ks-app"),
                    (command, code, message, extra) -> events.add("init " + code));
            ad("/ks/fullScreenVideo", "ks-full").loadAd();
            ad("/c/fullScreenVideo", "c-full").loadAd();
        } finally {
            // Restored in finally so a failing load cannot leave the Turkish locale in place for
            // later tests.
            Locale.setDefault(locale);
        }
        // Both loads must report ready; a lost key would show up here as a load error instead.
        assertEquals(Arrays.asList("init 0", "ready", "ready"), events);
    }
}
