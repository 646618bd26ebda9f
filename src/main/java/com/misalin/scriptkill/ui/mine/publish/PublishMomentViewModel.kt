/*
 * Publishes a moment in two phases. First it posts the text, picture sizes and location to the
 * moment API. If the server returns upload slots, it then uploads each local picture to KS3 with
 * the returned credentials and reports each finished file. Status text goes to progressLiveData,
 * and the created Moment reaches momentPublishLiveData only after every step succeeds; a failed
 * API result throws ApiException out of the launch block.
 */
package com.misalin.scriptkill.ui.mine.publish

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.ksyun.ks3.services.Ks3Client
import com.luck.picture.lib.entity.LocalMedia
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.DApp
import com.misalin.base.ext.lllog
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.base.net.ApiResultData
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.MomentApi
import com.misalin.scriptkill.ui.mine.moment.model.AddMomentParams
import com.misalin.scriptkill.ui.mine.moment.model.AddMomentResult
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.util.RequestUtils

class PublishMomentViewModel : BaseViewModel() {

    val momentPublishLiveData = MutableLiveData<Moment>()

    fun publishMoment(
        content: String,
        medias: List<LocalMedia>,
        location: LocationUtil.LocationWrapper?
    ) {
        launch({
            progressLiveData.value = "动态发布中"
            val pics = mutableListOf<AddMomentParams.Pic>()

            // Each Pic carries its position in medias, and the upload loop below relies on that
            // same order to pair slots with files.
            medias.forEachIndexed { index, localMedia ->
                pics.add(AddMomentParams.Pic(index, localMedia.width, localMedia.height))
            }
            val province = location?.province ?: ""
            val city = location?.city ?: ""
            // For example, province "Guangdong" with city "Shenzhen" gives "Guangdong Shenzhen",
            // while an equal province and city give just the province. With no location, both are
            // "", so the position is "".
            val locationDesc =
                if (city != province) "$province $city" else province

            val params = AddMomentParams(
                content = content,
                pics = pics,
                position = locationDesc,
                latitude = location?.latitude?.toString() ?: "",
                longitude = location?.longitude?.toString() ?: "",
                city_id = location?.cityCode?.toString() ?: "",
                area_id = location?.countyCode?.toString() ?: "",
            )
            val result = HttpClient.retrofit.create(MomentApi::class.java).addMoment(params)
            if (result.isFail()) {
                throw ApiException(result)
            }
            val addMomentResult = (result as ApiResultData<AddMomentResult>).data.requireNotNull()
            addMomentResult.lllog()
            // With no upload slots, the moment is emitted at once and no KS3 client is built.
            if (addMomentResult.upload.pics.isNullOrEmpty()) { //没有照片直接返回
                momentPublishLiveData.value = addMomentResult.moment.requireNotNull()
                return@launch
            }
            // The access key, secret and endpoint region all come from the server response rather
            // than the app.
            val ks3Client =
                Ks3Client(addMomentResult.upload.ks3?.ak, addMomentResult.upload.ks3?.sk, DApp.appContext)
            ks3Client.endpoint = addMomentResult.upload.ks3?.region

            val uploadPics = kotlin.requireNotNull(addMomentResult.upload.pics)
            // Files upload one at a time, and slot index i takes medias[i], so the server must not
            // return more slots than there are medias. Progress uses postValue so the callback may
            // run off the main thread, and it reads, say, "正在上传(2/3)" with the percent.
            uploadPics.forEachIndexed { index, upload ->
                val uri = medias[index].path
                val file = FileUtil.uri2File(Uri.parse(uri)).requireNotNull { "获取文件失败" }
                RequestUtils.uploadFileToKs(
                    ks3Client,
                    upload.info.bucket,
                    upload.info.file_name,
                    file,
                    { progress ->
                        progressLiveData.postValue(
                            "正在上传(${index + 1}/${
                                uploadPics.size
                            }) \n $progress%"
                        )
                    })

                //上报一下
                val reportRes = HttpClient.retrofit.create(MomentApi::class.java)
                    .reportUploadMeta(upload.info.file_name, 1)
                // A failed report stops the loop, so later pictures are not uploaded and no moment
                // is emitted.
                if (reportRes.isFail()) {
                    throw ApiException(reportRes)
                }
            }
            momentPublishLiveData.value = addMomentResult.moment.requireNotNull()
        }, isShowProgress = true)
    }
}
