/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAds;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Loads at once; a show of a ready ad posts the show, the video's start and completion (to the
 * media listener, where one is set) and the close, and uses the load up.
 */
public class UnifiedVivoInterstitialAd {
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdError error = StubAds.loadError(params.getPositionId());
        ready = error == null;
        if (ready) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(error);
        }
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        if (!ready) {
            listener.onAdFailed(new VivoAdError(StubAds.ERROR_NOT_READY, "ad is not ready"));
            return;
        }
        ready = false;
        StubAds.post(listener::onAdShow, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
        }, listener::onAdClose);
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
