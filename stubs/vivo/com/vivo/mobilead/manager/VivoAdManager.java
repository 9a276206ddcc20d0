/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.StubAds;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK: it fails without a media id, and ads load only after a start that succeeded. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        StubAds.initialized = mediaId != null && !mediaId.isEmpty();
        if (StubAds.initialized) {
            callback.suceess();
        } else {
            callback.failed(new VivoAdError(StubAds.ERROR_MEDIA_ID, "media id is empty"));
        }
    }
}
