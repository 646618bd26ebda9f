/*
 * Shows the membership purchase screen: it asks the view model for member info and draws coupons,
 * two plan options and a pay button from each result. `init` starts the request, and `observe`
 * sends every `memberInfoLiveData` value to `refreshUi`. `refreshUi` rebuilds the coupon row,
 * fills both plan views and sets the click handlers. The pay button then opens `MemberPayActivity`
 * with the chosen plan. A network error adds a placeholder view over the screen.
 */
package com.misalin.scriptkill.ui.mine.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.button.MaterialButton
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getPercentParseToDiscount
import com.misalin.base.ext.isNetError
import com.misalin.base.ext.toastCenter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Member
import com.misalin.scriptkill.databinding.ActivityOpenMemberBinding
import com.misalin.scriptkill.util.MemberType
import java.math.BigDecimal
import java.math.RoundingMode

class OpenMemberActivity : BaseVmActivity<MemberViewModel, ActivityOpenMemberBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OpenMemberActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initData()
    }

    private fun initData() {
        viewModel.requestMemberInfo()
    }

    override fun observe() {
        super.observe()
        // Each new value re-runs `refreshUi`, which clears `llCoupons` first so coupons from an
        // earlier value are not kept alongside the new ones.
        viewModel.memberInfoLiveData.observe(this) {
            refreshUi(it)
        }
        viewModel.errorLiveData.observe(this) {
            // Errors that are not network errors get no handling here.
            if (it.isNetError()) {
                // Show a full-screen "network lost" placeholder over the content
                val errorView = LayoutInflater.from(this).inflate(R.layout.layout_empty, vb.root, false)
                errorView.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                errorView.findViewById<TextView>(R.id.tvError).text = "网络溜走了~"
                vb.root.addView(errorView)
            }
        }
    }

    private fun refreshUi(member: Member) {
        // Only a positive `availableCouponDueDate` switches the button to the renewal text; zero
        // or a negative value leaves the layout's own text.
        if (member.userInfo.availableCouponDueDate > 0) {
            vb.btnPay.text = "点击立即续费"
        }
        // Four coupons per row, minus their horizontal margins
        val couponWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(44f)) / 4 - ConvertUtils.dp2px(10f)
        vb.llCoupons.removeAllViews()

        // A 5dp margin on each side adds up to the 10dp already taken from each coupon's width. On
        // a 1080px screen at density 3: (1080 − 132) / 4 = 237, and 237 − 30 = 207px per coupon.
        val margin = ConvertUtils.dp2px(5f)
        val discount = member.couponInfo.discount.getPercentParseToDiscount()
        // With zero or fewer coupons, `clContainer` is emptied and gets the "used up" view, and
        // the loop below adds nothing, because `1..0` is an empty range.
        if (member.couponInfo.couponNum <= 0) {
            vb.clContainer.removeAllViews()
            val empty = LayoutInflater.from(this).inflate(R.layout.view_coupon_empty, vb.llCoupons, false)
            empty.findViewById<TextView>(R.id.tvNextTime).text = "本月优惠券已用光"
            vb.clContainer.addView(empty)
        }
        // One coupon view is made per coupon, and every one shows the same discount.
        for (i in 1..member.couponInfo.couponNum) {
            val couponView = LayoutInflater.from(this).inflate(R.layout.view_coupon, vb.llCoupons, false)
            val layoutParams = couponView.layoutParams
            layoutParams.width = couponWidth
            (layoutParams as LinearLayout.LayoutParams).setMargins(margin, margin, margin, margin)
            couponView.layoutParams = layoutParams
            val btnUse = couponView.findViewById<MaterialButton>(R.id.btnUse)
            btnUse.text = "领取"
            // Tapping a coupon acts like tapping pay, so it goes through the same plan-selection
            // check.
            btnUse.setOnClickListener {
                couponClicked()
            }
            couponView.findViewById<TextView>(R.id.tvDiscount).text = discount.toString()
            vb.llCoupons.addView(couponView)
        }
        // `setScale(2, HALF_UP)` below turns "19.9" into "19.90" and "19.995" into "20.00" for
        // display only.
        val originYearPrice = BigDecimal(member.memberInfo.yearMemberPrice)
        val originMonthPrice = BigDecimal(member.memberInfo.monthMemberPrice)
        vb.typeMonthMember.initView(
            "单月会员",
            member.memberInfo.monthMemberInfo ?: "",
            originMonthPrice.setScale(2, RoundingMode.HALF_UP).toPlainString(),
            BigDecimal(member.memberInfo.originMonthMemberPrice).setScale(2, RoundingMode.HALF_UP).toPlainString(),
            true
        )
        vb.typeYearMember.initView(
            "年度会员", member.memberInfo.yearMemberInfo ?: "",
            originYearPrice.setScale(2, RoundingMode.HALF_UP).toPlainString(),
            BigDecimal(member.memberInfo.originYearMemberPrice).setScale(2, RoundingMode.HALF_UP).toPlainString(),
            false
        )
        // Each plan click unchecks the other plan, so at most one stays selected.
        vb.typeMonthMember.clickThrottleFirst {
            vb.typeMonthMember.checked = true
            vb.typeYearMember.checked = false
        }
        vb.typeYearMember.clickThrottleFirst {
            vb.typeMonthMember.checked = false
            vb.typeYearMember.checked = true
        }
        vb.btnPay.clickThrottleFirst {
            // The month plan is checked first, and the toast shows only when neither plan is
            // checked.
            if (vb.typeMonthMember.checked) {
                pay(
                    member.memberInfo.title, MemberType.MONTH,
                    member.memberInfo.monthMemberTime, member.memberInfo.monthMemberPrice,
                    member.userInfo.userMemberDueDate
                )
            } else if (vb.typeYearMember.checked) {
                pay(
                    member.memberInfo.title, MemberType.YEAR,
                    member.memberInfo.yearMemberTime, member.memberInfo.yearMemberPrice,
                    member.userInfo.userMemberDueDate
                )
            } else {
                "请选择要开通的会员".toastCenter()
            }
        }
    }

    private fun couponClicked() {
        vb.btnPay.performClick()
    }

    /**
     * `money` is the raw price string from the model, not the rounded text shown on screen.
     */
    private fun pay(memberTitle: String?, memberType: MemberType, memberDays: Int, money: String?, memberDueDate: Int) {
        MemberPayActivity.start(
            this,
            memberTitle,
            memberType,
            memberDays,
            money,
            memberDueDate
        )
    }

}
