/*
 * Holds one login result as immutable values; every field except bind_phone_flag may be null.
 */
package com.misalin.scriptkill.ui.login.model

data class AuthLoginModel(
    val mod_info_flag: Int?,
    val mod_info_token: String?,
    val bind_phone_flag: Int,
    val bind_token:String?,
    val token: String?,
    val hx_pwd: String?,
    val user_id: String?
)
