/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubVideoAd;

/**
 * Loads at once; a show of a ready ad posts the show, the video's start and completion, the
 * reward's verification and the close.
 */
public class UnifiedVivoRewardVideoAd extends StubVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        // Each show earns the reward; real ads need viewing.
        show(listener::onAdFailed, listener::onAdShow, listener::onRewardVerify, listener::onAdClose);
    }
}
