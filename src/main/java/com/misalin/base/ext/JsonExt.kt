package com.misalin.base.ext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/** null for an empty or unreadable string. */
fun <T> String?.parseObject(clazz: Class<T>): T? =
    if (isNullOrEmpty()) null else runCatching { JSON.parseObject(this, clazz) }.getOrNull()

fun String.toJsonObject(): JSONObject = JSON.parseObject(this)
