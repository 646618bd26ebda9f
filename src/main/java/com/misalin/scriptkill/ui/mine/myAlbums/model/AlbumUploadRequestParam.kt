/*
 * Lists pictures, each given as a sort number, a width and a height.
 */
package com.misalin.scriptkill.ui.mine.myAlbums.model

data class AlbumUploadRequestParam(
    val pics: List<PicParam>
) {
    data class PicParam(
        val sort: Int,
        val width: Int,
        val height: Int
    )
}
