/*
 * Keeps three parallel lists built once at construction, holding source names, routed instances
 * and pos ids, all read at one rotation cursor. Subclasses supply the ad type and the logic for
 * load, show, hide and schedule. setMActivity is the only place in this class where sources are
 * inited, and it hands each one this control as its lifecycle. Every lifecycle callback from a
 * source therefore lands here and becomes a logged event carrying the ad type, the current point
 * and that source's pos id.
 */
package com.xm.cmycontrol.control

import android.app.Activity
import android.view.ViewGroup

import com.xm.cmycontrol.Routers
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.cmycontrol.callback.RewardCallBack
import com.xm.cmycontrol.utils.BUSINESS_TYPE
import com.xm.cmycontrol.utils.KEY_NAME_CLICK
import com.xm.cmycontrol.utils.KEY_NAME_CLOSE
import com.xm.cmycontrol.utils.KEY_NAME_ERROR
import com.xm.cmycontrol.utils.KEY_NAME_LOAD
import com.xm.cmycontrol.utils.KEY_NAME_REWARD
import com.xm.cmycontrol.utils.KEY_NAME_SHOW
import com.xm.cmycontrol.utils.TAG
import com.ym.sdk.YMSDK
import com.ym.sdk.utils.LogUtil

/**
 * Control of one ad type over the sources that the settings give it, in rotation order.
 *
 * The setting named by [myAdType] lists `source:posId` pairs, e.g. `v:1001,ks:2001`; each source
 * is the class routed at `/<source>/<adType>`, and a source without a route is left out.
 */
abstract class BaseAdControl<T : IBaseAd> : AdLifecycle {
    /**
     * This is a plain field for subclasses, and getAdSourceNames returns this same list, not a
     * copy.
     */
    @JvmField
    protected val adSourceNames = ArrayList<String>()
    private val adSources = ArrayList<T>()
    private val posIds = ArrayList<String>()
    /**
     * The cursor into all three lists. It starts at 0 and only chooseAdSource moves it, always
     * keeping it below the list size.
     */
    private var currIndex = 0
    private var point = ""
    private var activity: Activity? = null

    /**
     * This runs in the base constructor, before subclass properties are initialized, so myAdType()
     * must not read subclass state.
     */
    init {
        for (item in YMSDK.getParams(myAdType()).split(",")) {
            val pair = item.split(":", limit = 2)
            // Items with no colon are skipped. An absent param reads as "", which splits to [""],
            // so it yields no sources at all.
            if (pair.size < 2) {
                continue
            }
            val source = pair[0].trim()
            // A name, an instance and a pos id are added together only once the route resolves, so
            // the three lists stay the same length and aligned by index.
            val adSource = Routers.getInstance().create<T>("/$source/${myAdType()}") ?: continue
            adSourceNames.add(source)
            adSources.add(adSource)
            posIds.add(pair[1].trim())
        }
    }

    abstract fun myAdType(): String

    abstract fun startSchedule(time: Int, isStart: Boolean)

    abstract fun loadAd()

    abstract fun hideAd()

    abstract fun showAd(activity: Activity?, adPoint: String)

    abstract fun showAd(activity: Activity?, adPoint: String, adSource: String)

    abstract fun createAdContainer(adContainer: ViewGroup?, position: Position?)

    abstract fun addRewardCallBack(callBack: RewardCallBack)

    fun getAdSourceNames(): List<String> = adSourceNames

    fun getAdPoint(): String = point

    fun setAdPoint(adPoint: String) {
        point = adPoint
    }

    fun getMActivity(): Activity? = activity

    /**
     * Keeps the activity and inits every source with it, this control and the source's pos id.
     */
    fun setMActivity(activity: Activity) {
        this.activity = activity
        // posIds[i] is the pos id paired with source i in the setting; calling this again inits
        // every source again.
        adSources.forEachIndexed { i, adSource -> adSource.init(activity, this, posIds[i]) }
    }

    /**
     * With no configured sources, getOrNull gives null instead of throwing.
     */
    fun getCurrAdSource(): T? = adSources.getOrNull(currIndex)

    /**
     * Gives the empty string when there is no source at the cursor.
     */
    fun getCurrAdSourceName(): String = adSourceNames.getOrNull(currIndex) ?: ""

    /**
     * With [next], moves the rotation on to the following source, wrapping after the last.
     */
    fun chooseAdSource(next: Boolean) {
        if (next && adSources.isNotEmpty()) {
            // With 3 sources the cursor steps 0, 1, 2 and then back to 0. The isNotEmpty check
            // keeps the modulo from dividing by zero.
            currIndex = (currIndex + 1) % adSources.size
        }
    }

    fun reportEvent(keyName: String, posId: String) {
        // The point is whatever setAdPoint stored last, and it stays empty until the first call.
        LogUtil.d(TAG, "$BUSINESS_TYPE event: type=${myAdType()}, point=$point, key=$keyName, posId=$posId")
    }

    override fun onAdReady(adSource: IBaseAd, msg: String) {
        reportEvent(KEY_NAME_LOAD, adSource.getPosId())
    }

    override fun onAdFailed(adSource: IBaseAd, errCode: String, errMsg: String) {
        LogUtil.e(TAG, "${adSource.getADSourceName()} ${myAdType()} failed: $errCode, $errMsg")
        reportEvent(KEY_NAME_ERROR, adSource.getPosId())
    }

    override fun onAdShow(adSource: IBaseAd, msg: String) {
        reportEvent(KEY_NAME_SHOW, adSource.getPosId())
    }

    override fun onAdClose(adSource: IBaseAd) {
        reportEvent(KEY_NAME_CLOSE, adSource.getPosId())
    }

    override fun onAdClick(adSource: IBaseAd) {
        reportEvent(KEY_NAME_CLICK, adSource.getPosId())
    }

    override fun getReward(adSource: IBaseAd) {
        reportEvent(KEY_NAME_REWARD, adSource.getPosId())
    }

    /**
     * A failed reward is not recorded as an event.
     */
    override fun rewardFailed(adSource: IBaseAd) {}
}
