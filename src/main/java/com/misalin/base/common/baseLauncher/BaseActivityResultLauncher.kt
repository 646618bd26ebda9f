package com.misalin.base.common.baseLauncher

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

/** Registers on construction (build it as a field); each launch hands its result to that launch's callback. */
open class BaseActivityResultLauncher<I, O>(
    private val caller: ActivityResultCaller,
    contract: ActivityResultContract<I, out O?>
) {
    private var callback: ActivityResultCallback<O>? = null

    @Suppress("UNCHECKED_CAST")
    private val launcher: ActivityResultLauncher<I> =
        caller.registerForActivityResult(contract as ActivityResultContract<I, O?>) { callback?.onActivityResult(it as O) }

    val context: Context
        get() = if (caller is Fragment) caller.requireContext() else caller as Context

    fun launch(input: I, callback: ActivityResultCallback<O>) = launch(input, null, callback)

    fun launch(input: I, options: ActivityOptionsCompat?, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(input, options)
    }
}
