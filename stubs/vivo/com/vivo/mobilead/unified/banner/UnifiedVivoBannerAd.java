/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAds;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Loads at once: ready with its view, then shown on the main looper; the banner stays shown
 * until destroyed, after which it reports nothing more.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = StubAds.loadError(params.getPositionId());
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        listener.onAdReady(StubAds.adView(activity, () -> {
            if (!destroyed) {
                listener.onAdClick();
            }
        }));
        StubAds.post(() -> {
            if (!destroyed) {
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
