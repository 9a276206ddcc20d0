package com.xm.cmycontrol.utils

import android.content.res.Resources

/**
 * This many dp in pixels on the device's screen.
 */
val Int.px: Float
    get() = this * Resources.getSystem().displayMetrics.density
