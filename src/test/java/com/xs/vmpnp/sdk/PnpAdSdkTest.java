/*
 * Tests PnpAdSdk over the driver: a loaded driver initializes and loads, with those results
 * notified inside the calls, and its show events arrive only after the main looper idles. An
 * unknown driver id yields no driver, and every command then reports not-supported. getMap
 * lower-cases keys from JSON and from maps alike, and returns null for null input.
 */
package com.xs.vmpnp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.xs.vmpnp.core.PnpManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PnpAdSdkTest {
    private final List<String> notified = new ArrayList<>();
    /**
     * Records each notification as "command:code", so the lists below compare only command and
     * code.
     */
    private final PnpListener listener = (command, code, message, extra) -> notified.add(command + ":" + code);
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aLoadedDriverInitializesLoadsAndShows() throws Exception {
        PnpAdSdk sdk = PnpAdSdk.load(PnpManager.DRIVER_C, null);
        // The keys are given in mixed case ("AppId", "CodeId"); the driver reads "appid" and
        // "codeid", so they match only once lower-cased.
        sdk.initialize(context, new JSONObject().put("AppId", "app-1"), listener);
        sdk.videoLoad(context, Collections.singletonMap("CodeId", (Object) "unit-1"), listener);
        sdk.videoShow(context, (Map<String, Object>) null, listener);
        // Only init (2000) and load (2001) so far, because the driver posts the show results
        // instead of sending them inside the call.
        assertEquals(List.of("2000:0", "2001:0"), notified);
        shadowOf(Looper.getMainLooper()).idle();
        // After idle the show events arrive in posted order: shown 5000, then completed 5002, then
        // closed 5001.
        assertEquals(List.of("2000:0", "2001:0", "2002:5000", "2002:5002", "2002:5001"), notified);
        assertEquals("1.0.0", sdk.version());
        // The driver keeps the context that was passed to initialize.
        assertSame(context, sdk.getDriver().getContext());
    }

    @Test
    public void withoutADriverEveryCommandIsNotSupported() {
        PnpAdSdk sdk = PnpAdSdk.load(42, null);
        assertNull(sdk.getDriver());
        // With no driver for id 42, version falls back to "0.0.0" and each command below reports
        // 4005.
        assertEquals("0.0.0", sdk.version());
        sdk.initialize(context, new HashMap<>(), listener);
        // Null JSON and null container are accepted; the call still notifies rather than throwing.
        sdk.feedShow(context, (JSONObject) null, null, listener);
        assertEquals(List.of("2000:4005", "2010:4005"), notified);
    }

    @Test
    public void paramKeysAreLowerCasedByBothOverloads() throws Exception {
        Map<String, Object> fromJson = PnpAdSdk.getMap(new JSONObject().put("PosId", "p").put("CLOSE", true));
        Map<String, Object> fromMap = PnpAdSdk.getMap(Map.of("PosId", "p", "CLOSE", true));
        assertEquals(Map.of("posid", "p", "close", true), fromJson);
        assertEquals(fromJson, fromMap);
        // Null input gives null output from both overloads, not an empty map.
        assertNull(PnpAdSdk.getMap((JSONObject) null));
        assertNull(PnpAdSdk.getMap((Map<String, Object>) null));
    }
}
