/*
 * The base of every routed ad: init with a lifecycle and pos id, then load.
 */
package com.xm.cmycontrol.adsource

import android.app.Activity

interface IBaseAd {
    fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String)

    fun loadAd()

    fun getADSourceName(): String

    fun getPosId(): String
}
