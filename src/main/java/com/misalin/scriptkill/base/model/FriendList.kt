/*
 * Wraps a list of FriendInfo entries under a single list field.
 */
package com.misalin.scriptkill.base.model

data class FriendList(
    val list: List<FriendInfo>
)
