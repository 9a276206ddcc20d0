/*
 * Loads the native library pnpsdk when the class is first initialised. It exposes two native entry
 * points: version, and load, which returns a PnpDriver for a driver id such as the DRIVER_
 * constants 0 to 10.
 */
package com.xs.vmpnp.core;

import java.util.Map;

public class PnpManager {
    static {
        try {
            // Only Exception is caught; UnsatisfiedLinkError is an Error, so a failed library load
            // still propagates.
            System.loadLibrary("pnpsdk");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 驱动代号定义 */
    public static final int DRIVER_C = 0;
    public static final int DRIVER_K = 1;
    public static final int DRIVER_H = 2;
    public static final int DRIVER_G = 3;
    public static final int DRIVER_V = 4;
    public static final int DRIVER_O = 5;
    public static final int DRIVER_M = 6;
    public static final int DRIVER_Y = 7;
    public static final int DRIVER_U = 8;

    public static final int DRIVER_B = 9;
    public static final int DRIVER_D = 10;

    public static native String version();

    public static native PnpDriver load(int driverId, Map<String, Object> options);
}
