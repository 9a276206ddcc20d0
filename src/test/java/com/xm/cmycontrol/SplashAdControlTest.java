/*
 * Exercises SplashAdControl with the sources the test settings give it, inside the activity and
 * container that AdTestCase builds. The splash callback writes "show", "failed" and "close" into
 * the inherited events list. At each show it also appends the current source name to shown, so a
 * test can assert both the order of events and which sources showed.
 */
package com.xm.cmycontrol;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.ISplashAd;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.control.SplashAdControl;
import com.xm.newcmysdk.AdTestCase;
import com.xm.newcmysdk.ad.ks.DriverHandler;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class SplashAdControlTest extends AdTestCase {
    private SplashAdControl control;
    /**
     * Collects one source name per show: "vksc" means v, then ks, then c.
     */
    private final StringBuilder shown = new StringBuilder();

    @Before
    public void makeControl() {
        // Built fresh before each test, after AdTestCase's @Before has started the SDK, so the
        // rotation begins at the first configured source.
        control = new SplashAdControl(container, new SplashCallBack() {
            @Override
            public void onAdShow() {
                events.add("show");
                // Read at show time, so it is the source that showed, not the one the rotation
                // moves to after the close.
                shown.append(control.getCurrAdSourceName());
            }

            @Override
            public void onAdFailed() {
                events.add("failed");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }
        });
    }

    @Test
    public void showsEachSourceInRotationAndMovesOnAfterClose() {
        // The order follows the settings' source:posId list, leaving out any source that has no
        // route.
        assertEquals(Arrays.asList("v", "ks", "c"), control.getAdSourceNames());
        for (int i = 0; i < 3; i++) {
            control.showAd(activity, "start");
            idle();
        }
        assertEquals("vksc", shown.toString());
        assertEquals(Arrays.asList("show", "close", "show", "close", "show", "close"), events);
        // After three closes the cursor has wrapped from c back to v.
        assertEquals("v", control.getCurrAdSourceName());
        assertEquals("start", control.getAdPoint());
    }

    @Test
    public void showsTheNamedSource() {
        control.showAd(activity, "start", "ks");
        idle();
        control.showAd(activity, "end", "c");
        idle();
        assertEquals("ksc", shown.toString());
        assertEquals("end", control.getAdPoint());
        assertEquals(Arrays.asList("show", "close", "show", "close"), events);
    }

    @Test
    public void aSourceThatIsNotConfiguredFailsAtOnce() {
        // No idle() is needed here, because an unconfigured name is reported as failed straight
        // from showAd.
        control.showAd(activity, "start", "o");
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void aFailingSourceHandsOnToTheNext() {
        // The KS driver back in its start state: its loads fail as not ready.
        DriverHandler.getInstance().getPnpAdSdk().getDriver().reload(null);
        // Moves the cursor onto "ks", whose driver was just reset, so the show starts at a failing
        // source and ends at c.
        control.chooseAdSource(true);
        control.showAd(activity, "start");
        idle();
        assertEquals("c", shown.toString());
        assertEquals(Arrays.asList("show", "close"), events);
    }

    @Test
    public void aNamedSourceThatFailsFailsAfterOneRound() {
        DriverHandler.getInstance().getPnpAdSdk().getDriver().reload(null);
        control.showAd(activity, "start", "ks");
        idle();
        // A named source gets no fallback to the others: there is one "failed" and no show.
        assertEquals(Arrays.asList("failed"), events);
        assertEquals("", shown.toString());
    }

    @Test
    public void aClickClosesButForOppoAndBeizi() {
        // Of the three clicks, only the current source's produces a close; the clicks from "o" and
        // "bz" do not.
        control.onAdClick(control.getCurrAdSource());
        control.onAdClick(named("o"));
        control.onAdClick(named("bz"));
        assertEquals(Arrays.asList("close"), events);
    }

    /**
     * A stub splash ad whose only behavior is the name it reports, which is what onAdClick's
     * outcome depends on here.
     */
    private static ISplashAd named(String sourceName) {
        return new ISplashAd() {
            @Override
            public void showAd(Activity activity, ViewGroup adContainer) {
            }

            @Override
            public void init(Activity activity, AdLifecycle adLifecycle, String posId) {
            }

            @Override
            public void loadAd() {
            }

            @Override
            public String getADSourceName() {
                return sourceName;
            }

            @Override
            public String getPosId() {
                return "";
            }
        };
    }
}
