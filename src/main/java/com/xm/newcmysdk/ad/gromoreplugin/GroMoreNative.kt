/*
 * Drives feed ads through DriverHandler for the INativeAd interface and reports SDK notifications
 * to AdLifecycle. showAd keeps the container so that the close notification can restore its
 * background. The three size subclasses share this behaviour unchanged.
 */
package com.xm.newcmysdk.ad.gromoreplugin

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.cmycontrol.utils.UIHandler
import com.xs.vmpnp.sdk.PnpAdSdk
import com.xs.vmpnp.sdk.PnpListener
import com.ym.sdk.utils.LogUtil

open class GroMoreNative : INativeAd, PnpListener {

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

	override fun loadAd() {
		DriverHandler.INSTANCE.loadFeed(mActivity, posId, this)
	}

	override fun showAd(adContainer: ViewGroup) {
		// The container is stored before showFeed so that a close notification arriving later can
		// find it. The white background is posted through UIHandler, so it is applied after this
		// method returns rather than inline.
		this.adContainer = adContainer
		DriverHandler.INSTANCE.showFeed(mActivity, adContainer, this)

		UIHandler.post {
			adContainer.setBackgroundColor(Color.WHITE)
		}
	}

	override fun onNotify(command: Int, code: Int, message: String?, extra: Any?) {
		LogUtil.d("gm_plu", "command:${codeToMsg(command)}, pnp code:${codeToMsg(code)}, message:${message}, extra:${extra}")
		when (code) {
			PnpAdSdk.CODE_SUCCESS -> {
				adLifecycle?.onAdReady(this, "")
			}
			PnpAdSdk.CODE_AD_SHOW -> {
				adLifecycle?.onAdShow(this, "")
			}
			PnpAdSdk.CODE_AD_CLOSE -> {
				// This resets the white background set in showAd before the close is reported.
				adContainer?.setBackgroundColor(Color.TRANSPARENT)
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
