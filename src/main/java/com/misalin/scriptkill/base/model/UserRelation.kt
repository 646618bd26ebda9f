/*
 * Pairs a user id with a mutable relation code and a nullable black-relation code defaulting to 0.
 */
package com.misalin.scriptkill.base.model

data class UserRelation(
    val user_id: String,
    var user_relation: Int,
    val user_black_relation:Int? = 0)
