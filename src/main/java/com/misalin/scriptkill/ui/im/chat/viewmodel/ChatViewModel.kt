/*
 * Sends a user's blacklist status to the IM API through the base class's launch with showLoading =
 * true and isThrowExp = false. onSuccess runs only after requireApiSuccess returns and only when
 * the reply's data is non-null.
 */
package com.misalin.scriptkill.ui.im.chat.viewmodel

import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.IMApi
import com.misalin.scriptkill.util.requireApiSuccess

class ChatViewModel : ChatBaseViewModel() {

    fun blackSet(user_id: String, status: Int, onSuccess: () -> Unit) {
        launch({
            val result =
                HttpClient.retrofit.create(IMApi::class.java)
                    .blackSet(user_id, status)
            requireApiSuccess(result)
            result.data?.let {
                onSuccess.invoke()
            }
        }, showLoading = true, isThrowExp = false)
    }

}
