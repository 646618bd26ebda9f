/*
 * Holds one friend's profile, in which ask_info, sex and v may be null.
 */
package com.misalin.scriptkill.base.model

data class FriendInfo(
    val ask_info: String?,
    val nick: String,
    val header: String,
    val user_id: String,
    val sex: Int?,
    val v: Int?,
)
