/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAds;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Loads at once and hands over its view; the view reports the show once it is in a window.
 */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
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
        listener.onAdReady(new VivoNativeExpressView(activity, listener));
    }
}
