/*
 * Wraps one shared PnpAdSdk so the ad classes can load and then show splash, reward, feed, banner
 * and video ads. Each load method builds a fresh option map, stores it in the field for its ad
 * kind and passes it to the SDK. The matching show method passes that same stored map back, so
 * load must come before show. There is a single instance, so every caller shares one field per
 * kind, and a later load replaces the options that an earlier load's show would use. Every SDK
 * call goes through pnpAdSdk?., so nothing reaches the SDK while that property is null.
 */
package com.xm.newcmysdk.ad.gromoreplugin

import android.content.Context
import android.view.ViewGroup
import com.xs.vmpnp.sdk.PnpAdSdk
import com.xs.vmpnp.sdk.PnpListener
import com.ym.sdk.utils.LogUtil

class DriverHandler private constructor() {
	private var mSplashOpt: HashMap<String, Any>? = null
	private var mRewardOpt: HashMap<String, Any>? = null
	private var mFeedOpt: HashMap<String, Any>? = null
	private var mBannerOpt: HashMap<String, Any>? = null
	private var mVideoOpt: HashMap<String, Any>? = null

	/**
	 * Nothing in this class assigns it, so it must be set from outside before initialize or any
	 * load or show can have an effect.
	 */
	var pnpAdSdk: PnpAdSdk? = null

	fun initialize(context: Context, appId: String?, listener: PnpListener) {
		// Exceptions thrown while building the options or initializing are logged under the tag
		// gm_plu and then swallowed, so the caller gets no failure signal from this call.
		try {
			// The map allows null values because appId is nullable and is stored as given.
			var opt = HashMap<String, Any?>()
			opt["appId"] = appId
			opt["useTextureView"] = true
			opt["allowShowNotify"] = true
			opt["debug"] = LogUtil.isDebug
			opt["supportMultiProcess"] = true
			pnpAdSdk?.initialize(context, opt, listener)
		} catch (e: Exception) {
			LogUtil.e("gm_plu", "catch error ==== ${e.message}")
		}
	}

	fun loadSplash(context: Context?, codeId: String, listener: PnpListener) {
		try {
			var opt = HashMap<String, Any>()
			opt["codeId"] = codeId
			opt["express"] = true
			mSplashOpt = opt
			pnpAdSdk?.splashLoad(context, mSplashOpt, listener)
		} catch (e: Exception) {
			LogUtil.e("gm_plu", "catch error ==== ${e.message}")
		}
	}

	fun showSplash(context: Context?, viewGroup: ViewGroup?, listener: PnpListener) {
		// This call is not wrapped in try/catch like the load methods, so SDK exceptions reach the
		// caller. If loadSplash has not run yet, mSplashOpt is still null here.
		pnpAdSdk?.splashShow(context, mSplashOpt, viewGroup, listener)
	}

	fun loadReward(context: Context?, codeId: String, listener: PnpListener) {
		try {
			var opt = HashMap<String, Any>()
			opt["codeId"] = codeId
			opt["express"] = true
			mRewardOpt = opt
			pnpAdSdk?.rewardLoad(context, mRewardOpt, listener)
		} catch (e: Exception) {
			LogUtil.e("gm_plu", "catch error ==== ${e.message}")
		}
	}

	fun showReward(context: Context?, listener: PnpListener) {
		pnpAdSdk?.rewardShow(context, mRewardOpt, listener)
	}

	fun loadFeed(context: Context?, codeId: String, listener: PnpListener) {
		try {
			var opt = HashMap<String, Any>()
			opt["codeId"] = codeId
			opt["express"] = true
			opt.put("image-width", 300)     //自渲染需要设置，单位dp
			opt.put("image-height", 300)    //自渲染需要设置，单位dp
			opt.put("view-width", 300)      //模版需要设置，单位dp
			opt.put("view-height", 300)     //模版需要设置，单位dp
			mFeedOpt = opt
			pnpAdSdk?.feedLoad(context, mFeedOpt, listener)
		} catch (e: Exception) {
			LogUtil.e("gm_plu", "catch error ==== ${e.message}")
		}
	}

	fun showFeed(context: Context?, viewGroup: ViewGroup?, listener: PnpListener) {
		pnpAdSdk?.feedShow(context, mFeedOpt, viewGroup, listener)
	}

	fun loadBanner(context: Context, codeId: String, listener: PnpListener) {
		try {
			var opt = HashMap<String, Any>()
			// Banner options use upper-case keys that differ from the other ad kinds, and
			// REFRESHTIME is passed as the integer 10.
			opt["PLACEMENTID"] = codeId
			opt["CLOSE"] = true
			opt.put("REFRESHTIME", 10)
			mBannerOpt = opt
			pnpAdSdk?.bannerLoad(context, mBannerOpt, listener)
		} catch (e: Exception) {
			LogUtil.e("gm_plu", "catch error ==== ${e.message}")
		}
	}

	fun showBanner(context: Context, viewGroup: ViewGroup, listener: PnpListener) {
		pnpAdSdk?.bannerShow(context, mBannerOpt, viewGroup, listener)
	}

	fun loadVideo(context: Context, codeId: String, listener: PnpListener) {
		try {
			var opt = HashMap<String, Any>()
			// Video options carry only the code id, with no express flag.
			opt["codeId"] = codeId
			mVideoOpt = opt
			pnpAdSdk?.videoLoad(context, mVideoOpt, listener)
		} catch (e: Exception) {
			LogUtil.e("gm_plu", "catch error ==== ${e.message}")
		}
	}

	fun showVideo(context: Context, listener: PnpListener) {
		pnpAdSdk?.videoShow(context, mVideoOpt, listener)
	}

	/**
	 * The handler is created once, during this object's class initialization, which the JVM runs
	 * only once, so INSTANCE always refers to the same object.
	 */
	private object DriverHolder {
		val handler = DriverHandler()
	}

	companion object {
		val INSTANCE = DriverHolder.handler
	}

}
