/*
 * Adapts the shared DriverHandler video calls to IFullScreenVideoAd and turns SDK notifications
 * into AdLifecycle callbacks. init must run before loadAd or showAd, because both dereference the
 * stored activity with !!. loadAd makes the handler store the video options, and showAd reuses
 * those stored options.
 */
package com.xm.newcmysdk.ad.gromoreplugin

import android.app.Activity
import android.content.Context
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IFullScreenVideoAd
import com.xs.vmpnp.sdk.PnpAdSdk
import com.xs.vmpnp.sdk.PnpListener
import com.ym.sdk.utils.LogUtil

class GroMoreFullVideo : IFullScreenVideoAd, PnpListener {

	private var mActivity: Context? = null
	private var adLifecycle: AdLifecycle? = null

	private var posId: String = ""

	private var isComplete = false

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
		DriverHandler.INSTANCE.loadVideo(mActivity!!, posId, this)
	}

	override fun showAd() {
		isComplete = false
		DriverHandler.INSTANCE.showVideo(mActivity!!, this)
	}

	/**
	 * Receives every SDK notification for both loading and showing. The command and code are
	 * logged, and on a failure both are passed through codeToMsg to onAdFailed.
	 */
	override fun onNotify(command: Int, code: Int, message: String?, extra: Any?) {
		LogUtil.d("gm_plu", "command:${codeToMsg(command)}, pnp code:${codeToMsg(code)}, message:${message}, extra:${extra}")
		// Code 0 means loaded; 4002, 4003, 4012 and 4013 are failures; 5000, 5001 and 5003 are show,
		// close and click. Other codes are only logged.
		when (code) {
			PnpAdSdk.CODE_SUCCESS -> {
				adLifecycle?.onAdReady(this, "")
			}
			PnpAdSdk.CODE_EXCEPTION,
			PnpAdSdk.CODE_NOT_READY,
			PnpAdSdk.CODE_LOAD_ERROR,
			PnpAdSdk.CODE_SHOW_ERROR -> {
				adLifecycle?.onAdFailed(this, codeToMsg(command), codeToMsg(code))
			}
			PnpAdSdk.CODE_AD_SHOW -> {
				adLifecycle?.onAdShow(this, "")
			}
			PnpAdSdk.CODE_AD_CLOSE -> {
				adLifecycle?.onAdClose(this)
			}
			PnpAdSdk.CODE_AD_CLICK -> {
				adLifecycle?.onAdClick(this)
			}
		}
	}

}
