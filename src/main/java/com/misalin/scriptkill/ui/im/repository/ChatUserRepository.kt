/*
 * Fetches the nickname, avatar URL and ext attributes for a set of user IDs through the IM SDK
 * user info manager. Each reply is merged into one accumulated map held in usersInfoLiveData. The
 * file also exposes a suspend HTTP call for user relations that returns the raw API result without
 * checking it.
 */
package com.misalin.scriptkill.ui.im.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMUserInfo
import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.UserRelationList
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.IMApi
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.util.ThreadManager

class ChatUserRepository {
    val usersInfoLiveData = MutableLiveData<HashMap<String, EMUserInfo>?>()

    fun getUserInfo(userIds: Array<String>) {
        val types = arrayOf(
            EMUserInfo.EMUserInfoType.NICKNAME,
            EMUserInfo.EMUserInfoType.AVATAR_URL,
            EMUserInfo.EMUserInfoType.EXT
        )

        IMHelper.getInstance().getUserInfoManager().fetchUserInfoByAttribute(
            userIds,
            types,
            object : EMValueCallBack<Map<String, EMUserInfo>> {
                // Failures are dropped, so the accumulated map keeps its earlier entries.
                override fun onError(error: Int, errorMsg: String?) {}

                override fun onSuccess(value: Map<String, EMUserInfo>?) {
                    ThreadManager.getInstance().runOnMainThread {
                        // A new map is built from the current one so that observers receive a
                        // fresh instance. Entries in the reply replace older ones with the same
                        // ID. For example, existing {a:A1, b:B} plus a reply of {a:A2} gives
                        // {a:A2, b:B}.
                        val users = HashMap(usersInfoLiveData.value ?: HashMap<String, EMUserInfo>())
                        value?.let { users.putAll(it) }
                        usersInfoLiveData.value = users
                        usersInfoLiveData.value?.entries?.forEach {
                            Log.e(
                                "devtag",
                                "onSuccess: ${it.value.userId}\n${it.value.avatarUrl}${it.value.nickName} ext ${it.value.ext}"
                            )
                        }
                    }
                }

            })
    }

    /**
     * 获取用户之间的好友状态
     * */
    suspend fun getUsersRelation(userIds: String): ApiResultData<UserRelationList> =
        HttpClient.retrofit.create(IMApi::class.java).getUsersRelation(userIds)

}
