/*
 * Shows splash ads through DriverHandler for ISplashAd, with loading put off until showAd. showAd
 * stores the container and starts the load, and the success notification reports ready and then
 * shows the ad into that container. The end of the splash is reported as onAdClose on the
 * completion notification, while a close notification is only logged.
 */
package com.xm.newcmysdk.ad.gromoreplugin

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.ISplashAd
import com.xs.vmpnp.sdk.PnpAdSdk
import com.xs.vmpnp.sdk.PnpListener
import com.ym.sdk.utils.LogUtil

class GroMoreSplash : ISplashAd, PnpListener {

	private var mActivity: Context? = null
	private var adLifecycle: AdLifecycle? = null
	private var adContainer: ViewGroup? = null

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

	/**
	 * Does nothing; the load starts in showAd instead.
	 */
	override fun loadAd() {
	}

	override fun showAd(activity: Activity, adContainer: ViewGroup) {
		this.adContainer = adContainer
		DriverHandler.INSTANCE.loadSplash(mActivity, posId, this)
	}

	override fun onNotify(command: Int, code: Int, message: String?, extra: Any?) {
		LogUtil.d("gm_plu", "command:${codeToMsg(command)}, pnp code:${codeToMsg(code)}, message:${message}, extra:${extra}")
		when (code) {
			PnpAdSdk.CODE_SUCCESS -> {
				adLifecycle?.onAdReady(this, "")
				// Uses the container saved by showAd and the options stored by the load that just
				// succeeded.
				DriverHandler.INSTANCE.showSplash(mActivity, adContainer, this)
			}
			PnpAdSdk.CODE_AD_SHOW -> {
				adLifecycle?.onAdShow(this, "")
			}
			PnpAdSdk.CODE_AD_COMPLETE -> {
				adLifecycle?.onAdClose(this)
			}
			PnpAdSdk.CODE_AD_CLICK -> {
				adLifecycle?.onAdClick(this)
			}
			PnpAdSdk.CODE_EXCEPTION,
			PnpAdSdk.CODE_NOT_READY,
			PnpAdSdk.CODE_LOAD_ERROR,
			PnpAdSdk.CODE_SHOW_ERROR -> {
				adLifecycle?.onAdFailed(this, codeToMsg(command), codeToMsg(code))
			}
		}
	}

}
