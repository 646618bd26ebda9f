/*
 * Holds the result of adding a moment: the created Moment plus upload details, whose Ks3 block and
 * picture list may each be null, so callers must check both.
 */
package com.misalin.scriptkill.ui.mine.moment.model

import com.misalin.scriptkill.base.model.Moment

data class AddMomentResult(
    val moment: Moment,
    val upload: Upload
) {
    data class Upload(
        val ks3: Ks3?,
        val pics: List<Pic>?
    ) {
        data class Ks3(
            val ak: String?,
            val region: String?,
            val sk: String?
        )

        /**
         * Each picture pairs an Int sort with its Info; the list itself is not ordered here.
         */
        data class Pic(
            val sort: Int,
            val info: Info
        ) {
            data class Info(
                val bucket: String,
                val ks_url_pix: String,
                val url: String,
                val file_name: String,
                val meta_id: String,
            )
        }
    }
}
