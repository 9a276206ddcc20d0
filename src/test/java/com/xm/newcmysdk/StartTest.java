/*
 * Reads the log lines already written under tag "ymsdk" when the test body starts and expects
 * exactly three SDK-model reports (vivoad, ksad and gmplugin, each with initCode=1). It also
 * expects the vivo init flag and the GroMore switch to be on.
 */
package com.xm.newcmysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.cmycontrol.utils.ConstantsKt;
import com.xm.newcmysdk.init.VIVOInit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AdTestCase {
    @Test
    public void startBringsUpEveryNetworkAndReportsItsModel() {
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ymsdk")) {
            reports.add(item.msg);
        }
        assertTrue(reports.contains("sdk model: name=vivoad, version=5.8.5.2, initCode=1"));
        assertTrue(reports.contains("sdk model: name=ksad, version=1.0.0, initCode=1"));
        assertTrue(reports.contains("sdk model: name=gmplugin, version=1.0.0, initCode=1"));
        // The size check makes sure no network reports twice and no other line appears under the
        // tag beside the three expected ones.
        assertEquals(3, reports.size());
        assertTrue(VIVOInit.isInit);
        assertTrue(ConstantsKt.isGroMore());
    }
}
