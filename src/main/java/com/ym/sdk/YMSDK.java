package com.ym.sdk;

import java.io.InputStream;
import java.util.Properties;

/**
 * Base SDK entry: serves the app's parameters from ym_params.properties on the classpath.
 */
public class YMSDK {
    private static Properties params;

    /**
     * @return the parameter's value, or "" when it is absent
     */
    public static synchronized String getParams(String key) {
        // Loaded once, on the first call. synchronized keeps concurrent first calls from loading
        // twice.
        if (params == null) {
            params = new Properties();
            try (InputStream in = YMSDK.class.getClassLoader().getResourceAsStream("ym_params.properties")) {
                // A missing file, or a load that fails, leaves params empty, so every key gives
                // "". The load is not retried, since params is already set.
                if (in != null) {
                    params.load(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params.getProperty(key, "");
    }
}
