package com.xm.cmycontrol.adsource

/**
 * What an ad source reports back to its control.
 */
interface AdLifecycle {
    /**
     * The reporting ad is passed in, so one lifecycle can serve many sources.
     */
    fun onAdReady(adSource: IBaseAd, msg: String)

    fun onAdFailed(adSource: IBaseAd, errCode: String, errMsg: String)

    fun onAdShow(adSource: IBaseAd, msg: String)

    fun onAdClose(adSource: IBaseAd)

    fun onAdClick(adSource: IBaseAd)

    fun getReward(adSource: IBaseAd)

    fun rewardFailed(adSource: IBaseAd)
}
