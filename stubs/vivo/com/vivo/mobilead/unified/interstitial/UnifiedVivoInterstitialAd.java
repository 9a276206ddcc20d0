/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubVideoAd;

/**
 * Loads at once; a show of a ready ad posts the show, the video's start and completion, and the
 * close.
 */
public class UnifiedVivoInterstitialAd extends StubVideoAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        show(listener::onAdFailed, listener::onAdShow, listener::onAdClose);
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
