/*
 * Inherits every behaviour of GroMoreNative unchanged; only the class type differs.
 */
package com.xm.newcmysdk.ad.gromoreplugin

class GroMoreNativeLarge : GroMoreNative() {
}
