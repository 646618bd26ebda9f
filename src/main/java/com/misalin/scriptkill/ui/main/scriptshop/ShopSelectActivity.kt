/*
 * Lets the user pick a shop, one of its rooms and a time slot for a given script, then hands the
 * choice back to the caller. On start it reads the script id from the intent and requests both the
 * shop list and the city area/subway data. The filter sheet and the search box later re-request
 * the list, and the observer replaces the adapter's rows on each response. Adapter selections are
 * kept in three fields, which the select button packs into the result intent before finishing.
 */
package com.misalin.scriptkill.ui.main.scriptshop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.listener.OnItemSelectedListener
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.getActivity
import com.misalin.scriptkill.databinding.ActivityShopSelectBinding
import com.misalin.scriptkill.ui.main.scriptshop.adapter.ShopSelectAdapter
import com.misalin.scriptkill.ui.main.scriptshop.model.RoomTime
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptShop
import com.misalin.scriptkill.ui.main.scriptshop.model.Time
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.view.SearchView

class ShopSelectActivity : BaseVmActivity<ScriptViewModel, ActivityShopSelectBinding>(),
    SearchView.OnSearchClickListener {
    private val mAdapter = ShopSelectAdapter()
    private var mScriptShop: ScriptShop? = null
    private var mRoomTime: RoomTime? = null
    private var mTime: Time? = null
    var mScriptId: String = ""
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListener()
        initDate()
    }

    override fun observe() {
        super.observe()
        // Only a non-null list reaches the adapter, so a response without a list leaves the rows
        // already shown.
        viewModel.scriptShopListLiveData.observe(this) {
            it.list?.let { list ->
                mAdapter.setData(list)
            }
        }
    }

    private fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        vb.recyclerView.adapter = mAdapter
        // If the extra is missing, toString on the null gives the text "null", which is then sent
        // as the script id.
        mScriptId = intent.getStringExtra("script_id").toString()
    }

    private fun initListener() {
        vb.ivFilter.clickThrottleFirst {
            // The sheet gets whatever area/subway value the view model holds when the icon is
            // tapped. Its callback reloads from page 1 with the chosen filters.
            DialogUtil.showBottomShopFilter(
                this, (viewModel.cityAreaSubwayLiveData.value)
            ) { bean ->
                val location = LocationUtil.getLastLocation()
                viewModel.getScriptShopList(
                    1,
                    mScriptId,
                    sort_type = bean.sort_type,
                    start_time = bean.start_time,
                    end_time = bean.end_time,
                    nearby_type = bean.nearby_type,
                    area_id = bean.area_id,
                    area_rail_id = bean.area_rail_id,
                    area_rail_station_id = bean.area_rail_station_id,
                    longitude = location?.longitude.toString(),
                    latitude = location?.latitude.toString()
                )
            }
        }
        vb.btnSelect.clickThrottleFirst {
            // With no shop selected, the activity still finishes but sets no result, so the caller
            // gets RESULT_CANCELED. Room and time may be null extras even when a shop is set.
            mScriptShop?.let {
                val data = Intent()
                data.putExtra("scriptShop", it)
                data.putExtra("roomTime", mRoomTime)
                data.putExtra("time", mTime)
                setResult(RESULT_OK, data)
            }
            finish()
        }
        vb.searchView.setListener(this)
        mAdapter.setSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelect(parentPos: Int, pos: Int, childPos: Int) {
                // Positions nest: parentPos picks the shop, pos picks a room in that shop's
                // room_time_list, and childPos picks a slot in that room's time_list. All three
                // fields are overwritten together on each selection.
                mScriptShop = mAdapter.getItem(parentPos)
                mRoomTime = mScriptShop?.room_time_list?.get(pos)
                mTime = mRoomTime?.time_list?.get(childPos)
            }

            // Opening the detail screen leaves the current selection untouched.
            override fun onItemClick(pos: Int) {
                getActivity()?.let {
                    ShopDetailActivity.start(it, mAdapter.getItem(pos).shop_id)
                }
            }
        })
    }

    private fun initDate() {
        // Without a last known location, longitude and latitude are sent as the text "null"; the
        // city goes as "0", which the view model takes for the default city.
        val location = LocationUtil.getLastLocation()
        viewModel.getScriptShopList(
            script_id = mScriptId,
            longitude = location?.longitude.toString(),
            latitude = location?.latitude.toString()
        )
        viewModel.getCityAreaSubway((location?.cityCode ?: 0).toString())
    }


    /**
     * The typed text goes in as the third positional argument, with page 1. No filter choices are
     * sent, so a search drops any earlier filter.
     */
    override fun doSearch(text: String) {
        val location = LocationUtil.getLastLocation()
        viewModel.getScriptShopList(
            1,
            mScriptId,
            text,
            longitude = location?.longitude.toString(),
            latitude = location?.latitude.toString()
        )
    }

    companion object {
        /**
         * The caller receives the chosen shop, room and time under the keys "scriptShop",
         * "roomTime" and "time" in onActivityResult for this requestCode.
         */
        fun startActivityForResult(activity: Activity, script_id: String, requestCode: Int) {
            val intent = Intent(activity, ShopSelectActivity::class.java)
            intent.putExtra("script_id", script_id)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
