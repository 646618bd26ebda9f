package com.misalin.scriptkill.util

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread: at once when already there, otherwise posted to the main looper.
 */
class ThreadManager private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    companion object {
        private val manager by lazy { ThreadManager() }

        @JvmStatic
        fun getInstance(): ThreadManager = manager
    }
}
