package com.misalin.base.ext

import com.misalin.base.net.ApiException

/** The receiver, or an ApiException whose message is lazyMessage's. */
fun <T : Any> T?.requireNotNull(lazyMessage: () -> Any = { "数据异常" }): T =
    this ?: throw ApiException(msg = lazyMessage().toString())

fun String?.requireNotEmpty(lazyMessage: () -> Any = { "数据异常" }): String =
    if (isNullOrEmpty()) throw ApiException(msg = lazyMessage().toString()) else this
