/*
 * Filter screen that takes an optional HomeFilterWrapper from its intent, restores sort, day, hour
 * range, female and male type and location choice from it, and returns a new HomeFilterWrapper
 * with RESULT_OK when mbtSelect is tapped. Every choice lives in the activity's mutable fields:
 * adapter click callbacks, tab clicks and seek bars write them, and the submit handler reads them
 * all at once. District and subway options arrive later through
 * ScriptViewModel.cityAreaSubwayLiveData, which initData requests. onCityAreaSubway then reapplies
 * the saved location, so the location lists stay empty until that data exists. Launch it through
 * the companion startActivityForResult, whose enter animation matches the exit animation in
 * finish.
 */
package com.misalin.scriptkill.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.util.getDp
import com.misalin.base.util.isToday
import com.misalin.base.view.adapter.ScriptFilterAdapter
import com.misalin.base.view.model.CityAreaSubway
import com.misalin.base.view.model.Topic
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityHomeSelectBinding
import com.misalin.scriptkill.ui.main.home.adapter.FemaleMaleTypeAdapter
import com.misalin.scriptkill.ui.main.home.adapter.HomeDateAdapter
import com.misalin.scriptkill.ui.main.home.model.HomeFilterWrapper
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.view.DoubleSeekBar
import java.util.Calendar
import java.util.Date

class HomeSelectActivity  : BaseVmActivity<ScriptViewModel, ActivityHomeSelectBinding>()  {

    /**
     * Stores only the clicked position. The sort id is looked up from the adapter item when the
     * result is built.
     */
    private val mSortAdapter : ScriptFilterAdapter by lazy { ScriptFilterAdapter(whiteMode = false,marginRight = 13f,onClick = {
        mSortSelect = it
    }) }

    /**
     * Tapping a day keeps the Calendar and recomputes the allowed hour range and the epoch bounds
     * through setDate.
     */
    private val mHomeDateAdapter : HomeDateAdapter by lazy { HomeDateAdapter { date ->
        mDateTime = date
        setDate(date)
    } }

    /**
     * The type list is 0..9, so the stored value works both as the chosen type and as its adapter
     * position.
     */
    private val mFemaleTypeAdapter : FemaleMaleTypeAdapter by lazy { FemaleMaleTypeAdapter(onClick = {
        mSelectFemaleType = it
    } ) }
    private val mMaleTypeAdapter : FemaleMaleTypeAdapter by lazy { FemaleMaleTypeAdapter(female = false, onClick = {
        mSelectMaleType = it
    } ) }

    /**
     * One adapter serves both district and subway lines; mLocationTabSelect decides which pair of
     * indices a click updates. Picking a different top entry resets its detail index to 0 so it
     * still points inside the new children list. onLocationSelect then reloads the detail list.
     */
    private val mLocationAdapter : ScriptFilterAdapter by lazy { ScriptFilterAdapter(whiteMode = false,marginRight = 12f,onClick = {
        when(mLocationTabSelect) {
            1 -> {
                if (it != mBusinessSelect) mBusinessDetailSelect = 0
                mBusinessSelect = it
                onLocationSelect(1)
            }
            2 -> {
                if (it != mSubwaySelect) mSubwayDetailSelect = 0
                mSubwaySelect = it
                onLocationSelect(2)
            }
        }
    }) }

    /**
     * Also shared between tabs: on tab 1 a click picks a district child, on tab 2 a subway
     * station.
     */
    private val mBusinessDetailAdapter : ScriptFilterAdapter by lazy { ScriptFilterAdapter(whiteMode = false,marginRight = 12f,onClick = {
        when(mLocationTabSelect) {
            1 -> {
                mBusinessDetailSelect = it
            }
            2 -> {
                mSubwayDetailSelect = it
            }
        }
    }) }

