package com.xs.vmpnp.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xs.vmpnp.core.PnpDriver;
import com.xs.vmpnp.core.PnpManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Facade over one PnpDriver: every command method forwards a fixed COMMAND_ code to the driver,
 * and results reach the caller only through the listener's CODE_ values. Success is 0, errors fall
 * in 4000-4013, ad events in 5000-5011 and commands in 2000-2012, so the three ranges never
 * overlap.
 */
public class PnpAdSdk {
    /**
     * Success.
     */
    public static final int CODE_SUCCESS = 0;

    // region [广告事件]

    /**
     * Ad显示.
     */
    public static final int CODE_AD_SHOW = 5000;

    /**
     * Ad关闭.
     */
    public static final int CODE_AD_CLOSE = 5001;

    /**
     * Ad完成.
     */
    public static final int CODE_AD_COMPLETE = 5002;

    /**
     * Ad点击.
     */
    public static final int CODE_AD_CLICK = 5003;


    /**
     * Ad超时.
     */
    public static final int CODE_AD_TIMEOUT = 5004;

    /**
     * Ad曝光.
     */
    public static final int CODE_AD_IMPRESSION = 5005;


    /**
     * Ad分页.
     */
    public static final int CODE_AD_PAGE = 5006;

    /**
     * Ad计时.
     */
    public static final int CODE_AD_TICK = 5007;

    /**
     * AD离开.
     */
    public static final int CODE_AD_LEAVE = 5008;

    /**
     * AD跳过.
     */
    public static final int CODE_AD_SKIP = 5009;

    /**
     * AD不喜欢.
     */
    public static final int CODE_AD_DISLIKE = 5010;

    /**
     * AD下载.
     */
    public static final int CODE_AD_DOWNLOAD = 5011;

    // endregion

    /**
     * Code invalid parameter.
     */
    public static final int CODE_INVALID_PARAM = 4000;

    /**
     * 无效的命令
     */
    public static final int CODE_INVALID_COMMAND = 4001;

    /**
     * 异常代码.
     */
    public static final int CODE_EXCEPTION = 4002;

    /**
     * 没有准备.
     */
    public static final int CODE_NOT_READY = 4003;

    /**
     * 内部错误.
     */
    public static final int CODE_ERROR_INTERNAL = 4004;

    /**
     * 不支持.
     */
    public static final int CODE_NOT_SUPPORT = 4005;

    /**
     * 没有数据.
     */
    public static final int CODE_NO_DATA = 4006;

    /**
     * 超时.
     */
    public static final int CODE_TIME_OUT = 4007;

    /**
     * 未知错误.
     */
    public static final int CODE_UNKNOWN_ERROR = 4010;

    /**
     * 初始化错误.
     */
    public static final int CODE_INIT_ERROR = 4011;

    /**
     * 加载错误.
     */
    public static final int CODE_LOAD_ERROR = 4012;

    /**
     * 展示错误.
     */
    public static final int CODE_SHOW_ERROR = 4013;

    // region [SDK-广告]

    /**
     * SDK加载命令.
     */
    public static final int COMMAND_INITIALIZE = 2000;

    /**
     * 视频加载命令
     */
    public static final int COMMAND_VIDEO_LOAD = 2001;

    /**
     * 视频播放命令
     */
    public static final int COMMAND_VIDEO_SHOW = 2002;

    /**
     * 奖励加载命令
     */
    public static final int COMMAND_REWARD_LOAD = 2003;

    /**
     * 奖励播放命令
     */
    public static final int COMMAND_REWARD_SHOW = 2004;

    /**
     * 开屏加载命令.
     */
    public static final int COMMAND_SPLASH_LOAD = 2005;

    /**
     * 开屏播放命令.
     */
    public static final int COMMAND_SPLASH_SHOW = 2006;

    /**
     * Banner加载命令.
     */
    public static final int COMMAND_BANNER_LOAD = 2007;

    /**
     * Banner播放命令.
     */
    public static final int COMMAND_BANNER_SHOW = 2008;

    /**
     * Feed加载命令.
     */
    public static final int COMMAND_FEED_LOAD = 2009;

    /**
     * Feed播放命令.
     */
    public static final int COMMAND_FEED_SHOW = 2010;

    /**
     * Native加载命令.
     */
    public static final int COMMAND_NATIVE_LOAD = 2011;

    /**
     * Native播放命令.
     */
    public static final int COMMAND_NATIVE_SHOW = 2012;


    // endregion

    // region [Field-变量]

