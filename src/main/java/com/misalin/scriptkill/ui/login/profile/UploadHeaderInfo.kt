/*
 * Immutable holder that pairs upload target details with a nested Ks3 settings record.
 */
package com.misalin.scriptkill.ui.login.profile

/**
 * Both parts are non-null constructor properties, and the data class generates equals, hashCode
 * and copy from them.
 */
data class UploadHeaderInfo(
    val info: Info,
    val ks3: Ks3
) {
    data class Ks3(
        val ak: String,
        val sk: String,
        val region: String
    )

    data class Info(
        val bucket: String,
        val url: String,
        val ks_url_pix: String,
        val file_name: String
    )
}
