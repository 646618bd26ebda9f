/*
 * Lets the user pick a script and then a shop with a session date and time, shows the price after
 * the best coupon, and starts a game from those choices. Picker screens return their choices
 * through onActivityResult into the selection fields, and updateScriptInfo and updateShopInfo
 * redraw the page from them. A shop pick asks the view model for the largest coupon, and the
 * couponLiveData observer stores it and recomputes the button price. A shop can only be picked
 * after a script, and picking a different script clears the shop, session and time.
 */
package com.misalin.scriptkill.ui.main.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.dp2px
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.getActivity
import com.misalin.scriptkill.databinding.ActivityLaunchGameBinding
import com.misalin.scriptkill.ui.main.game.model.CouponInfo
import com.misalin.scriptkill.ui.main.game.viewmodel.GameViewModel
import com.misalin.scriptkill.ui.main.scriptshop.ScriptSelectActivity
import com.misalin.scriptkill.ui.main.scriptshop.ShopSelectActivity
import com.misalin.scriptkill.ui.main.scriptshop.model.RoomTime
import com.misalin.scriptkill.ui.main.scriptshop.model.Script
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptShop
import com.misalin.scriptkill.ui.main.scriptshop.model.Time
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 发起拼车
 */
class LaunchGameActivity : BaseVmActivity<GameViewModel, ActivityLaunchGameBinding>() {

    //选择剧本请求码
    private val selectScriptRequest = 1

    //选择场馆
    private val selectShopRequest = 2

    //当前选择剧本
    private var mScript: Script? = null

    //当前选择场馆
    private var mScriptShop: ScriptShop? = null

    //当前的场次
    private var mRoomTime: RoomTime? = null

    //当前的时间
    private var mTime: Time? = null

