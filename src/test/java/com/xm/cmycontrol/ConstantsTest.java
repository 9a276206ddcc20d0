/*
 * Checks the variant, multi-native and source helpers in ConstantsKt against the values this test
 * run expects.
 */
package com.xm.cmycontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xm.cmycontrol.utils.ConstantsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    @Test
    public void variantFollowsTheSettings() {
        // isVivo and isTheVariant("vivo") must agree, while "oppo" is rejected.
        assertTrue(ConstantsKt.isVivo());
        assertTrue(ConstantsKt.isTheVariant("vivo"));
        assertFalse(ConstantsKt.isTheVariant("oppo"));
        assertTrue(ConstantsKt.isGroMore());
    }

    @Test
    public void multiNativeTypeNeedsACapitalAfterNative() {
        // A capital letter after "native" makes a multi-native type; plain "native" does not, and
        // neither does "bannerS".
        assertTrue(ConstantsKt.multiNativeType("nativeS"));
        assertFalse(ConstantsKt.multiNativeType("native"));
        assertFalse(ConstantsKt.multiNativeType("bannerS"));
    }

    @Test
    public void onlyHuaweiAndZLoadStraightToShow() {
        assertTrue(ConstantsKt.isDirectLoadToShowAdSource("h"));
        assertTrue(ConstantsKt.isDirectLoadToShowAdSource("z"));
        assertFalse(ConstantsKt.isDirectLoadToShowAdSource("v"));
        // The list holds 8 types and leaves out "nativeX", a type that ExampleHost's AD_TYPES does
        // walk.
        assertEquals(8, ConstantsKt.getAdList().size());
        assertFalse(ConstantsKt.getAdList().contains("nativeX"));
    }
}
