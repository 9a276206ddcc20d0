/*
 * Adds one tagged, full-size, translucent black view over a container and takes it away again. The
 * native, banner and whole-content entry points all go through the same show and remove, so they
 * share one tag. A container therefore holds at most one overlay, whichever entry point added it,
 * and any remove call takes it off.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays one plain translucent overlay over a container while its ad comes, and takes it away.
 */
public class ShadowManager {
    private static final ShadowManager INSTANCE = new ShadowManager();
    private static final String SHADOW_TAG = "vivo_ad_shadow";

    public static ShadowManager getInstance() {
        return INSTANCE;
    }

    public void showNativeShadow(Activity activity, ViewGroup container) {
        show(activity, container);
    }

    public void removeNativeShadow(ViewGroup container) {
        remove(container);
    }

    public void showBannerShadow(Activity activity, ViewGroup container) {
        show(activity, container);
    }

    public void removeBannerShadow(ViewGroup container) {
        remove(container);
    }

    /** Over the activity's whole content. */
    public void showShadow(Activity activity) {
        // android.R.id.content is the activity's content root, so the overlay covers everything
        // set with setContentView.
        show(activity, activity.findViewById(android.R.id.content));
    }

    public void removeShadow(Activity activity) {
        remove(activity.findViewById(android.R.id.content));
    }

    private void show(Activity activity, ViewGroup container) {
        // Checking for the tag first makes a repeat call do nothing, so overlays never stack.
        if (findShadow(container) != null) {
            return;
        }
        View shadow = new View(activity);
        shadow.setTag(SHADOW_TAG);
        // Alpha 0x66 out of 0xFF is 102/255, which is 40% opaque black.
        shadow.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        container.addView(shadow, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void remove(ViewGroup container) {
        View shadow = findShadow(container);
        if (shadow != null) {
            container.removeView(shadow);
        }
    }

    /**
     * Only direct children are searched, so an overlay nested deeper is not found.
     */
    private View findShadow(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (SHADOW_TAG.equals(container.getChildAt(i).getTag())) {
                return container.getChildAt(i);
            }
        }
        return null;
    }
}
