/*
 * Backs the game screens: each public method starts a coroutine through launch, calls GameApi or
 * AlbumApi via HttpClient.retrofit, checks the response, and then either sets a LiveData field or
 * calls a caller-supplied callback. Payment is a sequence. prepareOrderInfo fills
 * gameOrderInfoLiveData. getGamePayInfo creates the order and hands it to WeChat or Alipay through
 * PayUtil. getOrderPayState then asks the server whether the order is paid, and that answer goes
 * into orderPayResult. uploadFiles obtains an upload slot and credentials from AlbumApi, sends the
 * file to KS3, reports the upload, and then sets uploadAlbumLiveData.
 */
package com.misalin.scriptkill.ui.main.game.viewmodel

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.ksyun.ks3.services.Ks3Client
import com.luck.picture.lib.entity.LocalMedia
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.base.net.ApiException
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.AlbumApi
import com.misalin.scriptkill.net.api.GameApi
import com.misalin.scriptkill.ui.main.game.model.CouponInfo
import com.misalin.scriptkill.ui.main.game.model.GameDetailInfo
import com.misalin.scriptkill.ui.main.game.model.GameOrderInfo
import com.misalin.scriptkill.ui.mine.myAlbums.model.AlbumUploadRequestParam
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.pay.PayUtil
import com.misalin.scriptkill.util.requireApiSuccess
import java.math.BigDecimal

class GameViewModel : BaseViewModel() {
    //最大减免金额
    val couponLiveData = MutableLiveData<CouponInfo>()

    //拼车相关数据
    val gameOrderInfoLiveData = MutableLiveData<GameOrderInfo>()
    val gameDetailInfo = MutableLiveData<GameDetailInfo>()

    /**
     * Holds the server-confirmed outcome from getOrderPayState; when the payment app returns
     * failure, this is left unset rather than set to false.
     */
    val orderPayResult = MutableLiveData<Boolean>()

    /**
     * 查询优惠券
     */
    fun getMaxCouponMoney(
        script_id: String?,
        shop_id: String?,
        date: String?,
        sat_id: String?
    ) = launch({
        val apiResult =
            HttpClient.retrofit.create(GameApi::class.java)
                .getMaxCouponMoney(script_id, shop_id, date, sat_id)
        apiResult.requireApiSuccess()
        // A successful response with null data leaves couponLiveData unchanged, so observers keep
        // whatever value they had before.
        apiResult.data?.let {
            couponLiveData.value = it
        }
    })

    /**
     * 创建一场拼车
     */
    fun addGame(
        script_id: String?,
        shop_id: String?,
        title: String?,
        reversal_status: Int?,
        date: String?,
        satId: String?,
        onSuccess: (String?) -> Unit
    ) = launch({
        val apiResult =
            HttpClient.retrofit.create(GameApi::class.java)
                .addGame(script_id, shop_id, title, reversal_status, date, satId)
        apiResult.requireApiSuccess()
        // onSuccess runs only when data is present, and it can still receive null when info or
        // game_id is missing.
        apiResult.data?.let {
            onSuccess(it.info?.game_id)
        }
    })

    /**
     * 获取一场拼车详情
     */
    fun getGameDetailInfo(
        gameId: String
    ) = launch({
        val apiResult =
            HttpClient.retrofit.create(GameApi::class.java)
                .getGameInfo(gameId)
        apiResult.requireApiSuccess()
        apiResult.data?.let {
            gameDetailInfo.value = it
        }
    })

    /**
     * 准备订单支付信息
     */
    fun prepareOrderInfo(gameId: String) {
        launch({
            val result = HttpClient.retrofit.create(GameApi::class.java)
                .prepareOrderInfo(gameId)
            // A failed result throws ApiException, and null data is rejected outright instead of
            // being skipped as in the other fetches.
            if (result.isFail()) throw ApiException(result)
            result.data.requireNotNull().let {
                gameOrderInfoLiveData.value = it
            }
        }, isShowDialog = true, isCancelable = true)
    }

    /**
     * Parses a decimal string, so "12.50" becomes 12.50; unparseable input such as "abc" shows a
     * centered toast naming the price type and yields zero instead of throwing.
     */
    private fun String.toPrice(type: String = ""): BigDecimal {
        return runCatching { BigDecimal(this) }.getOrNull() ?: run {
            "获取${type}价格失败!".toastCenter()
            BigDecimal.ZERO
        }
    }