    //当前最大优惠券的金额
    private var couponInfo: CouponInfo? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LaunchGameActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initListener()
        updateScriptInfo()
        updateShopInfo()
    }

    override fun observe() {
        super.observe()
        viewModel.couponLiveData.observe(this) {
            couponInfo = it
            updatePrice()
        }
    }

    private fun updatePrice() {
        // Checking for null before calling toPrice matters, because toPrice on null would toast
        // and close the page. A coupon amount that cannot be parsed still reaches toPrice, which
        // closes the page. A zero or negative discount hides the hint.
        var discountPrice = (if (couponInfo?.max_coupon_money == null) BigDecimal.ZERO else couponInfo?.max_coupon_money.toPrice("优惠")).let {
            if (it <= BigDecimal.ZERO) {
                vb.tvDiscount.visibility = View.GONE
            } else {
                vb.tvDiscount.text = "使用优惠券可立减¥" + couponInfo?.max_coupon_money
                vb.tvDiscount.visibility = View.VISIBLE
            }
            it
        }
        // If no time is selected, the platform price is null, so toPrice shows the failure toast
        // and finishes the activity.
        val platformPrice = mTime?.platform_price.toPrice("平台价")
        var totalPrice = platformPrice - discountPrice
        // A coupon larger than the price would give a negative total, so the total is clamped. For
        // example, a price of 30 with a coupon of 50 shows 0.00.
        if (totalPrice < BigDecimal.ZERO) {
            totalPrice = BigDecimal.ZERO
        }
        // Worked example: a platform price of 88 minus a coupon of 10.5 gives 77.5, which shows as
        // 77.50.
        vb.btnLaunch.text = "发起拼车¥" + totalPrice.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == selectScriptRequest && data != null) {
                val script: Script? = data.getParcelableExtra("script")
                // The shop data is cleared only when a script was already chosen and the new id
                // differs. A first pick, or picking the same script again, keeps the current shop
                // choice.
                if (!mScript?.script_id.isNullOrEmpty() && !script?.script_id.equals(mScript?.script_id)) {
                    //选择新剧本了，之前的选择场馆数据作废
                    mScriptShop = null
                    mRoomTime = null
                    mTime = null
                    updateShopInfo()
                }
                mScript = script
                updateScriptInfo()
            } else if (requestCode == selectShopRequest && data != null) {
                // All three values come from the same result. updateShopInfo computes the price
                // with the previous couponInfo, and that price is updated again when the new
                // coupon response arrives.
                mScriptShop = data.getParcelableExtra("scriptShop")
                mRoomTime = data.getParcelableExtra("roomTime")
                mTime = data.getParcelableExtra("time")
                updateShopInfo()
                getMaxCoupon()
            }
        }
    }


    private fun initListener() {
        vb.rlSelectScript.clickThrottleFirst {
            ScriptSelectActivity.startActivityForResult(this, selectScriptRequest)
        }
        vb.rlSelectShop.clickThrottleFirst {
            // ShopSelectActivity needs a script id, so without one the user only gets a notice and
            // no picker opens.
            if (mScript?.script_id.isNullOrEmpty()) {
                DialogUtil.showConfirmCancel(this, "请先选择剧本", "我知道了", " ")
                return@clickThrottleFirst
            }
            mScript?.script_id?.let {
                ShopSelectActivity.startActivityForResult(this, it, selectShopRequest)
            }
        }
        vb.btnLaunch.clickThrottleFirst {
            addGame()
        }
    }

    private fun updateScriptInfo() {
        if (mScript == null) {
            vb.scriptGroup.visibility = View.GONE
            return
        }
        vb.scriptGroup.visibility = View.VISIBLE
        vb.ivScriptCover.loadImage(
            context = getActivity(),
            url = mScript?.cover,
            imageOptions = ImageOptions().apply {
                centerCrop = true
                cornersRadius = 6f.dp2px
            },
        )
        // Topic names are joined with the enumeration comma and the trailing comma is removed. For
        // example, topics A and B give "剧本类型：A、B".
        mScript?.topic_list?.let { tabs ->
            val sb = StringBuilder()
            sb.append("剧本类型：")
            tabs.forEach {
                sb.append(it.name)
                sb.append("、")
            }
            vb.tvScriptType.text = sb.removeSuffix("、").toString()
        }
        vb.tvNum.text = "角色配置${mScript?.male_num}男${mScript?.female_num}女"
        vb.tvDuation.text = "时长：约${mScript?.need_duration}小时"

        // Every script update resets the reversal choice to yes.
        vb.yes.isChecked = true
    }

    private fun updateShopInfo() {
        if (mScriptShop == null) {
            vb.shopGroup.visibility = View.GONE
            return
        }
        vb.shopGroup.visibility = View.VISIBLE
        vb.ivShopCover.loadImage(
            context = getActivity(),
            url = mScriptShop?.cover_list?.getOrNull(0)?.url,
            imageOptions = ImageOptions().apply {
                centerCrop = true
                circleCrop = true
            },
        )
        vb.tvShopName.text = mScriptShop?.name
        vb.tvPrice.text = "¥${mTime?.platform_price}元/人"
        vb.tvTime.text = "${mRoomTime?.date} ${mTime?.time}"
        vb.tvAddress.text = mScriptShop?.address
        vb.tvPhone.text = mScriptShop?.phone

        updatePrice()
    }

    private fun getMaxCoupon() {
        // Any of these ids may still be null here, and they are passed on unchanged.
        viewModel.getMaxCouponMoney(mScript?.script_id, mScriptShop?.shop_id, mRoomTime?.date, mTime?.sat_id)
    }

    private fun addGame() {
        viewModel.addGame(
            script_id = mScript?.script_id,
            shop_id = mScriptShop?.shop_id,
            title = vb.etRoomTitle.text.toString(),
            reversal_status = if (vb.yes.isChecked) 1 else 0,
            date = mRoomTime?.date,
            satId = mTime?.sat_id,
        ) {
            // The view model's result callback hands its value straight to the order preparation
            // screen.
            PrepareGameOrderActivity.start(this, it)
        }
    }

    //转为 BigDecimal；为 null 或无法解析时提示失败、关闭页面并返回 BigDecimal.ZERO
    private fun String?.toPrice(type: String = ""): BigDecimal {
        // A string that cannot be parsed is caught by runCatching and becomes null, so it takes
        // the same toast, finish and zero path as a null string.
        return this?.let { runCatching { BigDecimal(it) }.getOrNull() } ?: run {
            "获取${type}价格失败!".toastCenter()
            finish()
            BigDecimal.ZERO
        }
    }
}
