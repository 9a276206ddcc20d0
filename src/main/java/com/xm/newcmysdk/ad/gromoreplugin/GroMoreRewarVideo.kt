/*
 * Runs reward videos through DriverHandler for IRewardVideoAd and decides on close whether the
 * reward was earned. showAd clears isComplete, the completion notification sets it, and the close
 * notification then calls getReward or rewardFailed before onAdClose. For example, the sequence
 * show, complete, close gives getReward and then onAdClose. A close without completion gives
 * rewardFailed and then onAdClose.
 */
package com.xm.newcmysdk.ad.gromoreplugin

import android.app.Activity
import android.content.Context
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.xs.vmpnp.sdk.PnpAdSdk
import com.xs.vmpnp.sdk.PnpListener
import com.ym.sdk.utils.LogUtil

class GroMoreRewarVideo : IRewardVideoAd, PnpListener {

	private var mActivity: Context? = null
	private var adLifecycle: AdLifecycle? = null
	/**
	 * Reset by every showAd, so a completion from an earlier play cannot grant the reward for the
	 * current one.
	 */
	private var isComplete = false

	private var posId: String = ""

	override fun getADSourceName(): String {
		return "c"
	}

	override fun getPosId(): String {
		return posId
	}

	override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
		this.mActivity = activity
		this.adLifecycle = adLifecycle
		this.posId = posId
	}

	override fun loadAd() {
		DriverHandler.INSTANCE.loadReward(mActivity, posId, this)
	}

	override fun showAd() {
		isComplete = false
		DriverHandler.INSTANCE.showReward(mActivity, this)
	}

	override fun onNotify(command: Int, code: Int, message: String?, extra: Any?) {
		LogUtil.d("gm_plu", "command:${codeToMsg(command)}, pnp code:${codeToMsg(code)}, message:${message}, extra:${extra}")
		when (code) {
			PnpAdSdk.CODE_SUCCESS -> {
				adLifecycle?.onAdReady(this, "")
			}
			// Exception, not-ready and show errors also call rewardFailed, while a load error
			// calls only onAdFailed.
			PnpAdSdk.CODE_EXCEPTION,
			PnpAdSdk.CODE_NOT_READY -> {
				adLifecycle?.onAdFailed(this, codeToMsg(command), codeToMsg(code))
				adLifecycle?.rewardFailed(this)
			}
			PnpAdSdk.CODE_LOAD_ERROR -> {
				adLifecycle?.onAdFailed(this, codeToMsg(command), codeToMsg(code))
			}
			PnpAdSdk.CODE_AD_SHOW -> {
				adLifecycle?.onAdShow(this, "")
			}
			PnpAdSdk.CODE_AD_CLOSE -> {
				if (isComplete) {
					adLifecycle?.getReward(this)
				} else {
					adLifecycle?.rewardFailed(this)
				}
				adLifecycle?.onAdClose(this)
			}
			PnpAdSdk.CODE_AD_CLICK -> {
				adLifecycle?.onAdClick(this)
			}
			PnpAdSdk.CODE_SHOW_ERROR -> {
				adLifecycle?.onAdFailed(this, codeToMsg(command), codeToMsg(code))
				adLifecycle?.rewardFailed(this)
			}
			// the reward is granted on close once this arrives
			PnpAdSdk.CODE_AD_COMPLETE -> {
				isComplete = true
			}
		}
	}

}
