/*
 * Pairs an openId with an accessToken; AuthUtils builds one after a successful QQ login.
 */
package com.misalin.scriptkill.util

data class AuthData(
    val openId: String,
    val accessToken: String,
)
