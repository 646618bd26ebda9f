package com.misalin.base.ext

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

/** A short toast in the middle of the screen; may be called from any thread. */
@JvmName("toastCenterExt")
fun String?.toastCenter() = toastCenter(this)

fun toastCenter(msg: String?) {
    if (msg.isNullOrEmpty()) return
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg as CharSequence)
}
