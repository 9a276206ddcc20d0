/*
 * Loads the GroMore plugin ad SDK through PnpAdSdk, stores it on the shared DriverHandler instance
 * and starts its initialization with the CSJ app id taken from CMYSDK. The callback logs every
 * result but acts only on the initialize command, recording an SDK model whose init code is "1" on
 * success or an error string otherwise. If loading returns null, nothing is initialized or
 * recorded.
 */
package com.xm.newcmysdk.init

import android.content.Context

import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.connector.InitAD
import com.xm.newcmysdk.ad.gromoreplugin.DriverHandler
import com.xs.vmpnp.core.PnpManager
import com.xs.vmpnp.sdk.PnpAdSdk
import com.ym.sdk.sdkmodel.YMSdkModel
import com.ym.sdk.sdkmodel.YMSdkModelUtils
import com.ym.sdk.utils.LogUtil

class GroMoreInit : InitAD {
    override fun init(context: Context) {
        val adParameter = CMYSDK.getAppIdParameter()
        // Either the parameter object or the field may be null, in which case null is passed to
        // initialize as the id.
        val id = adParameter?.csjAdParameter
        val sdk = PnpAdSdk.load(PnpManager.DRIVER_D, null)
        LogUtil.d("gm_plu","call init gromore plugin ad, id is === $id")
        sdk?.let {
            val handler = DriverHandler.INSTANCE
            handler.pnpAdSdk = sdk
            handler.initialize(context, id) { command, code, message, extra ->
                LogUtil.d(
                    "gm_plu",
                    "command:$command, pnp code:$code, message:$message, extra:$extra, version:" + sdk.version()
                )
                // 2000 is the command that reports the plugin init result
                if (command == PnpAdSdk.COMMAND_INITIALIZE) {
                    if (code == PnpAdSdk.CODE_SUCCESS) {
                        val sdkModel =
                            YMSdkModel.Builder().setSdkName("gmplugin").setVersion(sdk.version())
                                .setInitCode("1").build()
                        YMSdkModelUtils.addSdkModel(sdkModel)
                    } else {
                        LogUtil.d("gm_plu", "初始化错误:$code, message:$message , extra:$extra")
                        // For example, code 4001, message "fail" and null extra give
                        // "4001-fail-null", since Kotlin string concatenation writes null as text.
                        val errMsg = code.toString() + "-" + message + "-" + extra
                        val sdkModel =
                            YMSdkModel.Builder().setSdkName("gmplugin").setVersion(sdk.version())
                                .setInitCode(errMsg).build()
                        YMSdkModelUtils.addSdkModel(sdkModel)
                    }
                }
            }
        }
    }
}
