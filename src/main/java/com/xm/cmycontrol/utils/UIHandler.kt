/*
 * Queues runnables on a main-looper Handler, so they run on the main thread whichever thread posts
 * them.
 */
package com.xm.cmycontrol.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object UIHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}
