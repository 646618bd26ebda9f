/*
 * Fetches the contact ID list through the IM SDK contact manager, forwards the raw result to an
 * optional caller callback and publishes it in contactsLiveData.
 */
package com.misalin.scriptkill.ui.im.repository

import androidx.lifecycle.MutableLiveData
import com.hyphenate.EMValueCallBack
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.util.ThreadManager

class ChatContactRepository {
    val contactsLiveData = MutableLiveData<List<String>>()
    fun aysncGetAllContactsFromServer(callBack: EMValueCallBack<MutableList<String>>?) {
        IMHelper.getInstance().getEMContactManager().aysncGetAllContactsFromServer(object :
            EMValueCallBack<MutableList<String>> {
            override fun onSuccess(value: MutableList<String>?) {
                // The caller callback gets the value, even a null one, before the LiveData update
                // is handed to ThreadManager.runOnMainThread. A null list therefore reaches the
                // callback but leaves contactsLiveData unchanged.
                callBack?.onSuccess(value)
                ThreadManager.getInstance().runOnMainThread {
                    value?.let { list ->
                        contactsLiveData.value = list
                    }
                }
            }

            override fun onError(error: Int, errorMsg: String?) {
                callBack?.onError(error, errorMsg)
            }
        })
    }
}
