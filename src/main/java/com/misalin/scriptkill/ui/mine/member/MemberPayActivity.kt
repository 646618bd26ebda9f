/*
 * Confirms and pays for a membership plan. The start helper packs the plan title, type, day count,
 * price and current due date into Intent extras, and init reads them back. From these it shows the
 * validity period and the price. The user picks Alipay or WeChat; the payType setter keeps the two
 * checkboxes consistent. The pay button hands the choice to MemberViewModel. A true orderPayResult
 * broadcasts a success event, opens a fresh member info page and closes this page along with the
 * info and open-member pages.
 */
package com.misalin.scriptkill.ui.mine.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.EventBusUtil
import com.misalin.base.util.addDays
import com.misalin.base.util.formatDateString
import com.misalin.scriptkill.databinding.ActivityMemberPayBinding
import com.misalin.scriptkill.util.EVENT_OPEN_MEMBER_SUCCESS
import com.misalin.scriptkill.util.MemberType
import com.misalin.scriptkill.util.PAY
import java.math.BigDecimal
import java.util.Date

/**
 * 支付会员页面
 */
class MemberPayActivity : BaseVmActivity<MemberViewModel, ActivityMemberPayBinding>() {


    /**
     * The initial value bypasses the setter, so the checkboxes start from the layout's own state
     * until the first tap.
     */
    private var payType = PAY.ALIPAY
        set(value) {
            field = value
            vb.chkAlipay.isChecked = value == PAY.ALIPAY
            // Any value other than ALIPAY checks the WeChat box.
            vb.chkWechat.isChecked = value != PAY.ALIPAY
        }
    /**
     * The due date is stored in seconds; 0 means there is no current membership.
     */
    private var memberDueDate = 0;
    var memberType: MemberType? = null;

    var memberMoney: String? = null;

    companion object {

        private const val KEY_MEMBER_TITLE = "memberTitle"
        private const val KEY_MEMBER_TYPE = "memberType"
        private const val KEY_MEMBER_DAYS = "memberDays"
        private const val KEY_MEMBER_MONEY = "memberMoney"
        private const val KEY_MEMBER_DUE_DATE = "memberDueDate"

        /**
         * memberType is sent as a Serializable extra and read back with getSerializableExtra.
         */
        fun start(
            context: Context,
            memberTitle: String?,
            memberType: MemberType,
            memberDays: Int,
            money: String?,
            memberDueDate: Int
        ) {
            context.startActivity(Intent(context, MemberPayActivity::class.java).apply {
                putExtra(KEY_MEMBER_TITLE, memberTitle)
                putExtra(KEY_MEMBER_TYPE, memberType)
                putExtra(KEY_MEMBER_DAYS, memberDays)
                putExtra(KEY_MEMBER_MONEY, money)
                putExtra(KEY_MEMBER_DUE_DATE, memberDueDate)
            })
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        memberDueDate = intent.getIntExtra(KEY_MEMBER_DUE_DATE, 0)
        memberType = intent.getSerializableExtra(KEY_MEMBER_TYPE) as MemberType?
        val memberDays = intent.getIntExtra(KEY_MEMBER_DAYS, 0)
        memberMoney = intent.getStringExtra(KEY_MEMBER_MONEY)
        vb.tvMemberTitle.text = intent.getStringExtra(KEY_MEMBER_TITLE)
        // A renewal starts at the existing due date, so a 30-day plan bought before expiry runs
        // from that date to 30 days after it; a new membership starts now.
        val startDate = if (memberDueDate == 0) {
            //新开会员
            Date()
        } else {
            Date(memberDueDate * 1000L)
        }
        vb.tvValidPeriod.text =
            "有效期${startDate.formatDateString()} ~ ${
                startDate.addDays(memberDays).formatDateString()
            }"

        // stripTrailingZeros with toPlainString prints "30.00" as "30" and "29.90" as "29.9"
        // without scientific notation.
        vb.tvMoney.text = BigDecimal(memberMoney).stripTrailingZeros().toPlainString()

        vb.llAlipay.setOnClickListener {
            payType = PAY.ALIPAY
        }
        vb.llWechat.setOnClickListener {
            payType = PAY.WECHAT
        }
        vb.btnPay.clickThrottleFirst {
            viewModel.payMember(this, memberType, payType, memberMoney, memberMoney)
        }

    }

    override fun observe() {
        super.observe()
        viewModel.orderPayResult.observe(this) {
            // A false result leaves the page open.
            if (it) {
                toastCenter("支付成功")
                EventBusUtil.sendEvent(EVENT_OPEN_MEMBER_SUCCESS, null)
                // The new info page is opened first so the refreshed membership shows. Then this
                // page, the earlier info page and the open-member page are finished.
                MemberInfoActivity.start(this)
                ActivityUtils.finishActivity(this::class.java)
                ActivityUtils.finishActivity(MemberInfoActivity::class.java)
                ActivityUtils.finishActivity(OpenMemberActivity::class.java)
            }
        }
    }

}
