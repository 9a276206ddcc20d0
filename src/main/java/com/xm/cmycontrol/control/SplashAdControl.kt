/*
 * Drives splash ads across the ad sources held by BaseAdControl. A show request resets the retry
 * count, records the ad point and activity, and reports a call event. It then shows the current
 * source into adContainer, and the three-argument form can pin one source by name in
 * specifyAdSource. Source callbacks arrive through onAdShow, onAdFailed, onAdClose and onAdClick,
 * which forward to the SplashCallBack. Each failure advances to the next source until the failure
 * count reaches the number of sources.
 */
package com.xm.cmycontrol.control

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup

import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.cmycontrol.adsource.ISplashAd
import com.xm.cmycontrol.callback.RewardCallBack
import com.xm.cmycontrol.callback.SplashCallBack
import com.xm.cmycontrol.utils.AD_SOURCE_BEIZI
import com.xm.cmycontrol.utils.AD_SOURCE_OPPO
import com.xm.cmycontrol.utils.AD_TYPE_SPLASH
import com.xm.cmycontrol.utils.KEY_NAME_CALL

/**
 * 开屏广告控制层
 *
 * @param adContainer 广告容器
 * @param callBack 广告结果回调
 */
class SplashAdControl(private var adContainer: ViewGroup, private val callBack: SplashCallBack): BaseAdControl<ISplashAd>() {
    /**
     * Failures since the last show request or successful show, compared against the source count
     * to stop retrying.
     */
    var retryNum = 0
    /**
     * Source name pinned by the three-argument showAd; empty means retries may use any source.
     */
    var specifyAdSource = ""

    override fun myAdType(): String = AD_TYPE_SPLASH

    override fun startSchedule(time: Int, isStart: Boolean) {}

    override fun loadAd() {}

    override fun hideAd() {}

    override fun showAd(activity: Activity?, adPoint: String) {
        // Clears a pin left by an earlier pinned request.
        specifyAdSource = ""
        prepareShowAd(activity, adPoint)
        if (activity != null) {
            showCurrAd(activity)
        }
    }

    override fun showAd(activity: Activity?, adPoint: String, adSource: String) {
        specifyAdSource = adSource
        val result = chooseAdSourceByName(adSource)
        if (!result) {
            callBack.onAdFailed()
            return
        }
        prepareShowAd(activity, adPoint)
        if (activity != null) {
            // Rechecks the pinned name after prepareShowAd and fails rather than showing a
            // different source.
            if (getCurrAdSource()?.getADSourceName() != adSource) {
                callBack.onAdFailed()
                return
            }
            showCurrAd(activity)
        }
    }

    private fun prepareShowAd(activity: Activity?, adPoint: String) {
        retryNum = 0
        // With no configured sources there is nothing to show, so the caller is told of failure at
        // once.
        if (adSourceNames.size == 0) {
            callBack.onAdFailed()
            return
        }
        setAdPoint(adPoint)
        if (activity != null) {
            setMActivity(activity)
        }
        reportEvent(KEY_NAME_CALL, getCurrAdSource()?.getPosId()?:"")
    }

    private fun showCurrAd(activity: Activity) {
        getCurrAdSource()?.showAd(activity, adContainer)
    }

    override fun onAdShow(adSource: IBaseAd, msg: String) {
        super.onAdShow(adSource, msg)
        retryNum = 0
        callBack.onAdShow()
    }

    override fun onAdFailed(adSource: IBaseAd, errCode: String, errMsg: String) {
        super.onAdFailed(adSource, errCode, errMsg)
        // With 3 sources, the first and second failures move on; the third makes retryNum 3, equal
        // to the size, and the failure is reported.
        retryNum++
        if (retryNum >= getAdSourceNames().size) {
            callBack.onAdFailed()
        } else {
            chooseAdSource(true)
            if (TextUtils.isEmpty(specifyAdSource)) {
                showCurrAd(getMActivity()!!)
            }else {
                if (specifyAdSource == getCurrAdSource()?.getADSourceName()) {
                    showCurrAd(getMActivity()!!)
                } else {
                    // Recursing counts this as another failure, so sources keep advancing until
                    // the pin matches or the limit is hit.
                    onAdFailed(adSource, errCode, errMsg)
                }
            }
        }
    }

    override fun onAdClose(adSource: IBaseAd) {
        super.onAdClose(adSource)
        // Advances the source so the next show starts from another one.
        chooseAdSource(true)
        callBack.onAdClose()
    }

    override fun onAdClick(adSource: IBaseAd) {
        super.onAdClick(adSource)
        //oppo和倍智点击后不直接关闭，等待onAdClose回调
        if (adSource.getADSourceName() != AD_SOURCE_OPPO
            && adSource.getADSourceName() != AD_SOURCE_BEIZI) {
            callBack.onAdClose()
        }
    }

    override fun createAdContainer(adContainer: ViewGroup?, position: Position?) {
        if (adContainer != null) {
            this.adContainer = adContainer
        }
    }

    override fun addRewardCallBack(callBack: RewardCallBack) {}

    /**
     * 根据名字选择广告源
     */
    private fun chooseAdSourceByName(adSource: String): Boolean {
        // Already current, so no rotation is needed.
        if (getCurrAdSourceName() == adSource) {
            return true
        }
        if (adSourceNames.contains(adSource)) {
            // 轮询取值
            for (i in 0..(adSourceNames.size-1)) {
                chooseAdSource(true)
                if (getCurrAdSourceName() == adSource) {
                    return true
                }
            }
        }
        return false
    }
}
