/*
 * Binds one avatar cell of a user list, loading the user's header image and reflecting whether it
 * is the selected one. The two bind methods differ only in cropping: rounded 4dp corners or a
 * circle. Both install a throttled click handler that first marks the avatar selected locally and
 * then runs the caller's onClick. After that, they set the selected state from the isSelect
 * argument.
 */
package com.misalin.scriptkill.ui.main.home.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getDp2px
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.home.model.UserListItem

class AdapterItemUserCover : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }
    /**
     * Rounded-corner variant: the avatar is centre-cropped with a 4dp corner radius.
     */
    fun bindData(userListItem:UserListItem, isSelect:Boolean, onClick:()->Unit){
        findViewById<ShapeableImageView>(R.id.iv_user_cover).loadImage(context = context, imageUrl = userListItem.header, imageOptions = ImageOptions().apply {
            isCenterCrop = true
            cornersRadius = getDp2px(4f)
        })
        // The avatar is marked selected at once on tap, so the highlight shows before any rebind.
        // Clearing the previously selected cell is left to whoever calls bindData again with
        // isSelect false.
        clickThrottleFirst{
            findViewById<ShapeableImageView>(R.id.iv_user_cover).isSelected = true
            onClick()
        }
        // Applied after the listener is set, so a reused cell takes the passed state rather than
        // keeping a previous tap's selection.
        findViewById<ShapeableImageView>(R.id.iv_user_cover).isSelected = isSelect
    }

    /**
     * Circle-crop variant with the same click and selection rules as bindData.
     */
    fun bindCircleData(userListItem:UserListItem, isSelect:Boolean, onClick:()->Unit){
        findViewById<ShapeableImageView>(R.id.iv_user_cover).loadImage(context = context, imageUrl = userListItem.header, imageOptions = ImageOptions().apply {
            isCircleCrop = true
            isCenterCrop = true
        })
        clickThrottleFirst{
            findViewById<ShapeableImageView>(R.id.iv_user_cover).isSelected = true
            onClick()
        }
        findViewById<ShapeableImageView>(R.id.iv_user_cover).isSelected = isSelect
    }
}
