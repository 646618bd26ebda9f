/*
 * Shows the signed-in user's membership and coupon state. init wires the feedback and pay buttons,
 * then asks MemberViewModel for member info. The result arrives through memberInfoLiveData, and
 * refreshUi redraws the header, due date, savings line and coupon area from it. A network error
 * instead places a full-size "empty" layout over the page root.
 */
package com.misalin.scriptkill.ui.mine.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.button.MaterialButton
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getFormatMoney
import com.misalin.base.ext.getPercentParseToDiscount
import com.misalin.base.ext.isNetError
import com.misalin.base.ext.loadImage
import com.misalin.base.util.formatDateString
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Member
import com.misalin.scriptkill.databinding.ActivityMemberInfoBinding
import com.misalin.scriptkill.ui.mine.feedback.FeedbackActivity
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.toMainActivityWithTabChecked
import java.math.BigDecimal
import java.util.Date

/**
 * 会员中心和优惠券中心页面
 */
class MemberInfoActivity : BaseVmActivity<MemberViewModel, ActivityMemberInfoBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MemberInfoActivity::class.java))
        }
    }

    /**
     * Listeners are set up first, then the member info request is fired; the data itself comes
     * back through the observers set in observe.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        viewModel.requestMemberInfo()
    }

    private fun initView() {
        vb.ivFeedBack.clickThrottleFirst {
            FeedbackActivity.start(this)
        }
        vb.btnPay.setOnClickListener {
            OpenMemberActivity.start(this)
        }
    }

    override fun observe() {
        viewModel.errorLiveData.observe(this) {
            // Only network errors change the page; the inflated layout is given MATCH_PARENT in
            // both directions so it covers the whole root.
            if (it.isNetError()) {
                LayoutInflater.from(this)
                    .inflate(R.layout.layout_empty, vb.root, false)
                    .apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                        findViewById<TextView>(R.id.tvError).text = "网络溜走了~"
                        vb.root.addView(this)
                    }
            }
        }
        viewModel.memberInfoLiveData.observe(this) {
            refreshUi(it)
        }
    }

    private fun refreshUi(member: Member) {
        vb.ivHead.loadImage(activity = this, url = UserManager.currentUser?.header)
        vb.tvNick.text = UserManager.currentUser?.nick

        // The due date is a count of seconds, and Date expects milliseconds; the 1000L literal
        // makes the product a Long.
        vb.tvMemberDueDate.text =
            "${Date(member.userInfo.userMemberDueDate * 1000L).formatDateString()} 到期"

        // BigDecimal is compared with compareTo, so values such as "0.00" count as zero; the
        // savings line is hidden for zero or negative totals.
        if (BigDecimal(member.userInfo.saveTotalMoney).compareTo(BigDecimal.ZERO) <= 0) {
            vb.tvTotalSaved.visibility = View.GONE
        } else {
            vb.tvTotalSaved.visibility = View.VISIBLE
            vb.tvTotalSaved.text = "已累计节省 ${member.userInfo.saveTotalMoney.getFormatMoney()} 元"
        }
        // Four coupon cards share the screen width minus 44dp, and each loses 10dp for its 5dp
        // margin on both sides; e.g. a 1080px screen at density 3 gives (1080 - 132) / 4 - 30 =
        // 207px, using integer division.
        val itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(44f)) / 4 - ConvertUtils.dp2px(10f)

        // The coupon row is cleared first so each refresh rebuilds the cards instead of adding to
        // the previous ones.
        vb.llCoupons.removeAllViews()
        val margin = ConvertUtils.dp2px(5f)
        if (member.userInfo.availableCouponNum > 0) {
            vb.tvCouponAvailableCount.text = "${member.userInfo.availableCouponNum}张可用"
            vb.tvCouponDueDate.text =
                "有效期 ${Date(member.userInfo.availableCouponDueDate * 1000L).formatDateString()}"
            // The discount text is computed once and shown on every card.
            val discount = member.couponInfo.discount.getPercentParseToDiscount()
            // One card is inflated per available coupon, so a count of 3 yields three identical
            // cards.
            repeat(member.userInfo.availableCouponNum) {
                val viewCoupon = LayoutInflater.from(this)
                    .inflate(R.layout.view_coupon, vb.llCoupons, false)
                    .apply {
                        // The cast holds because inflating with llCoupons as the parent gives the
                        // view LinearLayout parameters.
                        layoutParams = layoutParams.apply {
                            width = itemWidth
                            (this as LinearLayout.LayoutParams).setMargins(margin, margin, margin, margin)
                        }
                        findViewById<MaterialButton>(R.id.btnUse).apply {
                            this.text = "去使用"
                            clickThrottleFirst {
                                couponClicked()
                            }
                        }
                        findViewById<TextView>(R.id.tvDiscount).text = discount
                    }
                vb.llCoupons.addView(viewCoupon)
            }
        } else {

            // With no coupons, the whole container is emptied and replaced by a view giving the
            // next monthly delivery date, also stored in seconds.
            vb.clContainer.removeAllViews()
            val emptyView =
                LayoutInflater.from(this)
                    .inflate(R.layout.view_coupon_empty, vb.clContainer, false)
                    .apply {
                        findViewById<TextView>(R.id.tvNextTime).text =
                            "优惠券已用光下月优惠券发送时间：${
                                Date(member.userInfo.userNextDeliveryCouponDueDate * 1000L).formatDateString()
                            }"
                    }

            vb.clContainer.addView(emptyView)
        }
    }

    /**
     * Using a coupon returns to the main screen with the first tab selected.
     */
    private fun couponClicked() {
        toMainActivityWithTabChecked(0)
    }
}
