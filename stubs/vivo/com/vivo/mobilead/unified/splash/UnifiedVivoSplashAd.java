/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAds;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Loads at once: ready with its view, then shown and timed over on the main looper.
 */
public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private boolean destroyed;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        VivoAdError error = StubAds.loadError(params.getPositionId());
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        listener.onAdReady(StubAds.adView(activity, listener::onAdClick));
        // Time-over follows show at once, unlike the real splash, which counts down first.
        StubAds.post(() -> {
            if (!destroyed) {
                listener.onAdShow();
            }
        }, () -> {
            if (!destroyed) {
                listener.onAdTimeOver();
            }
        });
    }

    /** No event reaches the listener after this. */
    public void destroy() {
        destroyed = true;
    }
}
