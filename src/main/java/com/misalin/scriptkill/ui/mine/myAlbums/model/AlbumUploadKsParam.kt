/*
 * Models a nested data shape whose upload may be null; it holds an optional ks3 block and an
 * optional list of pics, each pairing a sort number with its info.
 */
package com.misalin.scriptkill.ui.mine.myAlbums.model

data class AlbumUploadKsParam(
    val upload: Upload?
) {
    data class Upload(
        val ks3: Ks3?,
        val pics: List<Pic>?
    ) {
        /**
         * All three strings are nullable, so each must be checked before use.
         */
        data class Ks3(
            val ak: String?,
            val region: String?,
            val sk: String?
        )

        data class Pic(
            val sort: Int,
            val info: Info
        ) {
            /**
             * Unlike the optional fields above, every Info field is a non-null String.
             */
            data class Info(
                val bucket: String,
                val ks_url_pix: String,
                val url: String,
                val file_name: String,
                val meta_id: String
            )
        }
    }
}
