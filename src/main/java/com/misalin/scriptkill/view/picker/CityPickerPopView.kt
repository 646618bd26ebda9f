/*
 * Shows a positioned popup with three cascading wheels for province, city and county, filled from
 * the city.json asset parsed into a tree of Area records. The province wheel shows the top-level
 * list held in areas, and each level's children feed the next wheel through setWheel2 and
 * setWheel3, which replace the lower adapters and set their positions. Starting positions come
 * from defaultSelected, read as province, city and county names, with fallbacks that search for
 * the parent of a given city or county name. Confirm reads the three wheel positions back through
 * the same tree and passes the matching Areas, any of which may be null, to the callback from
 * setOnPicked before dismissing.
 */
package com.misalin.scriptkill.view.picker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.misalin.scriptkill.R
import com.misalin.scriptkill.view.picker.wheel.adapter.WheelAdapter
import com.misalin.scriptkill.view.picker.wheel.view.WheelView
import java.io.BufferedReader
import java.io.InputStreamReader

class CityPickerPopView(context: Context, private val defaultSelected: Array<String>) :
    PositionPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.city_picker
    }

    /**
     * The popup is 50 pixels narrower than the screen.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 50

    private val wheelProvince by lazy { findViewById<WheelView>(R.id.options1) }
    private val wheelCity by lazy { findViewById<WheelView>(R.id.options2) }
    private val wheelCounty by lazy { findViewById<WheelView>(R.id.options3) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }
    private val areas = mutableListOf<Area>()

    private var onPicked: ((province: Area?, city: Area?, county: Area?) -> Unit)? = null
    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setOnPicked(onPicked: (province: Area?, city: Area?, county: Area?) -> Unit): CityPickerPopView {
        this.onPicked = onPicked
        return this
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.btnConfirm)?.setOnClickListener {
            // getOrNull at every level means an empty or too-short list gives null for that level
            // and all levels below it, instead of throwing.
            val selectProvince = areas.getOrNull(wheelProvince.currentItem)
            val selectCity = selectProvince?.children?.getOrNull(wheelCity.currentItem)
            val selectCounty = selectCity?.children?.getOrNull(wheelCounty.currentItem)
            onPicked?.invoke(selectProvince, selectCity, selectCounty)
            dismiss()
        }
        findViewById<View>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }

        val arrayList = JSON.parseArray(readAssets(), Area::class.java)
        areas.clear()
        areas.addAll(arrayList)

        setWheels(wheelProvince, wheelCity, wheelCounty)
        wheelProvince.run {
            this.setAdapter(object : WheelAdapter<Area> {
                override fun getItemsCount(): Int {
                    return areas.size
                }

                override fun getItem(index: Int) = areas[index]
                override fun indexOf(o: Area): Int {
                    return areas.indexOfFirst { it.name == o.name }
                }
            })


            // If the province name is missing or unknown, the province whose children hold the
            // given city name is used instead.
            var selectProvince = areas.indexOfFirst { it.name == defaultSelected.getOrNull(0) }
            if (selectProvince < 0 && null != defaultSelected.getOrNull(1)) {
                val parent = arrayList.firstOrNull {
                    it.children?.any { it.name == defaultSelected.getOrNull(1) } ?: false
                }
                parent?.let {
                    selectProvince = areas.indexOf(parent)
                }
            }
            val provinceData = areas.getOrNull(selectProvince)

            // This is 0 when no province was found but -1 when the province exists without the
            // named city; the county fallback below runs only in the -1 case.
            var selectCity =
                provinceData?.children?.indexOfFirst { it.name == defaultSelected.getOrNull(1) } ?: 0
            if (selectCity < 0 && !defaultSelected.getOrNull(2).isNullOrEmpty()) {
                val county = defaultSelected.getOrNull(2)
                // For example, if the county is at provinces[2].cities[4].counties[*], then
                // selectProvince becomes 2 and selectCity becomes 4, overriding the earlier
                // province choice.
                selectProvince = arrayList.indexOfFirst {
                    it.children?.firstOrNull {
                        it.children?.any { it.name == county } ?: false
                    } != null
                }
                if (selectProvince >= 0) {
                    selectCity = areas.getOrNull(selectProvince)?.children?.indexOfFirst {
                        it.children?.any { it.name == county } ?: false
                    } ?: -1
                }
            }
            // This is -1 when the county name is not found under the chosen city.
            val selectCounty = areas.getOrNull(selectProvince)
                ?.children?.getOrNull(selectCity)
                ?.children?.indexOfFirst { it.name == defaultSelected.getOrNull(2) } ?: -1
            currentItem = selectProvince

            setWheel2(areas[currentItem], selectCity, selectCounty)
            // Choosing another province rebuilds the city and county wheels at position 0 through
            // the default arguments.
            setOnItemSelectedListener { index ->
                setWheel2(areas[index])
            }


        }
        // Reads the province wheel's current item to find the city's parent, then rebuilds the
        // county wheel at position 0; a province with no children list ends the handler with no
        // change.
        wheelCity.setOnItemSelectedListener {
            wheelProvince.run {
                val children: Area =
                    areas[currentItem].children?.get(it) ?: return@setOnItemSelectedListener
                setWheel3(children)
            }
        }
    }

    /**
     * Gives the three wheels the same look: non-cyclic, three visible rows and a transparent
     * divider.
     */
    private fun setWheels(vararg wheelViews: WheelView) {
        for (wheelView in wheelViews) {
            wheelView.setCyclic(false)
            wheelView.setItemsVisibleCount(3)
            wheelView.setAlphaGradient(false)
            wheelView.setDividerColor(Color.TRANSPARENT)
            wheelView.setLineSpacingMultiplier(2.5f)
            wheelView.setTextColorCenter(Color.BLACK)
            wheelView.setTextSize(21f)
            wheelView.setTextColorOut(Color.parseColor("#969696"))
            wheelView.setIsOptions(true)
        }
    }

    /**
     * Lines are joined without separators; any failure while opening or reading the asset gives an
     * empty string.
     */
    private fun readAssets(): String {
        return runCatching {
            BufferedReader(InputStreamReader(context.assets.open("city.json"))).use { reader ->
                val builder = StringBuilder()
                while (true) {
                    val line = reader.readLine() ?: break
                    builder.append(line)
                }
                builder.toString()
            }
        }.getOrDefault("")
    }


    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    private fun dismissProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * 设置级联2
     * @param province
     */
    private fun setWheel2(province: Area, selectCity: Int = 0, selectCounty: Int = 0) {
        // A city list of null is treated as empty, so the lower wheels then show nothing.
        val data = province.children ?: listOf()
        wheelCity.setAdapter(object : WheelAdapter<Area> {
            override fun getItemsCount(): Int {
                return data.size
            }

            override fun getItem(index: Int) = data[index]
            // Lookups match by name alone, so two entries with the same name resolve to the first
            // of them.
            override fun indexOf(o: Area): Int {
                return data.indexOfFirst { it.name == o.name }
            }
        })
        // The county list is taken from the same index as the city wheel's position, so the two
        // wheels stay in step.
        wheelCity.currentItem = selectCity
        setWheel3(data.getOrNull(selectCity), selectCounty)
    }

    /**
     * 设置级联3
     * @param city
     */
    private fun setWheel3(city: Area?, selectCounty: Int = 0) {
        // A null city, such as one from an index outside the list, gives an empty county wheel.
        val data = city?.children ?: listOf()
        wheelCounty.setAdapter(object : WheelAdapter<Area> {
            override fun getItemsCount(): Int {
                return data.size
            }

            override fun getItem(index: Int) = data[index]
            override fun indexOf(o: Area): Int {
                return data.indexOfFirst { it.name == o.name }
            }
        })
        wheelCounty.currentItem = selectCounty
    }
}
