/*
 * Builds the shared request headers for HTTP calls and wraps several server actions: a file upload
 * to KS3 storage, a user lookup and a friend request. The header builder reads the login state and
 * a per-install ID that is created lazily and kept both in a field and in SpUtil. The upload turns
 * the client's chain of callbacks into one suspending call. The object is put first, and only
 * after that succeeds is its ACL set to public read, which is when the caller resumes. The
 * friend-request overloads run in the owner's lifecycleScope and report their results by toast
 * instead of returning them.
 */
package com.misalin.scriptkill.util

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.ksyun.ks3.exception.Ks3Error
import com.ksyun.ks3.model.acl.CannedAccessControlList
import com.ksyun.ks3.services.Ks3Client
import com.ksyun.ks3.services.handler.PutObjectACLResponseHandler
import com.ksyun.ks3.services.handler.PutObjectResponseHandler
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.ext.format
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.base.net.ApiException
import com.misalin.base.util.SpUtil
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.LoginApi
import com.misalin.scriptkill.net.api.SysNoticeNewsMsgApi
import com.misalin.scriptkill.util.umeng.UmengUtil
import com.simple.spiderman.SpiderMan
import cz.msebera.android.httpclient.Header
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

object RequestUtils {

    /**
     * In-memory cache of the install ID; an empty value means it has not yet been loaded from
     * preferences.
     */
    private var uniqueId = ""
    /**
     * Checks memory, then stored preferences, and generates and saves a random UUID only when both
     * are empty, so later calls return the same ID for as long as the stored value lasts.
     */
    private fun getUniqueId(): String {
        if (uniqueId.isEmpty()) {
            uniqueId = SpUtil.get("uniqueId", "")
        }
        if (uniqueId.isEmpty()) {
            val id = UUID.randomUUID().toString()
            SpUtil.put("uniqueId", id)
            uniqueId = id
        }
        return uniqueId
    }

    /**
     *添加公共请求参数
     */
    fun addPublicRequestParams(builder: Request.Builder) {
        //构建公共的请求头参数
        if (UserManager.isLogin) {
            // The token header is added only while logged in; every other header is sent on each
            // request.
            builder.addHeader("token", UserManager.token)
        }
        builder.addHeader("uniqueId", getUniqueId())
        builder.addHeader("deviceId", DeviceUtils.getAndroidID())//设备ID
        builder.addHeader("version", "1.2.0")//当前app版本号
        builder.addHeader("productId", "1")//产品ID
        builder.addHeader("platformId", "3")//平台ID
        builder.addHeader("os", "1")//手机操作系统
        builder.addHeader("channel", UmengUtil.getChannel())//渠道
        builder.addHeader("abId", "")//ab实验数据
        builder.addHeader("oem", DeviceUtils.getManufacturer())//设备厂商
        builder.addHeader("osVer", DeviceUtils.getSDKVersionName())//手机系统版本号
    }

