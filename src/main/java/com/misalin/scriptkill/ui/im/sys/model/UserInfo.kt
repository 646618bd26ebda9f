/*
 * Holds a user's profile fields, where relation may be null.
 */
package com.misalin.scriptkill.ui.im.sys.model

data class UserInfo(
    val nick: String,
    val header: String,
    val user_id: String,
    val relation: Relation?,
    val v: Int
)
