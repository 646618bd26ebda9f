/*
 * Shared response shape; success means code equals 200, so a null code counts as failure.
 */
package com.misalin.base.net

interface IApi {
    val impression_id: String?
    val msg: String?
    val code: Int?
    val data: Any?
    val extra: Any?
    fun isSuccess(): Boolean = code == 200
    fun isFail() = !isSuccess()
}
