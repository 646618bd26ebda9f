/*
 * Fetches one page of a user's albums through AlbumRepository and publishes it on
 * myAlbumListLiveData. Callers set userId and currentAlbumPage before calling requestUserAlbum,
 * which launches with both loading and error display turned on.
 */
package com.misalin.scriptkill.ui.discovery.viewModel

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.ui.mine.myAlbums.repository.AlbumRepository

class UserAlbumViewModel : BaseViewModel() {
    /**
     * 用户相册 - 相册列表
     */
    val myAlbumListLiveData = MutableLiveData<DataPageWrapper<Album>>()
    private val albumRepo = AlbumRepository()
    var userId = ""
    var currentAlbumPage = 1
    fun requestUserAlbum() {
        launch({
            myAlbumListLiveData.value = albumRepo.requestUserAlbum(userId, currentAlbumPage)
        }, isShowLoading = true, isShowError = true)
    }
}
