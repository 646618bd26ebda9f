/*
 * Loads the discovery screen's moment feed and banner list, and toggles likes on moments,
 * publishing results through LiveData. requestData picks one of two feed endpoints by currentIndex
 * and reads currentMomentPage and currentLocation, so callers set those first; requestBanner also
 * reads currentLocation. In both requests a failed response is turned into an ApiException inside
 * the launched block.
 */
package com.misalin.scriptkill.ui.discovery.viewModel

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.MomentApi
import com.misalin.scriptkill.ui.discovery.model.Banners
import com.misalin.scriptkill.ui.mine.moment.repository.MomentRepository
import com.misalin.scriptkill.util.LocationUtil
import kotlinx.coroutines.Job

class DiscoveryMainViewModel : BaseViewModel() {

    val momentListLiveData = MutableLiveData<DataPageWrapper<Moment>>()
    var bannerListLiveData = MutableLiveData<List<Banners>>()

    private val momentRepo by lazy { MomentRepository() }
    /**
     * Page number sent with either feed request; nothing here advances it, so callers change it
     * between calls.
     */
    var currentMomentPage = 1
    var currentJob: Job? = null
    /**
     * 0 selects the location-based moment feed; any other value selects the friends feed, which
     * takes only the page.
     */
    var currentIndex = 0
    var currentLocation: LocationUtil.LocationWrapper? = null

    fun requestData() {
        // Hands the previous feed job to cancelJob before launching, so currentJob always holds
        // the newest request.
        cancelJob(currentJob)
        currentJob = launch({
            val response = if (currentIndex != 0) {
                HttpClient.retrofit
                    .create(MomentApi::class.java)
                    .getDiscoveryFriendsList(currentMomentPage)
            } else {
                HttpClient.retrofit
                    .create(MomentApi::class.java)
                    .getDiscoveryMomentList(currentMomentPage,
                        currentLocation?.latitude?.toString() ?: "" ,
                        currentLocation?.longitude?.toString() ?: "",
                        currentLocation?.cityCode?.toString() ?: "" )
            }
            if (response.isFail()) throw ApiException(response)
            val data = response.data.requireNotNull()
            // Replaces the LiveData value with this page alone; nothing here appends it to earlier
            // pages.
            momentListLiveData.value = data
        }, isShowLoading = true, isShowError = false)
    }

    /**
     * 点赞动态
     */
    fun likeMoment(momentModel: Moment) {
        launch({
            // Sends the opposite of the current like state: a moment whose is_like is true gets
            // momentLike(moment, false).
            momentRepo.momentLike(momentModel, !momentModel.relation.is_like)
        }, isShowLoading = true, isShowError = false)
    }

    fun requestBanner() {
        launch({
            bannerListLiveData.value = HttpClient.retrofit
                .create(MomentApi::class.java)
                .getBannerList(currentLocation?.cityCode?.toString() ?: "")
                .let {
                    if (it.isFail()) throw ApiException(it)
                    // Only the inner list is published, so observers never see the wrapper object.
                    it.data?.list.requireNotNull()
                }
        }, isShowLoading = true, isShowError = false)
    }
}
