/*
 * Every field is nullable, so callers must handle any of them being null.
 */
package com.misalin.base.view.model

data class VersionBean(
    val ver_code: String?,
    val ver_name: String?,
    val info: String?,
    val url: String?,
    val force_flag: Int?
)
