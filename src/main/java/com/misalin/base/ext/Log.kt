package com.misalin.base.ext

import android.util.Log

private const val TAG = "misalin_log"

fun Any?.lllog() = lllog(this)

fun Any?.llloge() = llloge(this)

fun Throwable.llloge(tag: String) = Log.e(tag, "", this)

fun lllog(msg: Any?, tag: String = TAG) = msg.toString().chunked(4000).forEach { Log.d(tag, it) }

fun llloge(msg: Any?, tag: String = TAG) = msg.toString().chunked(4000).forEach { Log.e(tag, it) }
