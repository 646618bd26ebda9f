/*
 * A view model for the user's own page. It loads the user's albums, moments and profile through
 * repositories and request helpers, and publishes each result to LiveData that the UI observes.
 * Every operation runs inside the base class's launch with its own request-event and cancel flags.
 * A photo upload first gets storage credentials and per-picture targets from the server, then
 * uploads each local file to KS3, reports it, and finally reloads the album list.
 */
package com.misalin.scriptkill.ui.mine.main.viewModel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.ksyun.ks3.services.Ks3Client
import com.luck.picture.lib.entity.LocalMedia
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.AlbumApi
import com.misalin.scriptkill.ui.mine.moment.repository.MomentRepository
import com.misalin.scriptkill.ui.mine.myAlbums.model.AlbumUploadRequestParam
import com.misalin.scriptkill.ui.mine.myAlbums.repository.AlbumRepository
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserManager

class MineViewModel : BaseViewModel() {

    val userLiveData = MutableLiveData<User>()

    /**
     * The moment page number: refreshData resets it to 1 and loadMyMoments reads it, but nothing
     * in this class increments it.
     */
    var currentMomentPage: Int = 1
    val momentListLiveData = MutableLiveData<List<Moment>>()

    // 专辑
    val albumListLiveData = MutableLiveData<List<Album>>()

    // 删除成功的碎片位置
    val delMomentLiveData = MutableLiveData<Int>()

    // 刷新信息结果
    val refreshResultLiveData = MutableLiveData<Boolean>()

    private val albumRepo = AlbumRepository()
    private val momentRepo = MomentRepository()

    fun refreshData() {
        // Albums and then moments load one after the other, so refreshResultLiveData gets true
        // only if both requests return without throwing.
        launch({
            currentMomentPage = 1
            val albumRsp = albumRepo.requestMyAlbum()
            albumListLiveData.value = albumRsp.list
            val momentRsp = momentRepo.requestMyMoment(currentMomentPage)
            momentListLiveData.value = momentRsp.list
            refreshResultLiveData.value = true
        }, sendRequestEvent = true, cancelable = false)
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        launch({
            // The current user's id is passed as is, so it is null when no user is stored.
            val user = RequestUtils.requestUser(UserManager.currentUser?.user_id)
            // 补全当前登录用户才会拿到的信息
            user.token = UserManager.token
            user.hx_pwd = UserManager.hx_pwd
            // 保存
            UserManager.saveUser(user)
            // 更新至LiveData即更新UI
            userLiveData.value = user
        }, sendRequestEvent = true, cancelable = false)
    }


    internal fun loadMyAlbum() {
        launch({
            val rsp = albumRepo.requestMyAlbum()
            albumListLiveData.value = rsp.list
        }, sendRequestEvent = true, cancelable = false)
    }

    fun loadMyMoments() {
        launch({
            val rsp = momentRepo.requestMyMoment(currentMomentPage)
            momentListLiveData.value = rsp.list
        }, sendRequestEvent = true, cancelable = false)
    }

    /**
     * 删除我的碎片
     */
    fun delMyMoment(position: Int, momentModel: Moment) {
        launch({
            momentRepo.delMyMoment(momentModel.moment_id)
            // The list position is posted only after the delete request returns without throwing.
            delMomentLiveData.value = position
        }, sendRequestEvent = true, cancelable = true)
    }

    fun likeMoment(momentModel: Moment) {
        launch({
            // The request asks for the opposite of the current flag, so a moment with is_like
            // false is sent as a like.
            val isLike = !momentModel.relation.is_like
            momentRepo.momentLike(momentModel, isLike)
        }, sendRequestEvent = true, cancelable = false)
    }


    fun uploadFiles(context: Context, files: List<LocalMedia>) {
        launch({
            // 补全上传参数
            val pics = arrayListOf<AlbumUploadRequestParam.PicParam>()
            // Sort is 1-based in selection order: three files get sort 1, 2 and 3.
            files.forEachIndexed { index, localMedia ->
                pics.add(
                    AlbumUploadRequestParam.PicParam(
                        sort = index + 1,
                        width = localMedia.width,
                        height = localMedia.height
                    )
                )
            }
            // 先去服务端查参数得到upload结果
            val uploadParam = AlbumUploadRequestParam(pics)
            val uploadKSResult = HttpClient.retrofit.create(AlbumApi::class.java).albumAdd(uploadParam)
            // A failed response throws before any file is uploaded.
            if (uploadKSResult.isFail()) {
                throw ApiException(uploadKSResult)
            }
            // 拿到upload结果（即ks3的身份信息）并上传本地文件
            val ksUploadParam = uploadKSResult.data?.upload
            val ksClient =
                Ks3Client(ksUploadParam?.ks3?.ak, ksUploadParam?.ks3?.sk, context).apply {
                    endpoint = ksUploadParam?.ks3?.region
                }
            // Throws IllegalArgumentException when the response has no pics list.
            val uploadPics = kotlin.requireNotNull(uploadKSResult.data?.upload?.pics)
            val lastIndex = uploadPics.size - 1
            // The loop count comes from the server's pics, and pic i is paired with files[i], so
            // the server must not return more entries than there are files.
            for (index in 0..lastIndex) {
                // 上传文件
                val file = FileUtil.uri2File(Uri.parse(files[index].path)).requireNotNull { "获取文件失败" }
                // Progress text for the second of three files at 40 percent reads 正在上传(2/3)
                // followed by 40%.
                RequestUtils.uploadFileToKs(
                    ksClient,
                    uploadPics[index].info.bucket,
                    uploadPics[index].info.file_name,
                    file
                ) { progress ->
                    progressLiveData.postValue("正在上传(${index + 1}/${uploadPics.size}) \n $progress%")
                }
                // 上传同步到服务端
                val reportResult = HttpClient.retrofit.create(AlbumApi::class.java).reportUploadAlbum(
                    fileName = uploadPics[index].info.file_name, status = 1
                )
                // Each file is reported right after its own upload, so a failure here stops the
                // later files while the earlier ones stay uploaded and reported.
                if (reportResult.isFail()) {
                    throw ApiException(reportResult)
                }
            }
            // This runs only after every file is reported, and it starts its own request to
            // refresh albumListLiveData.
            loadMyAlbum()
        }, sendRequestEvent = false, cancelable = true)
    }

}
