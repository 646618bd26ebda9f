/*
 * A bottom-sheet popup that lets the user pick a sort order and one location filter (a distance, a
 * business district and sub-area, or a subway line and station), then returns the choice as a
 * ShopFilterWrapper. onCreate binds the views and then wires the listeners. Three grid adapters
 * report clicks into the index fields, and onLocationSelect rebuilds the location grids from those
 * indices whenever the tab changes. Switching tab resets the other tabs' indices, so save turns
 * only the current tab's indices into ids through cityAreaSubway before calling onClick and
 * dismissing.
 */
package com.misalin.base.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.misalin.base.R
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.view.adapter.ScriptFilterAdapter
import com.misalin.base.view.model.CityAreaSubway
import com.misalin.base.view.model.ShopFilterWrapper
import com.misalin.base.view.model.Topic

/**
 * cityAreaSubway may be null, and then the business and subway tabs hide both grids. onClick may
 * also be null, and then save only dismisses.
 */
class BottomFilterShopPopupView(
    context: Context,
    private val cityAreaSubway: CityAreaSubway?,
    private val onClick: ((result: ShopFilterWrapper) -> Unit)?
) : BottomPopupView(context) {

    private lateinit var sortRecyclerView: RecyclerView
    private lateinit var locationRecyclerView: RecyclerView
    private lateinit var businessDetailRecyclerView: RecyclerView
    private lateinit var tvNear: View
    private lateinit var tvBusiness: View
    private lateinit var tvSubway: View
    private lateinit var btnSave: View

    private var mStartTime: Long = 0L
    private var mEndTime: Long = 0L

    /**
     * mSortSelect indexes getSortData() and mNearSelect indexes getNearData().
     */
    private var mSortSelect = 0
    private var mNearSelect = 0

    /**
     * -1 means no district is chosen, and save then sends district "0".
     */
    private var mBusinessSelect = -1
    /**
     * Index into the children of the district at mBusinessSelect.
     */
    private var mBusinessDetailSelect = 0

    /**
     * -1 means no line is chosen, and save then sends 0 for both subway and station.
     */
    private var mSubwaySelect = -1
    private var mSubwayDetailSelect = 0

    /**
     * Both adapter callbacks branch on this value because the same two grids are reused by every
     * tab.
     */
    private var mLocationTabSelect = 0

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_bottom_shop_filter

    override fun onCreate() {
        initView()
        initListener()
    }

    private fun initView() {
        sortRecyclerView = findViewById(R.id.sortRecyclerView)
        locationRecyclerView = findViewById(R.id.locationRecyclerView)
        businessDetailRecyclerView = findViewById(R.id.businessDetailRecyclerView)
        tvNear = findViewById(R.id.tvNear)
        tvBusiness = findViewById(R.id.tvBusiness)
        tvSubway = findViewById(R.id.tvSubway)
        btnSave = findViewById(R.id.btnSave)

        sortRecyclerView.layoutManager = GridLayoutManager(context, 4)
        sortRecyclerView.adapter = mSortAdapter

        locationRecyclerView.layoutManager = GridLayoutManager(context, 4)
        locationRecyclerView.adapter = mLocationAdapter

        businessDetailRecyclerView.layoutManager = GridLayoutManager(context, 4)
        businessDetailRecyclerView.adapter = mBusinessDetailAdapter

        // Selecting row 0 matches the default mSortSelect of 0.
        mSortAdapter.setData(getSortData())
        mSortAdapter.setSelect(0)

        // The adapters are property initializers, so they are assigned during construction and
        // exist before onCreate runs. This call opens the nearby tab and clears the business and
        // subway indices.
        onLocationSelect(0)
    }

    private fun initListener() {
        // Each tab click reselects that tab with default indices and then highlights only that
        // tab.
        tvNear.clickThrottleFirst {
            onLocationSelect(0)
            tvBusiness.background = null
            tvSubway.background = null
            tvNear.background = resources.getDrawable(R.drawable.bg_white_40_radius_6)
        }

        tvBusiness.clickThrottleFirst {
            onLocationSelect(1)
            tvNear.background = null
            tvSubway.background = null
            tvBusiness.background = resources.getDrawable(R.drawable.bg_white_40_radius_6)
            doShowAnimation()
        }

        tvSubway.clickThrottleFirst {
            onLocationSelect(2)
            tvBusiness.background = null
            tvNear.background = null
            tvSubway.background = resources.getDrawable(R.drawable.bg_white_40_radius_6)
            doShowAnimation()
        }

        btnSave.clickThrottleFirst {
            // Worked example: with mBusinessSelect 2 and mBusinessDetailSelect 1 this reads the id
            // of the second child of the third district. Any null link in the chain gives "0".
            var district = "0"
            if (mBusinessSelect != -1) {
                district = cityAreaSubway?.business_district?.get(mBusinessSelect)?.children?.get(mBusinessDetailSelect)?.id ?: "0"
            }

            var subway = 0
            var subwayStation = 0
            if (mSubwaySelect != -1) {
                // The line id and the station id are both converted to Int, and a null anywhere
                // gives 0.
                subway = cityAreaSubway?.subway_station?.get(mSubwaySelect)?.id?.toInt() ?: 0
                subwayStation = cityAreaSubway?.subway_station?.get(mSubwaySelect)?.children?.get(mSubwayDetailSelect)?.id?.toInt() ?: 0
            }

            // The sort id comes from the adapter's current item. The distance id comes from a
            // fresh getNearData() list, so mNearSelect 2 sends topic_id 3.
            onClick?.invoke(ShopFilterWrapper(
                (mSortAdapter.getItem(mSortSelect) as Topic).topic_id,
                mStartTime, mEndTime, getNearData()[mNearSelect].topic_id,
                district, subway, subwayStation
            ))
            // The popup closes only after the callback has returned.
            dismiss()
        }
    }

    /**
     * Stores the clicked row so that save can read it later.
     */
    private val mSortAdapter = ScriptFilterAdapter(
        false,
        1F,
        12F,
        {
            mSortSelect = it
        }
    )

    private fun getSortData() = ArrayList<Topic>().apply {
        add(Topic("综合排序", 0))
        add(Topic("好评优先", 1))
        add(Topic("价格最低", 2))
    }

    private fun getNearData() = ArrayList<Topic>().apply {
        add(Topic("全城", 0))
        add(Topic("1km", 1))
        // Each entry's topic_id equals its kilometre count, and the first entry uses 0.
        add(Topic("3km", 3))
        add(Topic("5km", 5))
        add(Topic("10km", 10))
        add(Topic("20km", 20))
    }

    private val mLocationAdapter = ScriptFilterAdapter(
        false,
        1F,
        12F,
        {
            // The same grid holds distances, districts or lines, depending on the tab.
            when (mLocationTabSelect) {
                0 -> {
                    mNearSelect = it
                }

                1 -> {
                    // Picking a different district resets its sub-area to the first one, while
                    // clicking the same district again keeps the sub-area. Passing false then
                    // refreshes the detail grid without resetting these indices.
                    if (it != mBusinessSelect) {
                        mBusinessDetailSelect = 0
                    }
                    mBusinessSelect = it
                    onLocationSelect(1, false)
                }

                2 -> {
                    // The same rule applies to subway lines and their stations.
                    if (it != mSubwaySelect) {
                        mSubwayDetailSelect = 0
                    }
                    mSubwaySelect = it
                    onLocationSelect(2, false)
                }
            }
        }
    )

    private val mBusinessDetailAdapter = ScriptFilterAdapter(
        false,
        1F,
        12F,
        {
            // On tab 0 the detail grid is hidden, so no branch handles that case.
            when (mLocationTabSelect) {
                1 -> {
                    mBusinessDetailSelect = it
                }

                2 -> {
                    mSubwayDetailSelect = it
                }
            }
        }
    )

    // pos: 0 = nearby, 1 = business district, 2 = subway; def resets the tab's selection to its first entry
    private fun onLocationSelect(pos: Int, def: Boolean = true) {
        // Every branch resets the indices of the other tabs, so save sees only one kind of
        // location.
        mLocationTabSelect = pos
        when (pos) {
            0 -> {
                if (def)
                    mNearSelect = 0
                mLocationAdapter.setData(getNearData())
                mLocationAdapter.setSelect(mNearSelect)
                locationRecyclerView.visibility = View.VISIBLE
                businessDetailRecyclerView.visibility = View.GONE
                // Setting -1 makes save skip the district and station lookups.
                mBusinessSelect = -1
                mBusinessDetailSelect = 0
                mSubwaySelect = -1
                mSubwayDetailSelect = 0
            }

            1 -> {
                val businessDistrict = cityAreaSubway?.business_district
                // With a null or empty list both grids hide and this tab's indices stay as they
                // were. After a switch from nearby, mBusinessSelect is still -1, so save sends
                // "0".
                if (cityAreaSubway != null && businessDistrict != null && businessDistrict.isNotEmpty()) {
                    if (def) {
                        mBusinessSelect = 0
                        mBusinessDetailSelect = 0
                    }
                    mLocationAdapter.setData(businessDistrict)
                    mLocationAdapter.setSelect(mBusinessSelect)
                    locationRecyclerView.visibility = View.VISIBLE
                    businessDetailRecyclerView.visibility = View.VISIBLE
                    // mBusinessSelect is a valid index at this point, because it is either 0 from
                    // def or a clicked row position.
                    mBusinessDetailAdapter.setData(businessDistrict[mBusinessSelect].children)
                    mBusinessDetailAdapter.setSelect(mBusinessDetailSelect)
                } else {
                    locationRecyclerView.visibility = View.GONE
                    businessDetailRecyclerView.visibility = View.GONE
                }
                // Clears the nearby and subway choices so they don't leak into the result.
                mNearSelect = 0
                mSubwaySelect = -1
                mSubwayDetailSelect = 0
            }

            2 -> {
                val subwayStation = cityAreaSubway?.subway_station
                if (cityAreaSubway != null && subwayStation != null && subwayStation.isNotEmpty()) {
                    if (def) {
                        mSubwaySelect = 0
                        mSubwayDetailSelect = 0
                    }
                    // Mirrors the business branch, using subway lines and their station children.
                    mLocationAdapter.setData(cityAreaSubway.subway_station)
                    mLocationAdapter.setSelect(mSubwaySelect)
                    locationRecyclerView.visibility = View.VISIBLE
                    businessDetailRecyclerView.visibility = View.VISIBLE
                    mBusinessDetailAdapter.setData(cityAreaSubway.subway_station[mSubwaySelect].children)
                    mBusinessDetailAdapter.setSelect(mSubwayDetailSelect)
                } else {
                    locationRecyclerView.visibility = View.GONE
                    businessDetailRecyclerView.visibility = View.GONE
                }
                // Clears the nearby and business choices for the same reason.
                mNearSelect = 0
                mBusinessSelect = -1
                mBusinessDetailSelect = 0
            }
        }
    }
}
