/*
 * Throws ApiException for failed API results; the extension form delegates to the plain function.
 */
package com.misalin.scriptkill.util

import com.misalin.base.net.ApiException
import com.misalin.base.net.IApi

fun requireApiSuccess(apiResult: IApi) {
    if (apiResult.isFail()) {
        throw ApiException(apiResult)
    }
}

@JvmName("requireApiSuccessExt")
fun IApi.requireApiSuccess() = requireApiSuccess(this)
