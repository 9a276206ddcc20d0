/*
 * Adds nothing to VIVONativeExpressAd; it loads, shows and reports ads exactly as its parent does.
 */
package com.xm.newcmysdk.ad.vivo;

public class VIVONativeMiddleExpressAd extends VIVONativeExpressAd {
}
