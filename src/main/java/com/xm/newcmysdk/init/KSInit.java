/*
 * Runs as an InitAD from CMYSDK.init. It reads the ks app id, loads the driver, stores the driver
 * on DriverHandler and initializes it. The initialize report is then turned into a YMSdkModel that
 * YMSdkModelUtils logs.
 */
package com.xm.newcmysdk.init;

import android.content.Context;

import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.connector.InitAD;
import com.xm.newcmysdk.ad.ks.DriverHandler;
import com.xs.vmpnp.core.PnpManager;
import com.xs.vmpnp.sdk.PnpAdSdk;
import com.ym.sdk.sdkmodel.YMSdkModel;
import com.ym.sdk.sdkmodel.YMSdkModelUtils;
import com.ym.sdk.utils.LogUtil;

/**
 * Starts the KS driver: loads it, hands it to DriverHandler and initializes it with the KS app id,
 * recording the outcome in YMSdkModelUtils.
 */
public class KSInit implements InitAD {
    @Override
    public void init(Context context) {
        String id = CMYSDK.getAppIdParameter().getKsAdParameter();
        PnpAdSdk sdk = PnpAdSdk.load(PnpManager.DRIVER_K, null);
        LogUtil.d("ksad", "call init ks ad, id is === " + id);
        DriverHandler handler = DriverHandler.getInstance();
        handler.setPnpAdSdk(sdk);
        // id is null when the ksAdParameter param is absent or empty, because CMYSDK turns "" into
        // null.
        handler.initialize(context, id, (command, code, message, extra) -> {
            LogUtil.d("ksad", "command:" + command + ", pnp code:" + code + ", message:" + message + ", extra:" + extra);
            // Only the report for the initialize command is recorded; reports for other commands
            // are only logged.
            if (command == PnpAdSdk.COMMAND_INITIALIZE) {
                // Success becomes "1". Any other code becomes "<code>-<message>-<extra>": code 5
                // with message "x" and extra null gives "5-x-null".
                String initCode = code == PnpAdSdk.CODE_SUCCESS ? "1" : code + "-" + message + "-" + extra;
                YMSdkModelUtils.addSdkModel(new YMSdkModel.Builder()
                        .setSdkName("ksad")
                        .setVersion(sdk.version())
                        .setInitCode(initCode)
                        .build());
            }
        });
    }
}
