/*
 * Response with data typed as T; extra stays untyped, and success follows IApi's code check.
 */
package com.misalin.base.net

data class ApiResultData<T>(
    override val impression_id: String?,
    override val msg: String? = "",
    override val code: Int? = -1,
    override val data: T,
    override val extra: Any?,
) : IApi
