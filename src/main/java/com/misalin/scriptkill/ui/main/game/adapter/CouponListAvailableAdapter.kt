/*
 * Binds each Coupon into an item_coupon_list row, showing a percent discount when couponType is 1
 * and a formatted money amount otherwise, followed by the minimum charge, title and validity
 * period. The checkbox is ticked when the coupon's couponId appears among the values of
 * selectedCoupons.
 */
package com.misalin.scriptkill.ui.main.game.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.getFormatMoney
import com.misalin.base.ext.getPercentParseToDiscount
import com.misalin.base.util.format
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Coupon
import java.math.BigDecimal
import java.util.Date

class CouponListAvailableAdapter :
    BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon_list) {
    /**
     * Only the map's values are compared with couponId; its keys are never read here.
     */
    var selectedCoupons: HashMap<String, String> = hashMapOf()
        set(value) {
            field = value
            // Assigning a new map redraws every row, but changing the current map in place does
            // not trigger a redraw.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: Coupon) {
        if (item.couponType == 1) {
            holder.setText(R.id.tvMoney, getPercentParseToDiscount(item.discount) + "折")
        } else {
            holder.setText(R.id.tvMoney, "￥" + getFormatMoney(item.money))
        }
        val deal = BigDecimal(item.minimumCharge)
        if (deal.compareTo(BigDecimal.ZERO) <= 0) {
            holder.setText(R.id.tvMin, "无使用门槛")
        } else {
            holder.setText(R.id.tvMin, "满" + deal.stripTrailingZeros().toPlainString() + "元可用")
        }
        holder.setText(R.id.tvScriptTitle, item.title)
        holder.setText(
            R.id.tvAvailablePeriod,
            "有效期：${
                Date(item.startTime * 1000L).format("yyyy.MM.dd")
            } - ${
                Date(item.endTime * 1000).format("yyyy.MM.dd")
            } "
        )
        holder.getView<AppCompatCheckBox>(R.id.chkChecked).isChecked = selectedCoupons.values.contains(item.couponId)
    }
}
