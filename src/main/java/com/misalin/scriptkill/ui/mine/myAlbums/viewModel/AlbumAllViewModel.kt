/*
 * Backs the all-albums screen: it loads the user's album pages, uploads picked images, saves
 * reordering and deletions in one request, and downloads a single image. requestMyAlbum loads the
 * page held in currentAlbumPage and appends each album's sort value to originSortList. saveChanged
 * later compares positions against those stored values. An upload first asks albumAdd for storage
 * credentials and target file names, then pushes and reports each file, and finally reloads page
 * 1.
 */
package com.misalin.scriptkill.ui.mine.myAlbums.viewModel

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.luck.picture.lib.entity.LocalMedia
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.format
import com.misalin.base.ext.lllog
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.base.net.ApiException
import com.misalin.base.util.EventBusUtil
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.AlbumApi
import com.misalin.scriptkill.ui.mine.myAlbums.model.AlbumUploadRequestParam
import com.misalin.scriptkill.ui.mine.myAlbums.repository.AlbumRepository
import com.misalin.scriptkill.util.EVENT_REFRESH_ALBUM
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.requireApiSuccess
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.awaitDownload
import rxhttp.wrapper.param.RxHttp

class AlbumAllViewModel : BaseViewModel() {
    private val albumRepo = AlbumRepository()
    val myAlbumListLiveData: MutableLiveData<DataPageWrapper<Album>> = MutableLiveData()

    //保存原先的排序
    private val originSortList = mutableListOf<Int>()
    /**
     * Page passed to albumRepo.requestMyAlbum; page 1 also clears originSortList, so setting it to
     * 1 before a request reloads from scratch.
     */
    var currentAlbumPage = 1
    fun uploadFiles(activity: Activity, files: List<LocalMedia>) {
        launch({
            // Sequence numbers start at 1, so three files give PicParam indexes 1, 2 and 3.
            val picList = files.mapIndexed { index, localMedia ->
                AlbumUploadRequestParam.PicParam(index + 1, localMedia.width, localMedia.height)
            }
            val param = AlbumUploadRequestParam(picList)
            val result = HttpClient.retrofit.create(AlbumApi::class.java)
                .albumAdd(param)
            if (result.isFail()) throw ApiException(result)
            val uploadKsParam = result.data.requireNotNull()
            val kS3Client = com.ksyun.ks3.services.Ks3Client(
                uploadKsParam.upload?.ks3?.ak,
                uploadKsParam.upload?.ks3?.sk,
                activity
            )
            kS3Client.endpoint = uploadKsParam.upload?.ks3?.region

            val picsList = kotlin.requireNotNull(uploadKsParam.upload?.pics)

            // nothing to upload: just refresh the album list
            if (picsList.isEmpty()) {
                currentAlbumPage = 1
                requestMyAlbum()
                return@launch
            }

            for (index in picsList.indices) {
                // files and picsList are matched by position, so picsList must not be longer than
                // files or files[index] throws.
                val file = FileUtil.uri2File(Uri.parse(files[index].path)).requireNotNull { "获取文件失败" }
                RequestUtils.uploadFileToKs(
                    kS3Client, picsList[index].info.bucket, picsList[index].info.file_name, file
                ) { p ->
                    progressLiveData.postValue("正在上传(${index + 1}/${picsList.size}) \n $p%")
                }

                // Each file is reported by its file_name only after its upload returns; a failed
                // report throws and stops the remaining files.
                val uploadResult = HttpClient.retrofit.create(AlbumApi::class.java)
                    .reportUploadAlbum(picsList[index].info.file_name, 1)
                if (uploadResult.isFail()) throw ApiException(uploadResult)
                // True only for the last element: with three pics lastIndex is 2, and index 2
                // gives 3 > 2.
                if (index + 1 > picsList.lastIndex) {
                    currentAlbumPage = 1
                    requestMyAlbum()
                }
            }
        }, isLoading = true, isCancelable = true)
    }

    fun requestMyAlbum() {
        launch({
            val myAlbums = albumRepo.requestMyAlbum(currentAlbumPage)
            // Page 1 starts a fresh snapshot; later pages append, so originSortList follows the
            // order of all loaded albums.
            if (currentAlbumPage == 1) {
                originSortList.clear()
                EventBusUtil.sendEvent(EVENT_REFRESH_ALBUM, myAlbums.list)
            }
            for (album in myAlbums.list) {
                originSortList.add(album.sort)
            }
            myAlbumListLiveData.value = myAlbums
        }, isLoading = true, isCancelable = false)
    }

    fun saveChanged(data: List<Album>, deleteAlbums: MutableList<Album>) {
        // The position in data is paired with the sort value that was first collected at that
        // position. The list keeps insertion order, and a repeated sort value is stored each
        // time.
        val originList = originSortList.toList()
        val jsonArray1 = com.alibaba.fastjson.JSONArray()
        data.forEachIndexed { index, album ->
            if (originList[index] != album.sort) {
                val jsonObject = com.alibaba.fastjson.JSONObject()
                jsonObject["sort"] = originList[index]
                jsonObject["meta_id"] = album.meta_id
                jsonArray1.add(jsonObject)
            }
        }

        val jsonArray2 = com.alibaba.fastjson.JSONArray()
        for (deleteAlbum in deleteAlbums) {
            jsonArray2.add(deleteAlbum.meta_id)
        }


        // The body has the shape {"sorts": [{sort, meta_id}], "dels": [meta_id]}; either array may
        // be empty.
        val jsonBody = com.alibaba.fastjson.JSONObject()
        jsonBody["sorts"] = jsonArray1
        jsonBody["dels"] = jsonArray2

        val jStr = jsonBody.toJSONString()
        lllog(jStr)
        launch({
            val body = jStr.toRequestBody("application/json;charset=UTF-8".toMediaType())
            HttpClient.retrofit
                .create(AlbumApi::class.java)
                .albumSetMulti(body)
                .requireApiSuccess()
            ("保存成功").toastCenter()
            // Listeners receive the edited list as passed in, not a reloaded one.
            EventBusUtil.sendEvent(EVENT_REFRESH_ALBUM, data)
        }, isLoading = false, isCancelable = true)

    }

    fun downloadImage(album: Album, path: String) = liveData<String> {
        kotlin.runCatching {
            // Progress callbacks run on the main dispatcher, which the direct value assignments on
            // progressLiveData and dialogStatus need.
            RxHttp.get(album.url).awaitDownload(path, Dispatchers.Main) {
                progressLiveData.value = "下载中...(${it.progress}%)"
                // The path is emitted only when progress reaches 100; on failure nothing is
                // emitted, and the dialog is closed and the formatted error is toasted instead.
                if (it.progress == 100) {
                    dialogStatus.value = false
                    emit(path)
                }
            }
        }.onFailure {
            dialogStatus.value = false
            it.format().toastCenter()
        }
    }
}
