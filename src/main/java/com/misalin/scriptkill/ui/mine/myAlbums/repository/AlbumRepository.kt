/*
 * Wraps album endpoints of AlbumApi as suspend calls: two return one page of albums, from
 * getMyAlbumList or, for a given user id, getUserAlbumList, and one deletes an album. Each call
 * builds the API from HttpClient.retrofit, throws ApiException when the result reports failure,
 * and otherwise passes the result's data through requireNotNull.
 */
package com.misalin.scriptkill.ui.mine.myAlbums.repository

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.AlbumApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AlbumRepository {

    /**
     * Page defaults to 1, so callers loading the first page can omit it.
     */
    suspend fun requestMyAlbum(page: Int = 1): DataPageWrapper<Album> {


        val result = HttpClient.retrofit.create(AlbumApi::class.java).getMyAlbumList(page)

        if (result.isFail()) {
            throw ApiException(result)
        }
        return requireNotNull(result.data)
    }

    suspend fun deleteAlbum(metaId: String) {
        // Sorts is sent empty and dels holds only metaId, giving a body like
        // {"sorts":[],"dels":["abc"]} for metaId "abc".
        val sorts = JSONArray()
        val dels = JSONArray()
        dels.add(metaId)

        val paramMap = JSONObject()
        paramMap["sorts"] = sorts
        paramMap["dels"] = dels

        val body = paramMap.toJSONString().toRequestBody("application/json;charset=UTF-8".toMediaType())
        val result = HttpClient.retrofit.create(AlbumApi::class.java).albumSetMulti(body)
        // Success returns nothing, so a failed result reaches callers only as the thrown
        // ApiException.
        if (result.isFail()) {
            throw ApiException(result)
        }
    }

    suspend fun requestUserAlbum(userId: String, page: Int = 1): DataPageWrapper<Album> {


        val result = HttpClient.retrofit.create(AlbumApi::class.java).getUserAlbumList(userId, page)

        if (result.isFail()) {
            throw ApiException(result)
        }
        return requireNotNull(result.data)
    }
}
