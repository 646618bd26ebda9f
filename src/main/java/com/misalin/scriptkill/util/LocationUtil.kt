/*
 * Gets the device position and turns it into province, city and district names with numeric area
 * codes, handing each result to the onReceiveLocation callback. There are two paths.
 * requestOnceAmapLocation runs a one-shot AMap client fix whose names the SDK fills in, matches
 * them against the bundled city.json through getAreas, and saves the result. The deprecated
 * requestLocation uses the platform LocationManager: it reports raw coordinates first, then
 * resolves names through the AMap web API, falling back to Geocoder. The instance observes the
 * activity lifecycle, so destruction removes the listener and destroys the client.
 */
package com.misalin.scriptkill.util

import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.misalin.base.ext.lllog
import com.misalin.base.ext.toJsonObject
import com.misalin.base.util.SpUtil
import com.misalin.scriptkill.view.picker.Area
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp

/**
 * The block runs before the observer is registered, so callers can set onReceiveLocation inside it
 * before any request is made.
 */
class LocationUtil(private val activity: FragmentActivity, block: (LocationUtil.() -> Unit)? = null) : LifecycleObserver {
    init {
        block?.invoke(this)
        activity.lifecycle.addObserver(this)
    }

    /**
     * The area codes default to 0, the same value getAreas yields when a name has no match in
     * city.json. locationTime defaults to the moment the wrapper is built.
     */
    data class LocationWrapper(
        val latitude: Double,
        val longitude: Double,

        var province: String?,
        var city: String?,
        var county: String?,

        var desc: String?,

        var provinceCode: Int = 0,
        var cityCode: Int = 0,
        var countyCode: Int = 0,

        var locationTime: Long = System.currentTimeMillis(),
    ) : Parcelable {

        /**
         * Builds a wrapper from a raw fix with empty names, an empty desc and zero codes; used
         * before any address is known.
         */
        constructor(location: Location) : this(location.latitude, location.longitude, "", "", "", "")

        /**
         * Parcel data is positional, so this write order must match the read order in
         * createFromParcel field for field; adding a field means changing both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeString(province)
            parcel.writeString(city)
            parcel.writeString(county)
            parcel.writeString(desc)
            parcel.writeInt(provinceCode)
            parcel.writeInt(cityCode)
            parcel.writeInt(countyCode)
            parcel.writeLong(locationTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR meets the Parcelable contract; getLastLocation relies on it
         * through MMKV's decodeParcelable.
         */
        companion object CREATOR : Parcelable.Creator<LocationWrapper> {
            override fun createFromParcel(parcel: Parcel): LocationWrapper {
                return LocationWrapper(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<LocationWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each update reaches the callback twice at most: once right away with coordinates only, then
     * again from getAddress if either reverse lookup succeeds.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Log.v("ykt_tag", "监视地理位置变化-经纬度：" + location.longitude + "   " + location.latitude)
            onReceiveLocation?.invoke(LocationWrapper(location))
            getAddress(location)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    var onReceiveLocation: ((LocationWrapper) -> Unit)? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release()
    }


    /**
     * The null-safe calls let this run even when the AMap path was never started. The client
     * reference is not cleared afterwards.
     */
    fun release() {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.removeUpdates(locationListener)
        mLocationClient?.stopLocation()// 停止定位
        mLocationClient?.onDestroy()//销毁定位客户端。
    }

    @Deprecated("使用高德定位", ReplaceWith("requestOnceAmapLocation"))
    fun requestLocation() {
        getLocation()
    }

    /**
     * A new client is assigned on every call to requestOnceAmapLocation.
     */
    var mLocationClient: AMapLocationClient? = null
    fun requestOnceAmapLocation() {
        // The AMap SDK requires these privacy consent calls before a client is constructed.
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        AMapLocationClient.updatePrivacyAgree(activity, true)
        mLocationClient = AMapLocationClient(activity.applicationContext)
        val locationOption = AMapLocationClientOption().apply {
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//设置定位模式为高精度
            setOnceLocation(true)//设置单次定位
            isNeedAddress = true
            // The timeout is in milliseconds, so 20000 means 20 seconds.
            httpTimeOut = 20000
        }
        mLocationClient!!.setLocationOption(locationOption)

        // The work moves to an IO coroutine because getAreas reads and parses an asset. Using
        // lifecycleScope cancels the work if the activity is destroyed.
        mLocationClient!!.setLocationListener {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                onReceiveAmapLocation(it)
            }
        }

        mLocationClient!!.stopLocation()// 停止定位
        mLocationClient!!.startLocation()
    }

    /**
     * Area lookup runs on the caller's IO context, then the callback runs on Main. also() saves
     * the wrapper before the callback receives it. Only this path persists the last location.
     */
    private suspend fun onReceiveAmapLocation(aMapLocation: AMapLocation) {
        val province = aMapLocation.province
        val city = aMapLocation.city
        val district = aMapLocation.district
        val desc = aMapLocation.address

        val list = getAreas(province, city, district)
        withContext(Dispatchers.Main) {
            onReceiveLocation?.invoke(LocationWrapper(latitude = aMapLocation.latitude,
                longitude = aMapLocation.longitude,
                province = province,
                city = city,
                county = district,
                desc = desc,
                provinceCode = list[0].code.toInt(),
                cityCode = list[1].code.toInt(),
                countyCode = list[2].code.toInt()).also {
                saveLastLocation(it)
            })
        }
    }

    /**
     * Returns silently if neither the network nor the GPS provider is enabled, or if no enabled
     * provider fits getCriteria. A cached fix, when present, is reported before live updates
     * begin.
     */
    private fun getLocation() {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (!enabled) return

        val provider = locationManager.getBestProvider(getCriteria(), true) ?: return

        val lastLocation = locationManager.getLastKnownLocation(provider)

        lllog("lastLocation = ${lastLocation}")

        if (lastLocation != null) {
            onReceiveLocation?.invoke(LocationWrapper(lastLocation))
            getAddress(lastLocation)
        }
        // Updates arrive at most every 3000 ms, or after at least 10 m of movement. The listener
        // stays registered until release.
        locationManager.requestLocationUpdates(provider, 3000, 10.0f, locationListener)
    }

    /**
     * getBestProvider is called with enabledOnly true, so only providers that are currently on and
     * match these coarse, no-cost settings qualify.
     */
    private fun getCriteria(): Criteria {
        val criteria = Criteria()
        //设置定位精准度，Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.accuracy = Criteria.ACCURACY_COARSE
        //设置是否要求速度
        criteria.isSpeedRequired = false
        //设置是否允许运营商收费
        criteria.isCostAllowed = false
        //设置是否需要方位信息
        criteria.isBearingRequired = false
        //设置是否需要海拔信息
        criteria.isAltitudeRequired = false
        //设置对电源的需求
        criteria.powerRequirement = Criteria.POWER_HIGH
        return criteria
    }

    companion object {
        const val KEY_LAST_LOCATION = "key_last_locaiton"
        fun saveLastLocation(locationWrapper: LocationWrapper) {
            SpUtil.put(KEY_LAST_LOCATION, locationWrapper)
        }

        /**
         * Returns null when the "user" MMKV instance is unavailable or no location has been stored
         * under the key.
         */
        fun getLastLocation(): LocationWrapper? {
            val mmkv = MMKV.mmkvWithID("user")
            return if (mmkv != null && mmkv.containsKey(KEY_LAST_LOCATION)) {
                mmkv.decodeParcelable<LocationWrapper?>(KEY_LAST_LOCATION, LocationWrapper::class.java)
            } else null
        }
    }

    /**
     * Launches on Main in the activity's lifecycle scope. The Geocoder path runs only when the
     * AMap lookup returns null. If both return null, the callback only ever sees the
     * coordinates-only wrapper sent earlier.
     */
    private fun getAddress(location: Location?) {
        if (location == null) {
            return
        }
        // 先用高德逆地理编码，失败时再用系统 Geocoder
        activity.lifecycle.coroutineScope.launch(Dispatchers.Main) {
            val lweb = decodeLocationByAmap(location)
            val webResult: LocationUtil.LocationWrapper? = lweb ?: decodeLocationByGoogle(location)
            if (webResult != null) {
                onReceiveLocation?.invoke(webResult)
            }
        }
    }

    private suspend fun decodeLocationByGoogle(location: Location): LocationWrapper? = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            // Asks for at most one result. runCatching turns any exception here, such as an
            // unavailable geocoding service, into null.
            val fromLocation = Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)
            fromLocation.firstOrNull()?.let { address ->
                val province = address.adminArea
                val city = address.locality
                val district = address.subAdminArea
                val areas = getAreas(province, city, district)
                LocationWrapper(location.latitude, location.longitude, province, city, district, "", areas[0].code.toInt(), areas[1].code.toInt(), areas[2].code.toInt())
            }
        }.getOrNull()
    }

    /**
     * Always returns exactly three entries: province, city, district. The asset is read and parsed
     * again on every call.
     */
    private suspend fun getAreas(province: String?, city: String?, district: String?): List<Area> = withContext(Dispatchers.IO) {
        val json = runCatching {
            BufferedReader(InputStreamReader(activity.assets.open("city.json"))).use { reader ->
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                sb.toString()
            }
        }.getOrNull()
        val areas = JSON.parseArray(json, Area::class.java)
        // 找不到对应地区时用名称和编码 "0" 兜底
        val provinceArea = (areas?.find { it.name == province } ?: Area("0", province ?: "", emptyList()))
        val cityArea = (provinceArea.children?.find { it.name == city } ?: Area("0", city ?: "", emptyList()))
        val districtArea = (cityArea.children?.find { it.name == district } ?: Area("0", district ?: "", emptyList()))
        val result = listOf(provinceArea, cityArea, districtArea)
        result
    }

    /**
     * Any failure, whether network, a missing regeocode object or a parse error, yields null so
     * that getAddress falls back to Geocoder.
     */
    private suspend fun decodeLocationByAmap(location: Location): LocationWrapper? = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            val result = RxHttp.get("https://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_WEB_KEY")
                .add("location", "${location.longitude},${location.latitude}").toStr().await()
            val addressComponentFeild = result.toJsonObject().getJSONObject("regeocode").getJSONObject("addressComponent")
            val province = addressComponentFeild.getString("province")
            val city = addressComponentFeild.getString("city")
            val county = addressComponentFeild.getString("district")
            val list = getAreas(province, city, county)
            // desc comes from formatted_address, and the codes come from matching the returned
            // names in city.json.
            LocationWrapper(location.latitude, location.longitude, province, city, county, result.toJsonObject().getJSONObject("regeocode").getString("formatted_address"), list[0].code.toInt(), list[1].code.toInt(), list[2].code.toInt())
        }.getOrNull()
    }
}
