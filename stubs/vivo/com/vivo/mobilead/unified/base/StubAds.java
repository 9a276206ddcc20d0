/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The stand-in's own shared parts: whether the SDK was started, what a load may fail with, the
 * ad views it makes and the posting of show events to the main looper.
 */
public final class StubAds {
    public static final int ERROR_MEDIA_ID = 40001;
    public static final int ERROR_NOT_INIT = 40002;
    public static final int ERROR_POS_ID = 40003;
    public static final int ERROR_NOT_READY = 40004;

    /** Set by VivoAdManager.init: true once started with a media id. */
    public static volatile boolean initialized;

    private StubAds() {
    }

    /** What a load with this pos id fails with, or null when it may load. */
    public static VivoAdError loadError(String posId) {
        if (!initialized) {
            return new VivoAdError(ERROR_NOT_INIT, "sdk is not initialized");
        }
        if (posId == null || posId.isEmpty()) {
            return new VivoAdError(ERROR_POS_ID, "pos id is empty");
        }
        return null;
    }

    /** A plain ad view that reports a click through onClick. */
    public static View adView(Context context, Runnable onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setMinimumHeight(120);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** Posts each event to the main looper, in order, after the current call returns. */
    public static void post(Runnable... events) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable event : events) {
            handler.post(event);
        }
    }
}
