package com.xm.cmycontrol.connector

import android.content.Context

/**
 * The start of one ad network, registered in the route table and run by CMYSDK.init.
 */
interface InitAD {
    /**
     * Called with the application, once for each CMYSDK.init call.
     */
    fun init(context: Context)
}
