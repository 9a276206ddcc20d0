/*
 * A routed ad whose showAd takes no container or activity.
 */
package com.xm.cmycontrol.adsource

interface IFullScreenVideoAd : IBaseAd {
    fun showAd()
}
