/*
 * Models a nested data shape that pairs one ks3 block of three non-null strings with one pic,
 * which holds a sort number and its info.
 */
package com.misalin.scriptkill.ui.mine.myAlbums.model

data class AlbumChangeKsParam(
  val ks3: Ks3,
  val pic: Pic
) {
  /**
   * Unlike the Ks3 in AlbumUploadKsParam, none of these fields can be null.
   */
  data class Ks3(
    val ak: String,
    val region: String,
    val sk: String
  )

  data class Pic(
     val info: Info,
     val sort: Int
  ) {
    data class Info(
       val bucket: String,
       val file_name: String,
       val ks_url_pix: String,
       val meta_id: String,
       val url: String
    )
  }
}
