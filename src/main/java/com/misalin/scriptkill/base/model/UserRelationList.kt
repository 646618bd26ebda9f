/*
 * Wraps a list of UserRelation entries in one object.
 */
package com.misalin.scriptkill.base.model

data class UserRelationList(
    val list: List<UserRelation>
)
