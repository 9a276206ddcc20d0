package com.xm.cmycontrol

import android.app.Application

import com.xm.cmycontrol.utils.TAG
import com.ym.sdk.YMSDK
import com.ym.sdk.utils.LogUtil

object CMYSDK {
    /**
     * The start: runs the init of every network registered in the route table.
     */
    @JvmStatic
    fun init(application: Application) {
        // Runs in the route table's order, which is sorted path order. For example, /csj/init runs
        // before /ks/init.
        for ((path, initAD) in Routers.getInstance().getInitADHashMap()) {
            LogUtil.d(TAG, "init $path")
            initAD.init(application)
        }
    }

    /**
     * The networks' app ids from the ym params; an absent id is null.
     */
    @JvmStatic
    fun getAppIdParameter(): AppIdParameter = AppIdParameter(
        appId("csjAdParameter"), appId("vivoAdParameter"), appId("ksAdParameter"))

    /**
     * YMSDK returns "" for an absent key. Mapping it to null lets callers test whether the id is
     * present.
     */
    private fun appId(key: String): String? = YMSDK.getParams(key).ifEmpty { null }
}

data class AppIdParameter(val csjAdParameter: String?, val vivoAdParameter: String?, val ksAdParameter: String?)
