/*
 * Holds a nullable id, a non-null name and a list of Children entries.
 */
package com.misalin.base.view.model

data class BusinessDistrict(
    val id: String?,
    val name: String,
    val children: List<Children>
)
