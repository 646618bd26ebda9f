/*
 * Holds the same fields as AuthLoginModel minus both bind fields; every field here is nullable.
 */
package com.misalin.scriptkill.ui.login.model

data class PhoneCodeLoginModel(
    val mod_info_flag: Int?,
    val mod_info_token: String?,
    val token: String?,
    val hx_pwd: String?,
    val user_id: String?
)
