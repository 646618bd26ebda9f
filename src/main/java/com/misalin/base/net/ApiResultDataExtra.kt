package com.misalin.base.net

/**
 * 额外参数，例如，分页数据
 */
data class ApiResultDataExtra<T, V>(
    override val impression_id: String?,
    override val msg: String? = "",
    override val code: Int? = -1,
    override val data: T,
    override val extra: V,
) : IApi
