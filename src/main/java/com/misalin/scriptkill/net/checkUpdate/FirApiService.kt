/*
 * Declares two suspend Retrofit GET calls, one returning an UpdateBean and one returning a
 * ConfigBean.
 */
package com.misalin.scriptkill.net.checkUpdate

import com.misalin.base.net.ApiResultData
import com.misalin.base.view.model.ConfigBean
import com.misalin.base.view.model.UpdateBean
import retrofit2.http.GET

interface FirApiService {

    @GET("v1/version")
    suspend fun checkUpdate():ApiResultData<UpdateBean>

    @GET("v1/misalin")
    suspend fun config():ApiResultData<ConfigBean>
}
