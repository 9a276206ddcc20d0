/*
 * What a splash control's caller hears: shown, failed or closed.
 */
package com.xm.cmycontrol.callback

interface SplashCallBack {
    fun onAdShow()

    fun onAdFailed()

    fun onAdClose()
}