    /**
     * 支付
     */
    fun getGamePayInfo(
        activity: Activity,
        gameId: String,
        gameCoverId: String,
        checkSex: Int,
        usedCouponIds: String,
        memberFlag: Int,
        payType: Int,
        orderMoney: String,
        memberMoney: String,
        needPayMoney: String
    ) = launch({
        val result = HttpClient.retrofit.create(GameApi::class.java)
            .gamePayInfo(
                gameId,
                gameCoverId,
                checkSex,
                usedCouponIds,
                memberFlag,
                payType,
                orderMoney,
                memberMoney,
                needPayMoney
            )
        if (result.isFail()) throw ApiException(result)
        val payParam = result.data.requireNotNull()
        val orderId = payParam.order_id.requireNotNull { "生成订单失败！" }
        // With neither Alipay parameters nor a WeChat appid, no payment app is opened and the
        // server's pay state is queried at once.
        if (payParam.alipay_info.isNullOrEmpty() && payParam.wxpay_info?.appid.isNullOrEmpty()) {
            orderPayResult.value = getOrderPayState(orderId)
            return@launch
        }
        // A pay_type of 1 selects WeChat; any other value falls through to Alipay.
        if (payParam.pay_type == 1) {
            //微信支付
            if (!PayUtil.wechatPay(payParam.wxpay_info.requireNotNull { "获取微信支付参数失败！" })) return@launch
            orderPayResult.value = getOrderPayState(orderId)
        } else {
            //支付宝支付
            val success = PayUtil.aliPay(activity, payParam.alipay_info.requireNotNull {
                "获取支付宝支付参数失败"
            })
            // As with WeChat, an unsuccessful Alipay result ends the coroutine before the server
            // confirmation is requested.
            if (!success) return@launch
            orderPayResult.value = getOrderPayState(orderId)
        }
    }, isShowDialog = true, isCancelable = false)

    /**
     * 确认支付是否成功，服务端返回 result 为 1 时视为成功
     */
    private suspend fun getOrderPayState(orderId: String?): Boolean {
        val result = HttpClient.retrofit.create(GameApi::class.java)
            .gamePayConfirm(orderId)
        if (result.isFail()) throw ApiException(result)
        // The data is rendered to a string and reparsed with fastjson; getIntValue gives 0 for a
        // missing "result" key, so an absent field counts as unpaid.
        val payState = JSON.parseObject(result.data.requireNotNull().toString()).getIntValue("result")
        return payState == 1
    }

    /**
     * 取消订单
     */
    fun gameOrderCancel(
        gameId: String,
        onSuccess: () -> Unit
    ) = launch({
        val apiResult = HttpClient.retrofit.create(GameApi::class.java)
            .gameOrderCancel(gameId)
        apiResult.requireApiSuccess()
        // onSuccess fires only when the cancel response carries data; a success with null data
        // silently does nothing.
        apiResult.data?.let {
            onSuccess()
        }
    }, isShowDialog = true, isCancelable = true)

    /**
     * 获取拼车订单退款信息
     */
    fun gameOrderCancelInfo(
        gameId: String,
        onSuccess: (info: String) -> Unit
    ) = launch({
        val apiResult = HttpClient.retrofit.create(GameApi::class.java)
            .gameOrderCancelInfo(gameId)
        apiResult.requireApiSuccess()
        apiResult.data?.let {
            onSuccess(it.info)
        }
    }, isShowDialog = true, isCancelable = true)

    /**
     * 发布拼车图集信息
     */
    val uploadAlbumLiveData = MutableLiveData<SelectImage>()
    /**
     * Steps must run in order: albumAdd supplies the credentials, bucket and file name that the
     * KS3 upload and the later report both use.
     */
    fun uploadFiles(activity: Activity, localMedia: LocalMedia) =launch(
        {
            // Describes exactly one picture, passing the selected media's width and height to the
            // server.
            val params = AlbumUploadRequestParam(listOf(AlbumUploadRequestParam.PicParam(1, localMedia.width, localMedia.height)))
            val getUrlResult = HttpClient.retrofit.create(AlbumApi::class.java)
                .albumAdd(params)
            if(getUrlResult.isFail())throw  ApiException(getUrlResult)
            val info = getUrlResult.data.requireNotNull()
            // The KS3 client is built from the ak, sk and region returned for this upload, not
            // from stored credentials.
            val ks3Client = Ks3Client(info.upload?.ks3?.ak, info.upload?.ks3?.sk, activity).apply {
                setEndpoint(info.upload?.ks3?.region)
            }
            // Only the first returned picture slot is used; kotlin.requireNotNull throws
            // IllegalArgumentException when the list is null or empty.
            val file = kotlin.requireNotNull(info.upload?.pics?.firstOrNull())
            RequestUtils.uploadFileToKs(
                ks3Client, file.info.bucket, file.info.file_name,
                FileUtil.uri2File(Uri.parse(localMedia.path)).requireNotNull { "获取文件失败" }
            ) {
                // postValue is used because the progress callback may arrive off the main thread,
                // where setting value directly is not allowed.
                progressLiveData.postValue("正在上传${it}%")
            }
            //上报云成功
            val reportResult= HttpClient.retrofit.create(AlbumApi::class.java)
                .reportUploadAlbum(file.info.file_name,1)
            // The report is sent only after the KS3 upload returns, and a failed report throws
            // before uploadAlbumLiveData is set.
            if(reportResult.isFail())throw ApiException(reportResult)

            // Reads the same first picture again to take its meta_id and url for the SelectImage
            // posted to observers.
            val selectImage = info.upload?.pics?.firstOrNull()?.info.requireNotNull()
            uploadAlbumLiveData.value = SelectImage(selectImage.meta_id, selectImage.url)
        }, isShowDialog = true, isCancelable = true
    )

}
