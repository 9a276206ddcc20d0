/*
 * Stand-in for the native pnpsdk driver library (the ad drivers, which can't be had here).
 * pnpsdk.c hands PnpManager.version/load and PnpDriver.invoke to this class. Each loaded driver
 * keeps its own state; init and load results are notified at once, inside the call, and the
 * events that follow a show are posted to the main looper, as on a device. A show into a container
 * draws a plain ad view there, which reports clicks.
 */
package com.xs.vmpnp.stub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xs.vmpnp.core.PnpDriver;
import com.xs.vmpnp.core.PnpManager;
import com.xs.vmpnp.sdk.PnpAdSdk;
import com.xs.vmpnp.sdk.PnpListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PnpSdkStub {
    private static final String VERSION = "1.0.0";
    private static final Map<PnpDriver, State> DRIVERS = Collections.synchronizedMap(new WeakHashMap<>());

    private static final class State {
        Context context;
        boolean initialized;
        /** The load commands whose ad is ready and not yet shown. */
        final Set<Integer> loaded = new HashSet<>();
    }

    private PnpSdkStub() {
    }

    static String version() {
        return VERSION;
    }

    static PnpDriver load(int driverId, Map<String, Object> options) {
        if (driverId < PnpManager.DRIVER_C || driverId > PnpManager.DRIVER_D) {
            return null;
        }
        PnpDriver driver = new PnpDriver();
        DRIVERS.put(driver, new State());
        return driver;
    }

    static Object invoke(PnpDriver driver, int command, Context context, Object[] args, PnpListener listener) {
        State state = DRIVERS.computeIfAbsent(driver, d -> new State());
        switch (command) {
            case PnpDriver.COMMAND_VERSION:
                return VERSION;
            case PnpDriver.COMMAND_CONTEXT:
                return state.context;
            case PnpDriver.COMMAND_CLASSLOADER:
                return PnpDriver.class.getClassLoader();
            case PnpDriver.COMMAND_RELOAD:
                DRIVERS.put(driver, new State());
                return null;
            case PnpAdSdk.COMMAND_INITIALIZE:
                state.context = context;
                if (param(args, "appid").isEmpty()) {
                    return notify(listener, command, PnpAdSdk.CODE_INIT_ERROR, "appid is missing");
                }
                state.initialized = true;
                return notify(listener, command, PnpAdSdk.CODE_SUCCESS, "initialized");
            default:
                break;
        }
        if (command < PnpAdSdk.COMMAND_VIDEO_LOAD || command > PnpAdSdk.COMMAND_NATIVE_SHOW) {
            return notify(listener, command, PnpAdSdk.CODE_INVALID_COMMAND, "invalid command " + command);
        }
        boolean isLoad = (command - PnpAdSdk.COMMAND_VIDEO_LOAD) % 2 == 0;
        if (isLoad) {
            if (!state.initialized) {
                return notify(listener, command, PnpAdSdk.CODE_NOT_READY, "driver is not initialized");
            }
            if (param(args, "codeid").isEmpty() && param(args, "posid").isEmpty()
                    && param(args, "placementid").isEmpty()) {
                return notify(listener, command, PnpAdSdk.CODE_LOAD_ERROR, "no ad unit id");
            }
            state.loaded.add(command);
            return notify(listener, command, PnpAdSdk.CODE_SUCCESS, "loaded");
        }
        if (!state.loaded.remove(command - 1)) {
            return notify(listener, command, PnpAdSdk.CODE_NOT_READY, "ad is not loaded");
        }
        // Splash, banner and feed shows carry their container at index 1; the ad view goes in as
        // the show event is delivered.
        ViewGroup container = args != null && args.length > 1 && args[1] instanceof ViewGroup
                ? (ViewGroup) args[1] : null;
        View adView = container == null ? null : adView(container.getContext(), command, listener);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (adView != null) {
                container.addView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            notify(listener, command, PnpAdSdk.CODE_AD_SHOW, "shown");
        });
        if (command == PnpAdSdk.COMMAND_VIDEO_SHOW || command == PnpAdSdk.COMMAND_REWARD_SHOW) {
            post(listener, command, PnpAdSdk.CODE_AD_COMPLETE, "completed");
            post(listener, command, PnpAdSdk.CODE_AD_CLOSE, "closed");
        } else if (command == PnpAdSdk.COMMAND_SPLASH_SHOW) {
            // A splash goes away at its end.
            main.post(() -> {
                if (adView != null) {
                    container.removeView(adView);
                }
                notify(listener, command, PnpAdSdk.CODE_AD_COMPLETE, "completed");
            });
        }
        return PnpAdSdk.CODE_SUCCESS;
    }

    /** A plain ad view of the driver's own colour that notifies a click on it. */
    private static View adView(Context context, int command, PnpListener listener) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0, 137, 123));
        view.setMinimumHeight(120);
        view.setOnClickListener(v -> notify(listener, command, PnpAdSdk.CODE_AD_CLICK, "clicked"));
        return view;
    }

    /** The parameter map's value for key, or "" when there is none. */
    private static String param(Object[] args, String key) {
        if (args == null || args.length == 0 || !(args[0] instanceof Map)) {
            return "";
        }
        Object value = ((Map<?, ?>) args[0]).get(key);
        return value == null ? "" : value.toString();
    }

    private static Object notify(PnpListener listener, int command, int code, String message) {
        if (listener != null) {
            listener.onNotify(command, code, message, null);
        }
        return code;
    }

    private static void post(PnpListener listener, int command, int code, String message) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNotify(command, code, message, null));
        }
    }
}
