package com.xs.vmpnp.sdk;

/**
 * Receives what a driver reports: the command it answers, a PnpAdSdk CODE_ value, a message and
 * any extra data.
 */
public interface PnpListener {
    /**
     * command and code are compared with PnpAdSdk constants, as KSInit does.
     */
    void onNotify(int command, int code, String message, Object extra);
}
