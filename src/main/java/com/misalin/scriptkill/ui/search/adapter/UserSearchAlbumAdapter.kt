/*
 * Binds each PicInfo of a user's album to a single image view. The url is loaded with center crop
 * and corners rounded by 6 dp, converted to pixels. UserSearchAdapter hands the whole list over at
 * once, so there is no paging.
 */
package com.misalin.scriptkill.ui.search.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.base.util.getDp
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.im.sys.model.PicInfo

class UserSearchAlbumAdapter : BaseQuickAdapter<PicInfo, BaseViewHolder>(R.layout.adapter_item_user_search_album) {

    override fun convert(holder: BaseViewHolder, item: PicInfo) {
        holder.itemView.findViewById<ImageView>(R.id.ivImage).loadImage(context = holder.itemView.context,
            url = item.url,
            options = ImageOptions().apply {
                setCornersRadius(getDp(6f).toInt())
                setCenterCrop(true)
            })
    }
}