    /**
     * Chosen day, or null; while it is null, setDateTime leaves mStartTime and mEndTime untouched.
     */
    private var mDateTime : Calendar? = null
    /**
     * Epoch seconds, with 0 meaning no time bound.
     */
    private var mStartTime : Long = 0
    private var mEndTime : Long = 0
    private var mSortSelect = 0
    /**
     * 0 = nearby, 1 = business district, 2 = subway, as handled in onLocationSelect.
     */
    private var mLocationTabSelect = 0
    private var mSelectFemaleType : Int = 0
    private var mSelectMaleType : Int = 0
    private var mNearSelect = 0
    /**
     * -1 means nothing chosen. The submit handler then sends "0" or 0 for that id.
     */
    private var mBusinessSelect = -1
    private var mBusinessDetailSelect = -1
    private var mSubwaySelect = -1
    private var mSubwayDetailSelect = -1

    private var mHomeFilter: HomeFilterWrapper? = null

    /**
     * The order matters: initView installs the adapters that initListener and the later data
     * callback select into.
     */
    override fun init(savedInstanceState: Bundle?) {
        mHomeFilter = intent.getParcelableExtra("homeFilter")
        initView()
        initListener()
        initData()
    }

    override fun observe() {
        super.observe()
        viewModel.cityAreaSubwayLiveData.observe(this, ::onCityAreaSubway)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_bottom_out)
    }

    private fun initView() {
        vb.sortRecyclerView.layoutManager = GridLayoutManager(this,4)
        vb.sortRecyclerView.adapter = mSortAdapter
        mSortAdapter.setData(getSortData())
        mSortAdapter.setSelect(0)
        // Maps the saved sort_type id back to its position. Position 0 stays selected when there
        // is no match or no saved filter.
        getSortData().forEachIndexed { index, topic ->
            if (mHomeFilter?.sort_type == topic.topic_id) {
                mSortSelect = index
                mSortAdapter.setSelect(index)
            }
        }

        vb.timeRecyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        vb.timeRecyclerView.adapter = mHomeDateAdapter
        mHomeDateAdapter.setData(getTimeData())
        // A saved day also reapplies the saved hour bounds through setDate.
        mHomeFilter?.date_time?.let {
            mHomeDateAdapter.setSelect(it)
            mDateTime = it
            setDate(it)
        }

        vb.femaleRecyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        vb.femaleRecyclerView.adapter = mFemaleTypeAdapter
        mFemaleTypeAdapter.setData(getTypeData())
        mSelectFemaleType = mHomeFilter?.female_type?:0
        mFemaleTypeAdapter.setSelect(mSelectFemaleType)

        vb.maleRecyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        vb.maleRecyclerView.adapter = mMaleTypeAdapter
        mMaleTypeAdapter.setData(getTypeData())
        mSelectMaleType = mHomeFilter?.male_type?:0
        mMaleTypeAdapter.setSelect(mSelectMaleType)

        vb.locationRecyclerView.layoutManager = GridLayoutManager(this,4)
        vb.locationRecyclerView.adapter = mLocationAdapter

        vb.businessDetailRecyclerView.layoutManager = GridLayoutManager(this,4)
        vb.businessDetailRecyclerView.adapter = mBusinessDetailAdapter
    }

    private fun initListener(){
        vb.ivClose.clickThrottleFirst {
            finish()
        }
        // Resets every choice to its default. The hour range is set to the full 0–24 span, and
        // tvNear's click handler switches the location back to nearby.
        vb.ivClear.clickThrottleFirst {
            mSortSelect = 0
            mSortAdapter.setSelect(0)

            mHomeDateAdapter.setSelect(-1)
            mDateTime = null
            mStartTime = 0
            mEndTime = 0
            vb.timeDoubleSeek.setMinValue(0,24)

            mSelectFemaleType = 0
            mFemaleTypeAdapter.setSelect(mSelectFemaleType)

            mSelectMaleType = 0
            mMaleTypeAdapter.setSelect(mSelectMaleType)

            vb.tvNear.performClick()
            // Moves the radius to the seek bar's maximum position.
            onNearProgressChanged(vb.nearSeekBar.max)
        }

        vb.mbtSelect.clickThrottleFirst {
            val data = Intent()
            // Ids are resolved from the loaded city data at submit time. A district id needs both
            // indices set. A subway line id needs only the line index, while a station id needs
            // both. Subway ids are parsed to Int.
            data.putExtra("homeFilterWrapper",
                HomeFilterWrapper(
                    (mSortAdapter.getItem(mSortSelect) as Topic).topic_id,
                    mDateTime,
                    mStartTime,
                    mEndTime,
                    mSelectFemaleType,
                    mSelectMaleType,
                    mNearSelect,
                    if(mBusinessSelect != -1 && mBusinessDetailSelect != -1) viewModel.cityAreaSubwayLiveData.value?.business_district?.get(mBusinessSelect)?.children?.get(mBusinessDetailSelect)?.id ?: "0" else "0",
                    if(mSubwaySelect != -1) viewModel.cityAreaSubwayLiveData.value?.subway_station?.get(mSubwaySelect)?.id?.toInt() ?: 0 else 0,
                    if(mSubwaySelect != -1 && mSubwayDetailSelect != -1) viewModel.cityAreaSubwayLiveData.value?.subway_station?.get(mSubwaySelect)?.children?.get(mSubwayDetailSelect)?.id?.toInt() ?: 0 else 0
                ))
            setResult(Activity.RESULT_OK,data)
            finish()
        }

        // Dragging the hour range only changes the epoch bounds once a day is chosen.
        vb.timeDoubleSeek.setOnSeekListener(object : DoubleSeekBar.OnSeekChangeListener{
            override fun onSeekChange(min: Int, max: Int) {
                setDateTime(min,max)
            }
        })

        // Clears district and subway indices and restores the maximum radius position.
        vb.tvNear.clickThrottleFirst {
            mNearSelect = 0
            mBusinessSelect = -1
            mBusinessDetailSelect = -1
            mSubwaySelect = -1
            mSubwayDetailSelect = -1
            onLocationSelect(0)
            onNearProgressChanged(vb.nearSeekBar.max)
            vb.tvBusiness.background = null
            vb.tvSubway.background = null
            vb.tvNear.background = resources.getDrawable(R.drawable.bg_white_30_radius_6)
        }

        // Defaults to the first district and its first child. onLocationSelect(1) shows them if
        // data has loaded.
        vb.tvBusiness.clickThrottleFirst {
            mNearSelect = 0
            mBusinessSelect = 0
            mBusinessDetailSelect = 0
            mSubwaySelect = -1
            mSubwayDetailSelect = -1
            onLocationSelect(1)
            vb.tvNear.background = null
            vb.tvSubway.background = null
            vb.tvBusiness.background = resources.getDrawable(R.drawable.bg_white_30_radius_6)
        }

        // Same as the district tab, but for the first subway line and station.
        vb.tvSubway.clickThrottleFirst {
            mNearSelect = 0
            mBusinessSelect = -1
            mBusinessDetailSelect = -1
            mSubwaySelect = 0
            mSubwayDetailSelect = 0
            onLocationSelect(2)
            vb.tvBusiness.background = null
            vb.tvNear.background = null
            vb.tvSubway.background = resources.getDrawable(R.drawable.bg_white_30_radius_6)
        }

        vb.nearSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onNearProgressChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // Deferred with post so the seek bar has a measured width before onNearProgressChanged
        // positions the label. It starts at the maximum position, then moves to the index whose
        // topic_id equals the saved nearby_type.
        vb.nearSeekBar.post {
            onNearProgressChanged(vb.nearSeekBar.max)

            getNearData().forEachIndexed { index, topic ->
                if (mHomeFilter?.nearby_type == topic.topic_id) {
                    onNearProgressChanged(index)
                }
            }
        }
    }

    private fun initData(){
        // Uses city code 0 when no last location is known.
        val location = LocationUtil.getLastLocation()
        viewModel.getCityAreaSubway((location?.cityCode ?: 0).toString())
    }

    /**
     * Each tab performClick first resets the indices to 0 and clears the other tab, then the saved
     * indices overwrite them. If both a district and a subway line match, the subway pass runs
     * last and its tab wins. If no saved station matches, indexOfFirst leaves mSubwayDetailSelect
     * at -1.
     */
    private fun onCityAreaSubway(subway: CityAreaSubway) {
        // Restores a saved district or subway choice: its tab, then the saved entries in it.
        subway.business_district.forEachIndexed { index, district ->
            val detail = district.children.indexOfFirst { it.id == mHomeFilter?.area_id }
            if (detail != -1) {
                vb.tvBusiness.performClick()
                mBusinessSelect = index
                mBusinessDetailSelect = detail
                onLocationSelect(1)
            }
        }
        subway.subway_station.forEachIndexed { index, line ->
            if (line.id?.toInt() == mHomeFilter?.area_rail_id) {
                vb.tvSubway.performClick()
                mSubwaySelect = index
                mSubwayDetailSelect = line.children.indexOfFirst { it.id?.toInt() == mHomeFilter?.area_rail_station_id }
                onLocationSelect(2)
            }
        }
    }

    /**
     * Position is the adapter index; the second value is the topic_id sent as sort type.
     */
    private fun getSortData() : List<Topic>{
        val data = ArrayList<Topic>()
        data.add(Topic("综合排序",0))
        data.add(Topic("好评优先",1))
        data.add(Topic("价格最低",2))
        return data
    }


    /**
     * Fourteen integers, 0 to 13, passed to the date adapter.
     */
    private fun getTimeData() : List<Int>{
        val data = ArrayList<Int>()
        for (i in 0..13) {
            data.add(i)
        }
        return data
    }


    /**
     * Ten integers, 0 to 9, whose values equal their positions.
     */
    private fun getTypeData() : List<Int>{
        val data = ArrayList<Int>()
        for (i in 0..9) {
            data.add(i)
        }
        return data
    }

    /**
     * Seek bar progress indexes this list, so the bar's max must not exceed 5. topic_id is sent as
     * nearby_type; the last entry has id 0.
     */
    private fun getNearData() : List<Topic>{
        val data = ArrayList<Topic>()
        data.add(Topic("1km",1))
        data.add(Topic("3km",3))
        data.add(Topic("5km",5))
        data.add(Topic("10km",10))
        data.add(Topic("20km",20))
        data.add(Topic("不限",0))
        return data
    }

    /**
     * Start hour is the current hour when the day is today, otherwise 0. A saved start can only
     * raise it, and a saved end can only lower 24. Example: today at 15:40 with a saved start at
     * 18:00 and end at 22:00 gives 18 and 22. Only the hour of the saved times is used, whatever
     * day is picked.
     */
    private fun setDate(selected: Calendar){
        val date: Date = selected.getTime()
        var startHour = if (date.isToday()) (selected.get(Calendar.HOUR_OF_DAY)) else 0
        mHomeFilter?.start_time?.takeIf {
            it > 0
        }?.also {
            // Cloned so converting the saved time does not change the selected day.
            val start = selected.clone() as Calendar
            start.setTime(Date(it * 1000))
            val getStartTime = start.get(Calendar.HOUR_OF_DAY)
            if (startHour < getStartTime) startHour = getStartTime
        }

        var endHour = 24
        mHomeFilter?.end_time?.takeIf {
            it > 0
        }?.also {
            val end = selected.clone() as Calendar
            end.setTime(Date(it * 1000))
            // A saved whole-day end (00:00 of the next day) is hour 24.
            val getEndTime = end.get(Calendar.HOUR_OF_DAY).takeIf { it > 0 } ?: 24
            if (endHour > getEndTime) endHour = getEndTime
        }
        vb.timeDoubleSeek.setMinValue(startHour,endHour)
        setDateTime(startHour,endHour)
    }
    /**
     * Works on clones, so mDateTime keeps its own time of day. An end hour of 24 rolls over to
     * 00:00 of the next day in a lenient Calendar. For day D and hours 18–24, the bounds become D
     * 18:00:00 and D+1 00:00:00, divided down to seconds.
     */
    private fun setDateTime(startHour : Int,endHour : Int){
            mDateTime?.also {
                val start = it.clone() as Calendar
                start.set(Calendar.HOUR_OF_DAY, startHour)
                start.set(Calendar.MINUTE, 0)
                start.set(Calendar.SECOND, 0)

                val end = it.clone() as Calendar
                end.set(Calendar.HOUR_OF_DAY, endHour)
                end.set(Calendar.MINUTE, 0)
                end.set(Calendar.SECOND, 0)

                mStartTime = start.time.time / 1000
                mEndTime = end.time.time / 1000
        }
    }

    /**
     * Sets the radius and moves the label along the track. The track starts 60dp from the left and
     * ends 27dp before the right edge. Example: progress 2 with max 5 puts the label 60dp plus 40%
     * of the remaining width from the left.
     */
    private fun onNearProgressChanged(progress : Int) {
        val item = getNearData()[progress]
        mNearSelect = item.topic_id
        vb.tvProgress.text = item.name
        vb.nearSeekBar.progress = progress
        val layoutParams = vb.tvProgress.layoutParams as RelativeLayout.LayoutParams
        val x = ((vb.nearSeekBar.width - 60f.getDp() - 27f.getDp()) * progress / vb.nearSeekBar.max + 60f.getDp())
        layoutParams.leftMargin = x.toInt()
    }

    /**
     * Tab 0 shows only the radius block. Tabs 1 and 2 fill both lists from the loaded data, and
     * the current top index must be valid there. If the data is not loaded yet, only rlNear is
     * hidden and the lists keep their previous visibility.
     */
    private fun onLocationSelect(pos : Int) {
        mLocationTabSelect = pos
        if (pos == 0) {
            vb.rlNear.visibility = View.VISIBLE
            vb.locationRecyclerView.visibility = View.GONE
            vb.businessDetailRecyclerView.visibility = View.GONE
        } else if (pos == 1) {
            vb.rlNear.visibility = View.GONE
            viewModel.cityAreaSubwayLiveData.value?.business_district?.also {
                if (it.isNotEmpty()){
                    vb.locationRecyclerView.visibility = View.VISIBLE
                    mLocationAdapter.setData(it)
                    mLocationAdapter.setSelect(mBusinessSelect)

                    vb.businessDetailRecyclerView.visibility = View.VISIBLE
                    // The detail list always shows the children of the chosen top entry.
                    mBusinessDetailAdapter.setData(it[mBusinessSelect].children)
                    mBusinessDetailAdapter.setSelect(mBusinessDetailSelect)
                }else{
                    vb.locationRecyclerView.visibility = View.GONE
                    vb.businessDetailRecyclerView.visibility = View.GONE
                }
            }
        } else if (pos == 2) {
            vb.rlNear.visibility = View.GONE
            viewModel.cityAreaSubwayLiveData.value?.subway_station?.also {
                if (it.isNotEmpty()){
                    vb.locationRecyclerView.visibility = View.VISIBLE
                    mLocationAdapter.setData(it)
                    mLocationAdapter.setSelect(mSubwaySelect)

                    vb.businessDetailRecyclerView.visibility = View.VISIBLE
                    mBusinessDetailAdapter.setData(it[mSubwaySelect].children)
                    mBusinessDetailAdapter.setSelect(mSubwayDetailSelect)
                }else{
                    vb.locationRecyclerView.visibility = View.GONE
                    vb.businessDetailRecyclerView.visibility = View.GONE
                }
            }
        }
    }


    companion object{
        /**
         * Passes the current filter, which may be null, under the key read back in init, and plays
         * the slide-in animation.
         */
        fun startActivityForResult(activity: Activity,requestCode: Int,homeFilter: HomeFilterWrapper?){
            val intent = Intent(activity, HomeSelectActivity::class.java)
            intent.putExtra("homeFilter",homeFilter)
            activity.startActivityForResult(intent,requestCode)
            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.no_anim)
        }
    }
}
