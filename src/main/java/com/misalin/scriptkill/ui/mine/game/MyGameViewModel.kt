/*
 * Fetches one page of the game list per call and publishes it through LiveData for observers.
 */
package com.misalin.scriptkill.ui.mine.game

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.GameApi

class MyGameViewModel : BaseViewModel() {
    val gameResultLiveData = MutableLiveData<DataPageWrapper<MyGameModel>>()

    /**
     * Page sent with each request; requestMyGameList never advances it, so callers must change it.
     */
    var currentPage = 1

    fun requestMyGameList(){
        launch({
            val api = HttpClient.retrofit.create(GameApi::class.java).getMyGameList(currentPage)
            // A failed response throws here, so the LiveData is not updated for that page.
            if (api.isFail()) {
                throw ApiException(api)
            }
            gameResultLiveData.value = api.data.requireNotNull()
        }, showLoading = true)
    }
}
