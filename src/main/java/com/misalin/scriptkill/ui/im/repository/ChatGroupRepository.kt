/*
 * Wraps two IM SDK group manager queries. One loads a single group into chatGroupLiveData; the
 * other passes the joined group list straight to a caller callback without storing it.
 */
package com.misalin.scriptkill.ui.im.repository

import androidx.lifecycle.MutableLiveData
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMGroup
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.util.ThreadManager

class ChatGroupRepository {
    val chatGroupLiveData = MutableLiveData<EMGroup>()

    fun getGroup(groupId: String) {
        IMHelper.getInstance().getEMGroupManager().asyncGetGroupFromServer(groupId, object :
            EMValueCallBack<EMGroup> {
            override fun onSuccess(value: EMGroup?) {
                // The value is set inside a block given to runOnMainThread, and a null group is
                // skipped, so observers keep the last group they saw.
                ThreadManager.getInstance().runOnMainThread {
                    value?.let { group ->
                        chatGroupLiveData.value = group
                    }
                }
            }

            // Errors are not forwarded or stored, so a failed lookup leaves chatGroupLiveData as
            // it was.
            override fun onError(error: Int, errorMsg: String?) {
            }
        })
    }

    /**
     * 获取我加入的群组列表(从服务器获取)
     * */
    fun asyncGetJoinedGroupsFromServer(callBack: EMValueCallBack<MutableList<EMGroup>>?) {
        IMHelper.getInstance().getEMGroupManager().asyncGetJoinedGroupsFromServer(object :
            EMValueCallBack<MutableList<EMGroup>> {
            override fun onSuccess(value: MutableList<EMGroup>?) {
                callBack?.onSuccess(value)
            }

            override fun onError(error: Int, errorMsg: String?) {
                callBack?.onError(error, errorMsg)
            }
        })
    }
}
