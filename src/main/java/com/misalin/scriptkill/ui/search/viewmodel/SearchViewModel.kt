/*
 * Runs paged keyword searches for shops and for users through SearchApi and publishes each result
 * page to its own LiveData for observers. Each search method creates the API from
 * HttpClient.retrofit inside a block started by the base class's launch. It checks the response
 * with requireApiSuccess and only then publishes data that is not null. Failures caught around the
 * launch call go to errorLiveData.
 */
package com.misalin.scriptkill.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.SearchApi
import com.misalin.scriptkill.ui.search.model.ShopSearchInfo
import com.misalin.scriptkill.ui.search.model.UserSearchInfo
import com.misalin.scriptkill.util.requireApiSuccess

class SearchViewModel : BaseViewModel() {
    /**
     * Holds the latest shop result page; each call replaces it rather than appending, so observers
     * must merge pages themselves.
     */
    val searchShopLiveData: MutableLiveData<DataPageWrapper<ShopSearchInfo>> =
        MutableLiveData<DataPageWrapper<ShopSearchInfo>>()
    val searchUserLiveData: MutableLiveData<DataPageWrapper<UserSearchInfo>> =
        MutableLiveData<DataPageWrapper<UserSearchInfo>>()

    fun searchShop(page: Int, keywords: String) {
        runCatching {
            launch(
            ) {
                val searchApi = HttpClient.retrofit.create(SearchApi::class.java)
                val response = searchApi.shopSearchList(page, keywords)
                response.requireApiSuccess()
                // A null data field leaves the previous page in place, so observers get no update
                // for that request.
                response.data?.let {
                    searchShopLiveData.value = it
                }
            }


        }.onFailure {
            errorLiveData.value = it
        }
    }

    fun searchUser(page: Int, keywords: String) {
        runCatching {
            launch() {
                val searchApi = HttpClient.retrofit.create(SearchApi::class.java)
                val response = searchApi.userSearchList(page, keywords)
                response.requireApiSuccess()
                response.data?.let {
                    searchUserLiveData.value = it
                }
            }

        }.onFailure {
            errorLiveData.value = it
        }
    }
}
