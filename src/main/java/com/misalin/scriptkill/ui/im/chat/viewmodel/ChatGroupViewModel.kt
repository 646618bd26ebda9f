/*
 * Backs a group chat screen: it loads an IM group from the server into chatGroupLiveData, pages
 * the group's member ids into userIdsLiveData with admins and owner added to the first page, and
 * calls the game API for order-cancel info, order cancellation and the game tied to a group. SDK
 * callbacks post their LiveData writes through ThreadManager.runOnMainThread. The first member
 * page reads chatGroupLiveData, so getGroup should have delivered a group before getGroupMembers
 * is called with init = true.
 */
package com.misalin.scriptkill.ui.im.chat.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMGroup
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.GameApi
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.main.game.model.ChatGroupGameDetailInfo
import com.misalin.scriptkill.util.ThreadManager
import com.misalin.scriptkill.util.requireApiSuccess

class ChatGroupViewModel : ChatBaseViewModel() {

    /**
     * Set only when the server returns a non-null group; getGroupMembers reads adminList and owner
     * from it.
     */
    val chatGroupLiveData: MutableLiveData<EMGroup> = MutableLiveData()
    val gameDetailInfo = MutableLiveData<ChatGroupGameDetailInfo>()

    fun getGroup(groupId: String) {
        EMClient.getInstance().groupManager().getGroup(groupId)
        IMHelper.getInstance().getEMGroupManager().asyncGetGroupFromServer(groupId,
            object : EMValueCallBack<EMGroup?> {
                override fun onSuccess(value: EMGroup?) {
                    // The LiveData write is posted to the main thread, where setting value is
                    // allowed.
                    ThreadManager.getInstance().runOnMainThread {
                        value?.let {
                            chatGroupLiveData.value = value
                        }
                    }
                }

                override fun onError(error: Int, errorMsg: String?) {

                }
            })
    }

    /**
     * init = true starts a fresh id list from this page; false appends the page to the ids already
     * published.
     */
    fun getGroupMembers(groupId: String, cursor: String?, init: Boolean) {
        val manager = IMHelper.getInstance().getEMGroupManager()
        manager.asyncFetchGroupMembers(groupId, cursor, 15, object :
            EMValueCallBack<EMCursorResult<String>?> {
            override fun onSuccess(value: EMCursorResult<String>?) {
                ThreadManager.getInstance().runOnMainThread {
                    if (init) {
                        // first page: members plus admins and owner
                        val data = value?.data?.toMutableList()
                        // If no group has arrived yet, adminList and owner are null and only the
                        // fetched member ids are published.
                        val group = chatGroupLiveData.value
                        val adminList = group?.adminList
                        adminList?.let {
                            data?.addAll(it)
                        }
                        val owner = group?.owner
                        owner?.let {
                            data?.add(it)
                        }
                        // A null page leaves data null, so userIdsLiveData becomes null.
                        userIdsLiveData.value = data?.toTypedArray()
                    } else {
                        value?.run {
                            this.data?.let {
                                // If earlier pages left userIdsLiveData null, list stays null and
                                // the LiveData is set to null.
                                val list = userIdsLiveData.value?.toMutableList()
                                list?.addAll(it)
                                userIdsLiveData.value = list?.toTypedArray()
                            }
                        }
                    }
                }
                // This check runs in the callback itself, outside the posted block, so the next
                // request can start before this page reaches the LiveData.
                val data = value?.data
                if (TextUtils.isEmpty(value?.cursor)) {
                    return //结束
                } else {
                    if (value != null && data != null) {
                        // Paging goes on only while pages are full: with 32 ids the pages hold 15,
                        // 15 and 2, and the 2-id page stops the loop even if a cursor comes back.
                        if (data.size == 15) {
                            getGroupMembers(groupId, value.cursor, false)
                        }
                    }
                }
            }

            override fun onError(error: Int, errorMsg: String?) {

            }

        })
    }

    fun gameOrderCancelInfo(gameId: String, onSuccess: (String?) -> Unit) {
        launch({
            val result =
                HttpClient.retrofit.create(GameApi::class.java)
                    .gameOrderCancelInfo(gameId)
            requireApiSuccess(result)
            // onSuccess runs only after requireApiSuccess returns and only when data is non-null,
            // getting its info field.
            result.data?.let {
                onSuccess.invoke(it.info)
            }
        }, showLoading = true, isThrowExp = true)
    }

    fun gameOrderCancel(gameId: String, onSuccess: () -> Unit) {
        launch({
            val result =
                HttpClient.retrofit.create(GameApi::class.java)
                    .gameOrderCancel(gameId)
            requireApiSuccess(result)
            result.data?.let {
                onSuccess.invoke()
            }
        }, showLoading = true, isThrowExp = true)
    }

    /**
     * Uses launch's default options, unlike the two order calls that pass showLoading and
     * isThrowExp.
     */
    fun getGameInfoByGroupId(group_id: String) {
        launch({
            val result =
                HttpClient.retrofit.create(GameApi::class.java)
                    .getGameInfoByGroupId(group_id)
            requireApiSuccess(result)
            result.data?.let {
                gameDetailInfo.value = it
            }
        })
    }

}
