/*
 * Runs the head image upload as one request: ask the server for upload info, push the file to KS3
 * storage with the returned credentials, then report the stored file name back. The activity
 * observes uploadHeadImageUrlLiveData, which gets the final URL only when every step succeeds. A
 * failed response from either server call is thrown as ApiException for launch to handle.
 */
package com.misalin.scriptkill.ui.mine.head

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ksyun.ks3.services.Ks3Client
import com.misalin.base.common.BaseViewModel
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.LoginApi
import com.misalin.scriptkill.util.RequestUtils
import java.io.File

class HeadImagePreviewViewModel : BaseViewModel() {

    val uploadHeadImageUrlLiveData = MutableLiveData<String>()

    fun uploadHeadImage(activity: AppCompatActivity, file: File, width: Int, height: Int) {
        launch(onRequest = {
            progressLiveData.value = "上传中..."

            val api = HttpClient.retrofit.create(LoginApi::class.java)
            val ts = api.uploadHeaderInfo(width, height, "")

            if (ts.isSuccess()) {
                // 头像文件上传
                val ks3Client = Ks3Client(
                    ts.data?.ks3?.ak,
                    ts.data?.ks3?.sk,
                    activity
                )
                ks3Client.endpoint = ts.data?.ks3?.region
                RequestUtils.uploadFileToKs(ks3Client,
                    ts.data!!.info.bucket,
                    ts.data!!.info.file_name,
                    file
                ) {
                    // postValue lets the upload callback report the percentage from any thread.
                    progressLiveData.postValue("上传中...$it%")
                }

                // 上报结果
                val api = HttpClient.retrofit.create(LoginApi::class.java)
                api.reportUploadHeader(ts.data?.info?.file_name!!).also {
                    if (it.isFail()) throw ApiException(it)
                }

                // This is set only after the report succeeds, so observers never see the URL of a
                // half-finished upload.
                uploadHeadImageUrlLiveData.value = requireNotNull(ts.data?.info?.url)
            } else {
                throw ApiException(ts)
            }
        }, showLoading = true, cancelable = false)
    }
}
