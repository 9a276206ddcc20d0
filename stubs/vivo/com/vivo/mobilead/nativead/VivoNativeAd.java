/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.StubAds;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Collections;

/**
 * Loads at once: one self-render response, or no ad with the reason.
 */
public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = StubAds.loadError(params.getPositionId());
        if (error != null) {
            listener.onNoAD(new AdError(error.getCode(), error.getMsg()));
        } else {
            listener.onADLoaded(Collections.singletonList(new NativeResponse()));
        }
    }
}
