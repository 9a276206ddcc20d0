/*
 * Java face of a native driver. Every call goes through the one native invoke, keyed by an integer
 * command. The typed getters pass a null context, null args and a null listener, then cast the
 * returned Object. Commands 1000 to 1003 are built in, and 2000 to 3999 is the range for extension
 * commands. The CODE constants, 0 and 4000 upward, name result codes.
 */
package com.xs.vmpnp.core;

import android.content.Context;

import com.xs.vmpnp.sdk.PnpListener;

import java.util.Map;

public class PnpDriver {

    /** 版本命令 */
    public static final int COMMAND_VERSION = 1000;

    /** 上下文命令 */
    public static final int COMMAND_CONTEXT = 1001;

    /** 类加载器命令 */
    public static final int COMMAND_CLASSLOADER = 1002;

    /** 重新加载命令 */
    public static final int COMMAND_RELOAD = 1003;

    /** 扩展接口的命令字 */
    public static final int COMMAND_MIN = 2000;
    public static final int COMMAND_MAX = 3999;

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_INVALID_PARAM = 4000;
    public static final int CODE_INVALID_COMMAND = 4001;
    public static final int CODE_EXCEPTION = 4002;
    public static final int CODE_NOT_READY = 4003;
    public static final int CODE_ERROR_INTERNAL = 4004;


    public static final int CODE_NOT_SUPPORT = 4005;
    public static final int CODE_NO_DATA = 4006;

    public static final int CODE_TIME_OUT = 4007;


    /**
     * No Java code here reads or writes this field.
     */
    private long cookie;

    public native Object invoke(int command, Context context, Object[] args, PnpListener pnpListener);

    /**
     * Same call with no listener.
     */
    public Object invoke(int command, Context context, Object[] args) {
        return invoke(command, context, args, null);
    }

    public String getVersion() {
        // The cast throws ClassCastException if the native side returns something other than a
        // String.
        return (String) invoke(COMMAND_VERSION, null, null, null);
    }

    public Context getContext() {
        return (Context) invoke(COMMAND_CONTEXT, null, null, null);
    }

    public ClassLoader getClassLoader() {
        return (ClassLoader) invoke(COMMAND_CLASSLOADER, null, null, null);
    }

    // 重新加载驱动
    public void reload(Map<String, Object> options) {
        invoke(COMMAND_RELOAD, null, null, null);
    }
}
