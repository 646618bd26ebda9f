/*
 * User entry read by fastjson, where each JSONField annotation maps a JSON key, such as black_time
 * or user_id, onto a camel-case property; userId is the only non-null text field.
 */
package com.misalin.scriptkill.base.model

import com.alibaba.fastjson.annotation.JSONField

data class BlackUser(
        @JSONField(name = "birthday") val birthday: String?,
        @JSONField(name = "black_time") val blackTime: Long,
        @JSONField(name = "city") val city: String?,
        @JSONField(name = "emotion") val emotion: Int,
        @JSONField(name = "header") val header: String?,
        @JSONField(name = "nick") val nick: String?,
        @JSONField(name = "sex") val sex: Int,
        @JSONField(name = "user_id") val userId: String,
        @JSONField(name = "v") val v: Boolean
)
