package com.xm.newcmysdk.ad.ks;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays one plain translucent overlay over a container while its ad comes, and takes it away.
 */
public class ShadowManager {
    /**
     * findShadow finds the overlay by this tag. It differs from vivo's tag, so neither manager
     * removes the other's overlay.
     */
    private static final String SHADOW_TAG = "ks_ad_shadow";
    private static final ShadowManager INSTANCE = new ShadowManager();

    /** One manager serves every activity: the overlay is made with the container's own context. */
    public static ShadowManager getInstance(Activity activity) {
        return INSTANCE;
    }

    public void showShadow(ViewGroup container) {
        // Keeps at most one overlay per container, so a second show does nothing.
        if (findShadow(container) != null) {
            return;
        }
        View shadow = new View(container.getContext());
        shadow.setTag(SHADOW_TAG);
        shadow.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        // Added as the last child, so it draws above the container's existing children.
        container.addView(shadow, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeShadow(ViewGroup container) {
        View shadow = findShadow(container);
        if (shadow != null) {
            // Removes only the first tagged child, which is the only overlay since show never adds
            // a second.
            container.removeView(shadow);
        }
    }

    private View findShadow(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (SHADOW_TAG.equals(container.getChildAt(i).getTag())) {
                return container.getChildAt(i);
            }
        }
        return null;
    }
}
