package com.ym.sdk.sdkmodel;

import com.ym.sdk.utils.LogUtil;

public class YMSdkModelUtils {
    /**
     * Reports a started SDK. The YM backend is out of reach here, so the report is this log line.
     */
    public static void addSdkModel(YMSdkModel model) {
        // Goes through LogUtil.d, so nothing is written unless isDebug is set.
        LogUtil.d("ymsdk", "sdk model: name=" + model.sdkName + ", version=" + model.version
                + ", initCode=" + model.initCode);
    }
}
