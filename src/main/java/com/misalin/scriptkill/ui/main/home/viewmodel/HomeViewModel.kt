/*
 * Fetches the home game list through HomeApi, passing every field of a HomeRequestParam as a
 * separate argument, and publishes the result to gameListLiveData. Anything thrown by the launch
 * call itself is caught and sent to errorLiveData. homeParamLiveData and locationLiveDate hold
 * request and location values for observers. The isRefresh flag is passed through unchanged into
 * the posted wrapper.
 */
package com.misalin.scriptkill.ui.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.HomeApi
import com.misalin.scriptkill.ui.main.home.model.HomeRequestParam
import com.misalin.scriptkill.ui.main.home.model.HomeScriptWrapper
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.util.requireApiSuccess

class HomeViewModel : BaseViewModel() {

    val homeParamLiveData = MutableLiveData<HomeRequestParam>()

    val gameListLiveData = MutableLiveData<HomeScriptWrapper>()

    val locationLiveDate = MutableLiveData<LocationUtil.LocationWrapper>()

    fun homeGameList(isRefresh: Boolean, param: HomeRequestParam) {
        try {
            launch {
                val result = HttpClient.retrofit.create(HomeApi::class.java).getGameList(
                    param.page,
                    param.sort_type,
                    param.start_time,
                    param.end_time,
                    param.male_type,
                    param.female_type,
                    param.nearby_type,
                    param.area_id,
                    param.area_rail_id,
                    param.area_rail_station_id,
                    param.longitude,
                    param.latitude
                )
                result.requireApiSuccess()
                // When data is null nothing is assigned, so gameListLiveData keeps its previous
                // value.
                result.data?.let { data ->
                    // A missing list clears the current value
                    gameListLiveData.value = data.list?.let {
                        // The second argument is true for any endFlag other than 1: endFlag 0 or
                        // null gives true, and 1 gives false.
                        HomeScriptWrapper(isRefresh, data.endFlag != 1, it)
                    }
                }
            }
        } catch (t: Throwable) {
            errorLiveData.value = t
        }
    }
}
