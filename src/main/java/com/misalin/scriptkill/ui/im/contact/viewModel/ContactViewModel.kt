/*
 * Loads friend requests and the friend list from the IM HTTP API into two LiveData fields, and
 * sends friend status changes and deletions that report back through a callback. Each method
 * builds an IMApi service from HttpClient.retrofit, runs the request inside the base class launch
 * block, and passes the response through requireApiSuccess before reading its data.
 */
package com.misalin.scriptkill.ui.im.contact.viewModel

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.scriptkill.base.model.FriendList
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.IMApi
import com.misalin.scriptkill.util.requireApiSuccess

class ContactViewModel : BaseViewModel() {
    /**
     * Holds the latest friend request list. It is written only when the response data is non-null,
     * so a reply without data leaves the previous value in place.
     */
    val friendAskListLiveData = MutableLiveData<FriendList?>()
    val friendListLiveData = MutableLiveData<FriendList?>()
    fun getFriendAskList() {
        launch({
            HttpClient.retrofit.create(IMApi::class.java).getFriendAskList().apply { requireApiSuccess() }
                .data?.apply {
                    friendAskListLiveData.value = this
                }
        })
    }

    fun getFriendList() {
        launch({
            HttpClient.retrofit.create(IMApi::class.java).getFriendList().apply { requireApiSuccess() }
                .data?.apply {
                    friendListLiveData.value = this
                }
        })
    }

    /**
     * onSuccess runs only when the response data is non-null, so an accepted reply that carries
     * null data never calls it; friendDel follows the same rule.
     */
    fun friendSet(user_id: String, status: Int, onSuccess: () -> Unit) {
        launch({
            HttpClient.retrofit.create(IMApi::class.java).friendSet(user_id, status)
                .apply { requireApiSuccess() }
                .data?.apply {
                    onSuccess()
                }
        })
    }

    fun friendDel(user_id: String, onSuccess: () -> Unit) {
        launch({
            HttpClient.retrofit.create(IMApi::class.java).friendDel(user_id)
                .apply { requireApiSuccess() }
                .data?.apply {
                    onSuccess()
                }
        })
    }

}
