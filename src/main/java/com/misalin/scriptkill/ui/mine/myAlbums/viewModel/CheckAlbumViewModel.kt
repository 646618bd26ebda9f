/*
 * Lets the album screen change the user's head image, delete an album entry or replace an album
 * picture, publishing each result through its own LiveData. Uploads and replacements first ask the
 * server for KS3 credentials and a target bucket and file name. They then upload the file with
 * Ks3Client through RequestUtils, report the uploaded file name back to the server, and only then
 * publish the new URL or Album. Every step runs inside BaseViewModel.launch, and a failed server
 * response is thrown as an ApiException there.
 */
package com.misalin.scriptkill.ui.mine.myAlbums.viewModel

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ksyun.ks3.services.Ks3Client
import com.luck.picture.lib.entity.LocalMedia
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.lllog
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.AlbumApi
import com.misalin.scriptkill.net.api.LoginApi
import com.misalin.scriptkill.ui.mine.myAlbums.repository.AlbumRepository
import com.misalin.scriptkill.util.RequestUtils
import java.io.File

class CheckAlbumViewModel : BaseViewModel() {

    /**
     * Created on first use and then reused for every call on this view model.
     */
    private val albumRepository by lazy {
        AlbumRepository()
    }

    val uploadHeadImageUrlLiveData = MutableLiveData<String>()
    /**
     * The request carries the image's width and height. The same response supplies the KS3 keys,
     * region, bucket, file name and the final URL that is published.
     */
    fun uploadHeadImage(activity: AppCompatActivity, file: File, width: Int, height: Int) {
        launch({
            progressLiveData.value = "上传中..."
            val result = HttpClient.retrofit.create(LoginApi::class.java)
                .uploadHeaderInfo(width, height, "")
            if (!result.isSuccess()) {
                throw ApiException(result)
            }

            val ks3client = Ks3Client(result.data?.ks3?.ak, result.data?.ks3?.sk, activity)
            // The endpoint must be set from the response's region before the upload starts.
            ks3client.endpoint = result.data?.ks3?.region
            // Progress uses postValue, which LiveData accepts from any thread.
            RequestUtils.uploadFileToKs(
                ks3client,
                result.data!!.info.bucket,
                result.data!!.info.file_name,
                file
            ) { progress ->
                progressLiveData.postValue("上传中...${progress}%")
            }

            //向服务端上报
            val reportResult = HttpClient.retrofit.create(LoginApi::class.java)
                .reportUploadHeader(result.data?.info?.file_name!!)
            if (reportResult.isFail()) {
                throw ApiException(reportResult)
            }

            //回调新的地址
            uploadHeadImageUrlLiveData.value = kotlin.requireNotNull(result.data?.info?.url)
        }, showLoading = true, cancelable = false)
    }

    val delAlbumLiveData = MutableLiveData<String>()
    fun delAlbum(metaId: String) {
        launch({
            albumRepository.deleteAlbum(metaId)
            // Emits the deleted metaId and is reached only when deleteAlbum does not throw.
            delAlbumLiveData.value = metaId
        }, showLoading = true, cancelable = true)
    }

    /**
     * 更换图片
     */
    val changeAlbumLiveData = MutableLiveData<Album>()
    fun changeAlbum(context: Context, album: Album, localMedia: LocalMedia) {
        lllog(album)
        launch({
            val result = HttpClient.retrofit.create(AlbumApi::class.java)
                .albumChange(album.meta_id!!, localMedia.width, localMedia.height)
            if (result.isFail()) {
                throw ApiException(result)
            }
            result.data.requireNotNull()
                .let {

                    val ks3client = Ks3Client(it.ks3.ak, it.ks3.sk, context)
                    ks3client.endpoint = it.ks3.region
                    RequestUtils.uploadFileToKs(
                        ks3client,
                        it.pic.info.bucket,
                        it.pic.info.file_name,
                        FileUtil.uri2File(Uri.parse(localMedia.path)).requireNotNull { "获取文件失败" }
                    ) { progress ->
                        progressLiveData.postValue("正在上传${progress}%")
                    }

                    val reportResult = HttpClient.retrofit.create(AlbumApi::class.java)
                        .reportUploadAlbum(it.pic.info.file_name, 1)
                    if (reportResult.isFail()) {
                        throw ApiException(reportResult)
                    }
                    // The new meta_id and URL come from the server, the size from the local media,
                    // and sort is copied from the replaced album.
                    changeAlbumLiveData.value = Album(
                        it.pic.info.meta_id,
                        localMedia.width,
                        localMedia.height,
                        it.pic.info.url,
                        album.sort
                    )
                }
        }, showLoading = true, cancelable = true)
    }
}
