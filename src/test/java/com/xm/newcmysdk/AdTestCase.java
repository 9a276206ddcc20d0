/*
 * A base for ad tests under Robolectric. Before each test it starts the SDK through CMYSDK.init,
 * builds a resumed activity whose content is one FrameLayout, and drains the main looper. The
 * class is itself the AdLifecycle that ad() passes to each ad. Every callback therefore becomes a
 * string in events, and a test can assert the exact order, such as ["ready", "show", "close"].
 */
package com.xm.newcmysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.Routers;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IBaseAd;
import com.ym.sdk.utils.LogUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the SDK as the app does and gives each test an activity with an ad container, and a
 * lifecycle that records what the ads report.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestCase implements AdLifecycle {
    /**
     * JUnit makes a new test object for each test method, so events never carry over from one test
     * to the next.
     */
    protected final List<String> events = new ArrayList<>();
    protected Application app;
    protected Activity activity;
    protected FrameLayout container;

    @Before
    public void startSdk() {
        LogUtil.isDebug = true;
        app = RuntimeEnvironment.getApplication();
        CMYSDK.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Lets work queued during SDK start and activity setup finish before the test body runs.
        idle();
    }

    /** The ad routed at path, inited with the activity, this lifecycle and posId. */
    @SuppressWarnings("unchecked")
    protected <T extends IBaseAd> T ad(String path, String posId) {
        // The cast is unchecked, so a wrong T only fails where the caller uses the result. When
        // nothing is routed at path, create returns null and the next line throws
        // NullPointerException.
        T ad = (T) Routers.getInstance().create(path);
        ad.init(activity, this, posId);
        return ad;
    }

    protected static void idle() {
        // Runs every task that is due now; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void runOneTask() {
        // Runs only the next queued task, for tests that check state between steps.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Override
    public void onAdReady(IBaseAd adSource, String msg) {
        events.add("ready");
    }

    @Override
    public void onAdFailed(IBaseAd adSource, String errCode, String errMsg) {
        events.add("failed " + errCode + " " + errMsg);
    }

    @Override
    public void onAdShow(IBaseAd adSource, String msg) {
        events.add("show");
    }

    @Override
    public void onAdClose(IBaseAd adSource) {
        events.add("close");
    }

    @Override
    public void onAdClick(IBaseAd adSource) {
        events.add("click");
    }

    @Override
    public void getReward(IBaseAd adSource) {
        events.add("reward");
    }

    @Override
    public void rewardFailed(IBaseAd adSource) {
        events.add("rewardFailed");
    }
}
