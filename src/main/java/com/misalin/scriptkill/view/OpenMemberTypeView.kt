/*
 * A selectable membership plan tile showing the plan name, a price note, the current price and a
 * struck-through original price. initView fills the texts and then sets checked, and the checked
 * setter restyles the border, the name background and both price colours. Changing checked alone
 * restyles the tile without touching its texts.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ViewOpenMemberTypeBinding

class OpenMemberTypeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    private val vb = ViewOpenMemberTypeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The assignment replaces all paint flags with strike-through plus anti-aliasing, so the
        // original price always shows crossed out.
        vb.tvOriginPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    fun initView(type: String, priceInfo: String, price: String, originPrice: String, checked: Boolean) {
        vb.tvMemberType.text = type
        vb.tvPriceInfo.text = priceInfo
        // Both prices get a currency prefix, so "30" shows as "￥ 30".
        vb.tvPrice.text = "￥ $price"
        vb.tvOriginPrice.text = "￥ $originPrice"
        // Goes through the setter below so the styling matches the initial state.
        this.checked = checked
    }

    var checked = false
        set(value) {
            // The backing field is stored before restyling, so reading checked inside or after the
            // setter gives the new value.
            field = value
            if (value) {
                vb.rootView.setBackgroundResource(R.drawable.bg_stroke_orange_radius10)
                vb.tvMemberType.setBackgroundResource(R.drawable.bg_open_member_text_s)
                vb.tvPrice.setTextColor(Color.parseColor("#FF620F"))
                vb.tvOriginPrice.setTextColor(Color.parseColor("#FF620F"))
            } else {
                vb.rootView.setBackgroundResource(R.drawable.bg_stroke_gray_radius10)
                vb.tvMemberType.setBackgroundResource(R.drawable.bg_open_member_text)
                vb.tvPrice.setTextColor(Color.parseColor("#8F8F8F"))
                vb.tvOriginPrice.setTextColor(Color.parseColor("#8F8F8F"))
            }
        }
}
