/*
 * Holds the plugin's module name and version constants.
 */
package com.xm.newcmysdk.config;

/**
 * 常量
 */
public class gromoread_pluginConfig {
    public static final String MODULE_NAME = "gromoread_plugin";
    public static final String MODULE_VERSION = "1.0.1";       //插件版本
}
