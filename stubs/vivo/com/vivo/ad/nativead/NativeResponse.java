/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;

/**
 * One self-render ad: an image ad (material mode 2) of an app not yet installed (status 0),
 * marked by text alone.
 */
public class NativeResponse {
    public int getMaterialMode() {
        return 2;
    }

    public int getAPPStatus() {
        return 0;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdMarkUrl() {
        return "";
    }

    public String getAdMarkText() {
        return "AD";
    }

    public String getAdTag() {
        return "";
    }
}
