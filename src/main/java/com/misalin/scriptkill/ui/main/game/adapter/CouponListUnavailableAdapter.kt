/*
 * Binds each Coupon into an item_coupon_list_unable row, using the same amount, minimum charge,
 * title and validity text as the available list but with no checkbox or selection state.
 */
package com.misalin.scriptkill.ui.main.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.getFormatMoney
import com.misalin.base.ext.getPercentParseToDiscount
import com.misalin.base.util.format
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Coupon
import java.math.BigDecimal
import java.util.Date

class CouponListUnavailableAdapter :
    BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon_list_unable) {

    override fun convert(holder: BaseViewHolder, item: Coupon) {
        if (item.couponType == 1) {
            holder.setText(R.id.tvMoney, getPercentParseToDiscount(item.discount) + "折")
        } else {
            holder.setText(R.id.tvMoney, "￥" + getFormatMoney(item.money))
        }
        // A minimum of 20.50 prints as 20.5 because trailing zeros are stripped, while zero or
        // below shows the fixed no-threshold text.
        val deal = BigDecimal(item.minimumCharge)
        if (deal.compareTo(BigDecimal.ZERO) <= 0) {
            holder.setText(R.id.tvMin, "无使用门槛")
        } else {
            holder.setText(R.id.tvMin, "满" + deal.stripTrailingZeros().toPlainString() + "元可用")
        }
        holder.setText(R.id.tvScriptTitle, item.title)
        // startTime and endTime are in seconds and are multiplied by 1000 to get the milliseconds
        // Date expects.
        holder.setText(
            R.id.tvAvailablePeriod,
            "有效期：${
                Date(item.startTime * 1000L).format("yyyy.MM.dd")
            } - ${
                Date(item.endTime * 1000).format("yyyy.MM.dd")
            } "
        )
    }
}
