/*
 * Fails fast on bad responses: requireSuccess returns the receiver unchanged, or throws an
 * ApiException built from it.
 */
@file:JvmName("ApiResultKt")

package com.misalin.base.net

fun <T : IApi> T.requireSuccess(): T {
    if (isFail()) {
        throw ApiException(this)
    } else {
        return this
    }
}
