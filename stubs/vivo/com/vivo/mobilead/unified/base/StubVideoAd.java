/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

/**
 * The stand-in's full-screen ads (interstitial, video, reward): they load at once; a show of a
 * ready ad uses the load up and posts its show, the video's start and completion (to the media
 * listener, where one is set) and the events that end it.
 */
public abstract class StubVideoAd {
    private final AdParams params;
    private MediaListener mediaListener;
    private boolean ready;

    protected StubVideoAd(AdParams params) {
        this.params = params;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    protected void load(Runnable onReady, Consumer<VivoAdError> onFailed) {
        VivoAdError error = StubAds.loadError(params.getPositionId());
        ready = error == null;
        if (ready) {
            onReady.run();
        } else {
            onFailed.accept(error);
        }
    }

    protected void show(Consumer<VivoAdError> onFailed, Runnable onShow, Runnable... end) {
        if (!ready) {
            onFailed.accept(new VivoAdError(StubAds.ERROR_NOT_READY, "ad is not ready"));
            return;
        }
        ready = false;
        StubAds.post(onShow, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
        });
        StubAds.post(end);
    }
}
