/*
 * A routed video ad whose showAd takes no container or activity.
 */
package com.xm.cmycontrol.adsource

interface IRewardVideoAd : IBaseAd {
    fun showAd()
}
