/*
 * Runtime exception holding a response code, message and status flag, built from those fields,
 * from a failed IApi response, or from a message alone.
 */
package com.misalin.base.net

/**
 * 自定义异常
 */
class ApiException(val code: Int? = -1, val msg: String? = "", val status: Boolean = false) :
    RuntimeException() {

    /**
     * A null code becomes -1 and a null or blank msg becomes 操作异常; status stays false.
     */
    constructor(result: IApi) : this(
        code = result.code ?: -1,
        msg = if (result.msg.isNullOrBlank()) "操作异常" else result.msg
    )

    constructor(message: String?) : this(msg = message)

    override fun toString(): String {
        return "ApiException(code=$code, msg=$msg, status=$status)"
    }


}
