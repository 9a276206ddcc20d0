/*
 * Shared constants and helpers for the ad control layer: ad type and source name strings, event
 * keys, and small checks. The checks look at the build variant reported by YMSDK and at which ad
 * initializers Routers has registered.
 */
package com.xm.cmycontrol.utils

import com.xm.cmycontrol.Routers
import com.ym.sdk.YMSDK

const val TAG = "cmy"
const val BANNER_AD = "BannerAD"
const val NATIVE_AD_SMALL = "NativeAD_S"
const val NATIVE_AD_SMALL_END = "NativeAD_S_End"
const val NATIVE_AD_MIDDLE = "NativeAD_M"
const val NATIVE_AD_MIDDLE_END = "NativeAD_M_End"
const val NATIVE_AD_LARGE = "NativeAD_L"
const val NATIVE_AD_LARGE_END = "NativeAD_L_End"
const val NATIVE_AD_X = "NativeAD_X"
const val SCENE_VIDEO_AD = "SceneVideoAD"
const val REWARD_VIDEO_AD = "RewardVideoAD"
/**
 * Read-only list of the ad type names; getAdList returns this same instance.
 */
private val adList = listOf("splash", "banner", "native", "nativeS", "nativeM", "nativeL",
    "rewardVideo", "fullScreenVideo")

fun getAdList(): List<String> {
    return adList
}

/**
 * Read once when the file's top-level properties initialize, so a later change to the variant
 * parameter is not seen here; isTheVariant reads it on each call.
 */
val isVivo = YMSDK.getParams("variantName").contains("vivo")

fun multiNativeType(adType: String):Boolean {
    // True only for a native type with a capital-letter suffix: "nativeS" and "nativeX" match,
    // plain "native" does not.
    return adType.startsWith("native") && adType.contains("[A-Z]".toRegex())
}

fun isTheVariant(variantName: String): Boolean {
    return YMSDK.getParams("variantName").contains(variantName)
}

fun isGroMore(): Boolean {
    // Treats GroMore as present when Routers holds an initializer under this route key.
    return Routers.getInstance().getInitADHashMap().containsKey("/gomore/init")
}

/**
 * Sources named here are matched by isDirectLoadToShowAdSource.
 */
val loadToShowAdList = listOf(AD_SOURCE_HUAWEI, AD_SOURCE_RIGHT)
fun isDirectLoadToShowAdSource(adSourceName: String): Boolean {
    return loadToShowAdList.contains(adSourceName)
}

val TODAY = "today"

//广告源名称
const val AD_SOURCE_MTG = "m"
const val AD_SOURCE_KS = "ks"//快手
const val AD_SOURCE_RIGHT = "z"
const val AD_SOURCE_BEIZI = "bz"
const val AD_SOURCE_ONEWAY = "w"
const val AD_SOURCE_TOPON = "t"//topON
const val AD_SOURCE_KLEVIN = "kl"
const val AD_SOURCE_XIAOMI = "xm"//小米
const val AD_SOURCE_OPPO = "o"//oppo
const val AD_SOURCE_VIVO = "v"//Vivo
const val AD_SOURCE_HUAWEI = "h"//华为
const val AD_SOURCE_CSJ = "c"//穿山甲
const val AD_SOURCE_GDT = "y"//优量汇

//广告类型名
const val AD_TYPE_SPLASH = "splash"//开屏
const val AD_TYPE_BANNER = "banner"//Banner
const val AD_TYPE_NATIVE = "native"//原生
const val AD_TYPE_NATIVE_S = "nativeS"//原生小图
const val AD_TYPE_NATIVE_M = "nativeM"//原生中图
const val AD_TYPE_NATIVE_L = "nativeL"//原生大图
const val AD_TYPE_NATIVE_X = "nativeX"
const val AD_TYPE_REWARD_VIDEO = "rewardVideo"//激励视频
const val AD_TYPE_FULL_SCREEN_VIDEO = "fullScreenVideo"//全屏视频

//事件名称
const val KEY_NAME_SHOW = "onshow"
const val KEY_NAME_CLOSE = "closed"
const val KEY_NAME_LOAD = "onload"
const val KEY_NAME_CALL = "oncall"
const val KEY_NAME_REWARD = "reward"
const val KEY_NAME_CLICK = "onclick"
const val KEY_NAME_ERROR = "RR"

const val BUSINESS_TYPE = "CMY"
const val STAY_AD_POINT = "stayEvent"

const val LIMIT = "LIMIT"
const val SHOWS = "SHOWS"
