/*
 * A routed ad whose show places it into a given container.
 */
package com.xm.cmycontrol.adsource

import android.view.ViewGroup

interface IBannerAd : IBaseAd {
    fun showAd(adContainer: ViewGroup)
}
