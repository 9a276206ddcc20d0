/*
 * A routed ad shown into a container, with its activity passed along.
 */
package com.xm.cmycontrol.adsource

import android.app.Activity
import android.view.ViewGroup

interface ISplashAd : IBaseAd {
    fun showAd(activity: Activity, adContainer: ViewGroup)
}
