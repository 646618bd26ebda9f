/*
 * Response whose data and extra are untyped; success is judged by IApi from code.
 */
package com.misalin.base.net

data class ApiResult(
    override val impression_id: String?,
    override val msg: String? = "",
    override val code: Int? = -1,
    override val data: Any?,
    override val extra: Any?,
) : IApi
