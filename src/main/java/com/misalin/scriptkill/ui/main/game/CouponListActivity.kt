/*
 * Lists coupons for a given price in an available list and an unavailable list, lets the user pick
 * available ones, and returns the picked Coupon objects as the activity result. init stores the
 * caller's already-picked ids before asking CouponViewModel for the list. When couponListLiveData
 * delivers, those ids become the adapter's selectedCoupons map, keyed by coupon type. Clicks edit
 * that map, and back or the close icon turns it back into Coupon objects.
 */
package com.misalin.scriptkill.ui.main.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Coupon
import com.misalin.scriptkill.databinding.ActivityCouponListBinding
import com.misalin.scriptkill.ui.main.game.adapter.CouponListAvailableAdapter
import com.misalin.scriptkill.ui.main.game.adapter.CouponListUnavailableAdapter
import com.misalin.scriptkill.ui.main.game.viewmodel.CouponViewModel

class CouponListActivity : BaseVmActivity<CouponViewModel, ActivityCouponListBinding>() {

    /**
     * 已选择的优惠券
     */
    private var selectedCouponIds: MutableList<String> = mutableListOf()

    private val unavailableListAdapter by lazy {
        CouponListUnavailableAdapter()
    }

    private val availableAdapter by lazy {
        CouponListAvailableAdapter().apply {
            // Toggle selection; one coupon per coupon type (tid)
            setOnItemClickListener { _, _, position ->
                val coupon = getItem(position)
                // An already-selected coupon is removed by its tid. Otherwise it overwrites its
                // tid's entry, so picking A and then B of the same tid leaves only B selected.
                if (selectedCoupons.values.contains(coupon.couponId)) {
                    selectedCoupons.remove(coupon.couponTid)
                } else {
                    selectedCoupons[coupon.couponTid] = coupon.couponId
                }
                // A full refresh redraws the item that lost its selection when a same-tid coupon
                // replaced it.
                notifyDataSetChanged()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val price = intent.getStringExtra("key_price")
        // Without a price the list cannot be requested, so the screen closes at once.
        if(price == null) {
            "参数获取失败".toastCenter()
            finish()
            return
        }
        val selectCouponIds = intent.getStringArrayListExtra("key_select_coupon_ids") ?: emptyList()
        selectedCouponIds.clear()
        selectedCouponIds.addAll(selectCouponIds)
        vb.apply {
            rvAvailableCoupons.adapter = availableAdapter
            rvUnavailableCoupons.adapter = unavailableListAdapter
        }
        // The ids are stored above first because the observer reads them as soon as the list
        // arrives.
        viewModel.getCouponList(price)

        vb.ivClose.clickThrottleFirst {
            onBackPressed()
        }
    }

    override fun observe() {
        super.observe()
        viewModel.couponListLiveData.observe(this) {
            val availableList = it.available_list
            val unavailableList = it.unavailable_list
            generateSelectCoupons(availableList)
            if (availableList.isNotEmpty()) {
                availableAdapter.setList(availableList)
                vb.tvAvailableTitle.visibility = View.VISIBLE
                vb.tvAvailableTitle.text = "可用优惠券(${availableList.size})"
            }
            if (unavailableList.isNotEmpty()) {
                unavailableListAdapter.setList(unavailableList)
                vb.tvUnavailableTitle.visibility = View.VISIBLE
                vb.tvUnavailableTitle.text = "不可用优惠券(${unavailableList.size})"
            }
            // The empty view is only set when both lists are empty; each title stays hidden while
            // its list is empty.
            if (availableList.isEmpty() && unavailableList.isEmpty()) {
                availableAdapter.setEmptyView(R.layout.layout_empty)
            }
        }
    }

    private fun generateSelectCoupons(availableList: List<Coupon>) {
        // If two stored ids share a tid, the one later in availableList wins.
        availableAdapter.selectedCoupons.clear()
        for (coupon in availableList) {
            if (selectedCouponIds.contains(coupon.couponId)) {
                availableAdapter.selectedCoupons[coupon.couponTid] = coupon.couponId
            }
        }
    }

    override fun onBackPressed() {
        // Ids not found in the adapter's current data are dropped by mapNotNull.
        val selectedCoupons = availableAdapter.selectedCoupons.values.mapNotNull { id ->
            val coupon = availableAdapter.data.find { it.couponId == id }
            coupon
        }
        val intent = Intent().apply {
            putParcelableArrayListExtra("key_select_coupons", ArrayList(selectedCoupons))
        }
        // RESULT_OK is set even when nothing is selected, so the caller gets an empty list.
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {

        fun start(context: Context) {
            // Opened to view the coupons, with no order: the price is 0.
            val intent = Intent(context, CouponListActivity::class.java).putExtra("key_price", "0")
            context.startActivity(intent)
        }
    }
}