    /**
     * Suspends until the file is stored and its ACL is set to public read. A failure in either
     * step resumes with an exception, so a normal return means both steps succeeded.
     */
    suspend fun uploadFileToKs(
        ks3Client: Ks3Client,
        bucketName: String,
        fileName: String,
        file: File,
        onProgress: ((Int) -> Unit)? = null
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        //开始异步上传
        ks3Client.putObject(bucketName, fileName, file, object : PutObjectResponseHandler() {
            override fun onTaskStart() {

            }

            override fun onTaskProgress(amountCompleted: Double) {
                // The progress amount is truncated to an Int, so 42.7 is reported as 42.
                onProgress?.invoke(amountCompleted.toInt())
            }

            override fun onTaskFailure(
                statusCode: Int, error: Ks3Error?,
                headers: Array<Header>?, responseAsString: String?, throwable: Throwable
            ) {
                //*************例外一：服务端上传失败****************//
                //*******输出后台发生错误时的错误信息，提供给服务端开发者************//
                if (error != null) {
                    val errorCode = error.getErrorCode()
                    val errorMsg = "${error.getErrorMessage()} \n p3=$responseAsString \n p4=$throwable"
                    SpiderMan.show(ApiException(errorCode, errorMsg, false))
                    // Error code 25 gets a user-facing hint about the phone's date and time
                    // settings; any other server error keeps the detailed message shown above.
                    val e = if (errorCode == 25) "请求已过期：请检查您的手机[时间和日期]设置是否正确"
                    else errorMsg
                    continuation.resumeWithException(ApiException(errorCode, e, false))
                } else {
                    // Without a server error object, the raw throwable is passed on to the caller.
                    continuation.resumeWithException(throwable)
                }
            }

            // Progress reaches 100 here, before the ACL call, so the caller can see 100 while the
            // coroutine is still suspended.
            override fun onTaskSuccess(statusCode: Int, headers: Array<Header>?) {
                //*************例外二：服务端上传成功****************//
                onProgress?.invoke(100)
                //设置权限
                ks3Client.putObjectACL(
                    bucketName, fileName,
                    CannedAccessControlList.PublicRead,
                    object : PutObjectACLResponseHandler() {
                        override fun onSuccess(statusCode: Int, headers: Array<Header>?) {
                            continuation.resume(Unit)
                        }

                        override fun onFailure(
                            statusCode: Int,
                            error: Ks3Error?,
                            headers: Array<Header>?,
                            responseAsString: String?,
                            throwable: Throwable
                        ) {
                            // The ACL error is shown, but the caller receives the throwable rather
                            // than an ApiException.
                            SpiderMan.show(
                                ApiException(
                                    error?.errorCode, //错误码
                                    error?.errorMessage + " \n p3=$responseAsString \n p4=$throwable", //在此可以给用户展示具体的错误信息
                                    false
                                )
                            )
                            continuation.resumeWithException(throwable)
                        }
                    }
                )
            }

            override fun onTaskCancel() {

            }

            override fun onTaskFinish() {

            }
        })
    }

    /**
     * A null or blank ID fails with IllegalArgumentException before any network call. A failed API
     * result is thrown as an ApiException, and a success without user info fails with the given
     * message.
     */
    suspend fun requestUser(userId: String?): User {
        require(!userId.isNullOrBlank()) { "用户ID为空" }
        val api = HttpClient.retrofit.create(LoginApi::class.java)
        val apiResult = api.getUserInfo(userId)
        if (apiResult.isFail()) {
            throw ApiException(apiResult)
        }
        return requireNotNull(apiResult.data?.info) { "获取用户信息失败！" }
    }

    fun friendAsk(activity: BaseVmActivity<*, *>, userId: String?) {
        // lifecycleScope cancels the request when the activity is destroyed.
        activity.lifecycleScope.launch {
            // runCatching also captures the require failure, so a blank ID ends as a toast instead
            // of a crash.
            runCatching {
                require(!userId.isNullOrBlank()) { "用户ID为空" }
                val api = HttpClient.retrofit.create(SysNoticeNewsMsgApi::class.java)
                // The !! cannot throw here because require has already rejected null.
                val apiResult = api.friendAsk(userId!!)
                if (apiResult.isFail()) {
                    throw ApiException(apiResult)
                }
                apiResult
            }.onSuccess {
                "已发送加好友申请，通过后立即成为好友".toastCenter()
            }.onFailure {
                it.format().toastCenter()
            }
        }
    }

    /**
     * Same flow as the activity overload, but scoped to the fragment's lifecycle.
     */
    fun friendAsk(fragment: BaseVmFragment<*, *>, userId: String?) {
        fragment.lifecycleScope.launch {
            runCatching {
                require(!userId.isNullOrBlank()) { "用户ID为空" }
                val api = HttpClient.retrofit.create(SysNoticeNewsMsgApi::class.java)
                val apiResult = api.friendAsk(userId!!)
                if (apiResult.isFail()) {
                    throw ApiException(apiResult)
                }
                apiResult
            }.onSuccess {
                "已发送加好友申请，通过后立即成为好友".toastCenter()
            }.onFailure {
                it.format().toastCenter()
            }
        }
    }

}