    /**
     * Sdk Driver.
     */
    private PnpDriver mDriver = null;

    // endregion

    // region [Method-工厂方法]

    /**
     * Sdk 创建方法.
     *
     * @param type   Sdk类型
     * @param params 参数
     * @return Sdk对象
     */
    public static PnpAdSdk load(final int type, final Map<String, Object> params) {
        // The sdk is always returned, even when the driver could not be loaded; callers detect
        // that through CODE_NOT_SUPPORT or the version "0.0.0" rather than a null result.
        PnpAdSdk sdk = new PnpAdSdk();
        // Keys are lower-cased before the manager sees them, so "AppId" and "appid" select the
        // same setting. A null params map reaches the manager as null.
        sdk.mDriver = PnpManager.load(type, getMap(params));
        return sdk;
    }
    // endregion

    // region [Method-命令方法]

    /**
     * 初始化
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void initialize(Context context, final JSONObject param, final PnpListener listener) {
        // With no driver the listener is told synchronously, on the caller's thread, and the call
        // ends here. The listener must not be null on this path, or the call throws.
        if (mDriver == null) {
            listener.onNotify(COMMAND_INITIALIZE, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        // The driver receives the parameters as a single-element array holding a lower-cased copy;
        // the caller's JSONObject itself is never passed on.
        mDriver.invoke(COMMAND_INITIALIZE, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 初始化
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void initialize(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_INITIALIZE, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        // Same dispatch as the JSONObject overload. The caller's map is copied, so later changes
        // to it do not reach the driver.
        mDriver.invoke(COMMAND_INITIALIZE, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 视频加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void videoLoad(Context context, final JSONObject param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_VIDEO_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_VIDEO_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 视频加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void videoLoad(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_VIDEO_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_VIDEO_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 视频显示
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void videoShow(Context context, final JSONObject param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_VIDEO_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_VIDEO_SHOW, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 视频显示
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void videoShow(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_VIDEO_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_VIDEO_SHOW, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 奖励加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void rewardLoad(Context context, final JSONObject param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_REWARD_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_REWARD_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 奖励加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void rewardLoad(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_REWARD_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_REWARD_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 奖励显示
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void rewardShow(Context context, final JSONObject param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_REWARD_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_REWARD_SHOW, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 奖励显示
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void rewardShow(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_REWARD_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_REWARD_SHOW, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 开屏加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void splashLoad(Context context, final JSONObject param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_SPLASH_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_SPLASH_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 开屏加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void splashLoad(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_SPLASH_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_SPLASH_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 开屏显示
     *
     * @param context   上下文
     * @param param     参数
     * @param container 容器
     * @param listener  监听
     */
    public void splashShow(Context context, final JSONObject param, final ViewGroup container, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_SPLASH_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        // The show commands add a second array element: index 0 is the parameter map and index 1
        // is the container the ad is drawn into. The driver reads the elements by position, so
        // this order must not change.
        mDriver.invoke(COMMAND_SPLASH_SHOW, context, new Object[]{PnpAdSdk.getMap(param), container}, listener);
    }

