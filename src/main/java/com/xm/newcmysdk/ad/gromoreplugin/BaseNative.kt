/*
 * Base for native feed ads served through the PnpAdSdk plugin. init stores the context, lifecycle
 * listener and position id. loadAd and showAd hand the work to DriverHandler with this object as
 * the listener, and onNotify turns the plugin's result codes into AdLifecycle calls. Subclasses
 * supply only the ad type.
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

/**
 * 信息流原生广告基类
 */
abstract class BaseNative: INativeAd, PnpListener {
    protected var adType: String? = null
    private var mActivity: Context?=null
    private var posId = ""
    protected var adContainer:ViewGroup?=null
    private var adLifecycle: AdLifecycle?=null
    private var hasShow = false

    abstract fun setAdType(): String

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
        // Returns the plugin-wide source name from this package's constants, so every subclass
        // shares it.
        return AD_SOURCE_NAME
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
        this.adContainer = adContainer
        DriverHandler.INSTANCE.showFeed(mActivity, adContainer, this)
        // The container is turned white on the UI thread while the ad is up and reset to
        // transparent on close.
        UIHandler.post { adContainer.setBackgroundColor(Color.WHITE) }
    }

    override fun onNotify(command: Int, code: Int, message: String?, extra: Any?) {
        // Both the command and the code are logged by name through codeToMsg.
        LogUtil.d(TAG, "command:${codeToMsg(command)}, pnp code:${codeToMsg(code)}, message:${message}, extra:${extra}")
        // Codes not matched below are only logged and cause no lifecycle call.
        when (code) {
            PnpAdSdk.CODE_SUCCESS -> {
                adLifecycle?.onAdReady(this, "")
            }
            PnpAdSdk.CODE_EXCEPTION, PnpAdSdk.CODE_NOT_READY, PnpAdSdk.CODE_LOAD_ERROR, PnpAdSdk.CODE_SHOW_ERROR -> {
                adLifecycle?.onAdFailed(this, codeToMsg(command), codeToMsg(code))
            }
            PnpAdSdk.CODE_AD_SHOW -> {
                adLifecycle?.onAdShow(this, "")
            }
            PnpAdSdk.CODE_AD_CLOSE -> {
                adContainer?.setBackgroundColor(Color.TRANSPARENT)
                adLifecycle?.onAdClose(this)
            }
            PnpAdSdk.CODE_AD_CLICK -> {
                adLifecycle?.onAdClick(this)
            }
        }
    }
}
