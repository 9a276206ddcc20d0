/*
 * A routed ad whose showAd places it into the caller's container.
 */
package com.xm.cmycontrol.adsource

import android.view.ViewGroup

interface INativeAd : IBaseAd {
    fun showAd(adContainer: ViewGroup)
}