    /**
     * 开屏显示
     *
     * @param context   上下文
     * @param param     参数
     * @param container 容器
     * @param listener  监听
     */
    public void splashShow(Context context, final Map<String, Object> param, final ViewGroup container, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_SPLASH_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_SPLASH_SHOW, context, new Object[]{PnpAdSdk.getMap(param), container}, listener);
    }

    /**
     * Banner加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void bannerLoad(Context context, final JSONObject param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_BANNER_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_BANNER_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * Banner加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void bannerLoad(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_BANNER_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_BANNER_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * Banner显示
     *
     * @param context   上下文
     * @param param     参数
     * @param container 容器
     * @param listener  监听
     */
    public void bannerShow(Context context, final JSONObject param, final ViewGroup container, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_BANNER_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        // Same layout as splash show: the map comes first, then the container.
        mDriver.invoke(COMMAND_BANNER_SHOW, context, new Object[]{PnpAdSdk.getMap(param), container}, listener);
    }

    /**
     * Banner显示
     *
     * @param context   上下文
     * @param param     参数
     * @param container 容器
     * @param listener  监听
     */
    public void bannerShow(Context context, final Map<String, Object> param, final ViewGroup container, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_BANNER_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_BANNER_SHOW, context, new Object[]{PnpAdSdk.getMap(param), container}, listener);
    }

    /**
     * Feed加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void feedLoad(Context context, final JSONObject param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_FEED_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_FEED_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * Feed加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void feedLoad(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_FEED_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_FEED_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * Feed显示
     *
     * @param context   上下文
     * @param param     参数
     * @param container 容器
     * @param listener  监听
     */
    public void feedShow(Context context, final JSONObject param, final ViewGroup container, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_FEED_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        // Same layout as splash show: the map comes first, then the container.
        mDriver.invoke(COMMAND_FEED_SHOW, context, new Object[]{PnpAdSdk.getMap(param), container}, listener);
    }

    /**
     * Feed显示
     *
     * @param context   上下文
     * @param param     参数
     * @param container 容器
     * @param listener  监听
     */
    public void feedShow(Context context, final Map<String, Object> param, final ViewGroup container, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_FEED_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_FEED_SHOW, context, new Object[]{PnpAdSdk.getMap(param), container}, listener);
    }

    /**
     * 原生加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void nativeLoad(Context context, final JSONObject param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_NATIVE_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_NATIVE_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 原生加载
     *
     * @param context  上下文
     * @param param    参数
     * @param listener 监听
     */
    public void nativeLoad(Context context, final Map<String, Object> param, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_NATIVE_LOAD, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_NATIVE_LOAD, context, new Object[]{PnpAdSdk.getMap(param)}, listener);
    }

    /**
     * 原生显示
     *
     * @param context  上下文
     * @param param    参数
     * @param controls 控件
     * @param listener 监听
     */
    public void nativeShow(Context context, final JSONObject param, final HashMap<String, View> controls, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_NATIVE_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        // Here index 1 is the caller's name-to-View map rather than a ViewGroup, and it is passed
        // on without being copied.
        mDriver.invoke(COMMAND_NATIVE_SHOW, context, new Object[]{PnpAdSdk.getMap(param), controls}, listener);
    }

    /**
     * 原生显示
     *
     * @param context  上下文
     * @param param    参数
     * @param controls 控件
     * @param listener 监听
     */
    public void nativeShow(Context context, final Map<String, Object> param, final HashMap<String, View> controls, final PnpListener listener) {
        if (mDriver == null) {
            listener.onNotify(COMMAND_NATIVE_SHOW, CODE_NOT_SUPPORT, "operation not support", null);
            return;
        }

        mDriver.invoke(COMMAND_NATIVE_SHOW, context, new Object[]{PnpAdSdk.getMap(param), controls}, listener);
    }
    // endregion

    // region [Method-其它方法]

    /**
     * 版本号
     *
     * @return 版本号
     */
    public String version() {
        if (mDriver == null) {
            // A fixed placeholder used when no driver was loaded, so callers can tell a failed
            // load from a loaded driver.
            return "0.0.0";
        }

        return mDriver.getVersion();
    }

    /**
     * Get driver.
     *
     * @return PnpDriver
     */
    public PnpDriver getDriver() {
        return mDriver;
    }

    /**
     * JSON 转 Map，键转为小写
     *
     * @param param Json参数
     * @return Map
     */
    protected static Map<String, Object> getMap(final JSONObject param) {
        // A null JSONObject becomes a null map, not an empty one, so the driver sees "no
        // parameters" rather than "empty parameters".
        if (null == param) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();

        // When two keys differ only in case, e.g. "Id" and "ID", they collide after lower-casing
        // and whichever the iterator yields last wins. JSONObject key order is not defined, so the
        // winner is not predictable.
        Iterator<String> iterator = param.keys();
        while (iterator.hasNext()) {
            // A failure on one key is printed and skipped, so the loop still copies the remaining
            // keys.
            try {
                String key = iterator.next();
                // Values are copied as they are, nested JSONObjects and arrays included; only
                // top-level keys are lower-cased.
                Object value = param.get(key);
                // Lower-cased in the root locale, so keys read the same on every device.
                key = key.toLowerCase(Locale.ROOT);

                map.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    /**
     * Map 转 Map，键转为小写
     *
     * @param param Map参数
     * @return Map
     */
    protected static Map<String, Object> getMap(final Map<String, Object> param) {
        // Null in gives null out, matching the JSONObject overload.
        if (null == param) {
            return null;
        }

        HashMap<String, Object> map = new HashMap<>();

        for (final Map.Entry<String, Object> item : param.entrySet()) {
            // A null key throws NullPointerException here and aborts the whole copy, unlike the
            // JSON overload, which skips only the failing entry. Case-colliding keys keep the
            // value that comes last in entrySet order.
            map.put(item.getKey().toLowerCase(Locale.ROOT), item.getValue());
        }

        return map;
    }
    // endregion
}
