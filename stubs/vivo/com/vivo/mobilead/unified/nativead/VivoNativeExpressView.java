/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StubAds;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * The express ad's view: once attached to a window it posts the show, once; a click reports a
 * click.
 */
public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAdListener listener;
    private boolean shown;

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        addView(StubAds.adView(context, () -> listener.onAdClick(this)));
    }

    /** The stand-in plays no video, so the media listener hears nothing. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            StubAds.post(() -> listener.onAdShow(this));
        }
    }

    /** Takes the view out of its container. */
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
