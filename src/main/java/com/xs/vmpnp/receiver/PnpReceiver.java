package com.xs.vmpnp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ym.sdk.utils.LogUtil;

/**
 * The receiver that the loaded driver reaches (r0, r1). What it gets is the driver's business, so
 * this one is plain: it logs each broadcast.
 */
public class PnpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Written through LogUtil.d, so this appears only while isDebug is set.
        LogUtil.d("pnp", getClass().getSimpleName() + " received " + intent);
    }
}
