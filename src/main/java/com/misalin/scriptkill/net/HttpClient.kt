/*
 * Builds the Retrofit services used for the app's API. Each read of `retrofit` creates a new
 * OkHttp client and Retrofit instance on the root URL. Retrofit tries the scalars converter before
 * the JSON one, so String and primitive bodies never reach JSON parsing.
 */
package com.misalin.scriptkill.net

import com.misalin.base.net.UrlConstant
import com.misalin.scriptkill.util.RequestUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object HttpClient {

    /**
     * 每次访问都会重新构建 Retrofit 实例
     */
    val retrofit: Retrofit
        get() = Retrofit.Builder().client(getOkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(FastJsonConverterFactory.create())
            .baseUrl(UrlConstant.ROOT_URL)
            .build()

    private fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { RequestUtils.addPublicRequestParams(this) }.build())
        }
        .addInterceptor(LogInterceptor())
        .build()

    inline fun <reified T> getApiService(): T {
        return retrofit.create(T::class.java)
    }

}
