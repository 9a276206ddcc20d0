/*
 * Initialises the vivo ad SDK from the Context the host passes in, which must be the Application
 * because it is cast directly. The media id comes from CMYSDK's app id parameters, and debug mode
 * follows LogUtil.isDebug. A custom controller answers the SDK's permission questions. The outcome
 * is recorded as an SDK model entry: init code "1" on success, or "code-message" on failure.
 * isInit becomes true only on success.
 */
package com.xm.newcmysdk.init;

import android.app.Application;
import android.content.Context;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.connector.InitAD;
import com.ym.sdk.sdkmodel.YMSdkModel;
import com.ym.sdk.sdkmodel.YMSdkModelUtils;
import com.ym.sdk.utils.LogUtil;

public class VIVOInit implements InitAD {
    /**
     * Version string put into every SDK model entry this class records.
     */
    private String sdkVersion = "5.8.5.2";
    /**
     * Written from the SDK init callback and read elsewhere; volatile makes that write visible
     * across threads.
     */
    public static volatile boolean isInit;
    @Override
    public void init(Context context) {
        LogUtil.d("vivoad",  "vivo 广告初始化 id:"+CMYSDK.getAppIdParameter().getVivoAdParameter());
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(CMYSDK.getAppIdParameter().getVivoAdParameter())
                .setDebug(LogUtil.isDebug)
                .setCustomController(new VCustomController() {
                    // Every isCanUse check returns true, while getLocation and getImei return
                    // null, so the app supplies no value of its own for them.
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                }).build();
        // The cast throws ClassCastException if the context given is not an Application, such as
        // an Activity.
        VivoAdManager.getInstance().init((Application) context, vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                isInit = true;
                YMSdkModelUtils.addSdkModel(new YMSdkModel.Builder()
                        .setSdkName("vivoad")
                        .setVersion(sdkVersion)
                        .setInitCode("1")
                        .build());
            }
            @Override
            public void failed(VivoAdError error) {
                LogUtil.d("vivoad",  "vivo ad 初始化失败:"+error.getCode()+"->"+error.getMsg());
                // For example, code 5 with message "err" is recorded as "5-err".
                String initInfo = error.getCode()+"-"+error.getMsg();
                YMSdkModelUtils.addSdkModel(new YMSdkModel.Builder()
                        .setSdkName("vivoad")
                        .setVersion(sdkVersion)
                        .setInitCode(initInfo)
                        .build());
            }
        });
    }
}
