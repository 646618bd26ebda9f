package com.misalin.base.ext

import com.misalin.base.net.ApiException
import java.io.IOException

/** A message fit to show the user. */
@JvmName("formatExt")
fun Throwable.format(): String = format(this)

fun format(t: Throwable): String = when {
    t is ApiException -> t.msg ?: "操作异常"
    t.isNetError() -> "网络连接失败，请检查网络"
    else -> t.message ?: t.toString()
}

/** Network failures: no host, no connection, time-out, SSL and other I/O errors. */
fun Throwable.isNetError(): Boolean = this is IOException
