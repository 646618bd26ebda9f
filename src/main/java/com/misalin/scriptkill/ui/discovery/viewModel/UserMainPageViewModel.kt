/*
 * Loads a user's profile, share info, albums and a page of moments, and handles liking and
 * deleting moments, posting results to LiveData for the page to observe. Each action runs in
 * BaseViewModel's launch with toasts on, and only deletion shows a loading indicator. userId must
 * be set before any request, since each one reads it.
 */
package com.misalin.scriptkill.ui.discovery.viewModel

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.base.model.ShareInfo
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.LoginApi
import com.misalin.scriptkill.ui.mine.moment.repository.MomentRepository
import com.misalin.scriptkill.ui.mine.myAlbums.repository.AlbumRepository
import com.misalin.scriptkill.util.User

class UserMainPageViewModel: BaseViewModel() {

    var userId = ""
    /**
     * Page number sent with the moments request, starting at 1; nothing in this class advances it.
     */
    var currentMomentPage = 1

    val momentListLiveData = MutableLiveData<List<Moment>>()
    val albumListLiveData = MutableLiveData<List<Album>>()
    val userInfoLiveData = MutableLiveData<User>()
    val userShareInfoLiveData = MutableLiveData<ShareInfo>()
    val delMomentLiveData = MutableLiveData<Moment>()

    private val albumRepo = AlbumRepository()
    private val momentRepo = MomentRepository()

    fun loadUserAlbum() {
        launch({
            albumListLiveData.value = albumRepo.requestUserAlbum(userId).list
        }, isShowToast = true, isShowLoading = false)
    }

    fun loadUserMoments() {
        launch({
            // Each load replaces the value with just the requested page rather than appending, so
            // observers must merge pages.
            momentListLiveData.value = momentRepo.requestUserMoment(userId, currentMomentPage).list
        }, isShowToast = true, isShowLoading = false)
    }

    fun likeMoment(momentModel: Moment) {
        launch({
            // Toggle the current like state
            val islike = !momentModel.relation.is_like
            // Sends the negated flag; nothing here writes it back to momentModel or posts any
            // LiveData.
            momentRepo.momentLike(momentModel, islike)
        }, isShowToast = true, isShowLoading = false)
    }

    fun loadUserInfo() {
        launch({
            val body = HttpClient.retrofit.create(LoginApi::class.java).getUserInfo(userId)
            val data = body.data
            userInfoLiveData.value = data?.info.requireNotNull()
            userShareInfoLiveData.value = data?.share_info.requireNotNull()
        }, isShowToast = true, isShowLoading = false)
    }

    fun delMyMoment(moment: Moment) {
        launch({
            momentRepo.delMyMoment(moment.moment_id)
            // Posted only after the delete call returns, so the page can drop that moment from its
            // list.
            delMomentLiveData.value = moment
        }, isShowToast = true, isShowLoading = true)
    }
}
