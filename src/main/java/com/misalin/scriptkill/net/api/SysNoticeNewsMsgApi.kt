/*
 * Declares suspend Retrofit GET calls for paged system notices and news messages, the unread news
 * count and a friend request.
 */
package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResult
import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.ui.im.sys.model.NewsMsgInfo
import com.misalin.scriptkill.ui.im.sys.model.SysNoticeInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getUnreadNewsNum is typed ApiResultData<Any>, so callers must inspect or cast the payload
 * themselves; friendAsk returns a bare ApiResult with no data.
 */
interface SysNoticeNewsMsgApi {

    //系统通知
    @GET("v1/system_notice_list")
    suspend fun getSystemNoticeList(@Query("page")page:Int):ApiResultData<DataPageWrapper<SysNoticeInfo>>

    //消息列表
    @GET("v1/news_list")
    suspend fun getNewsList(@Query("page")page:Int):ApiResultData<DataPageWrapper<NewsMsgInfo>>

    //未读消息数
    @GET("v1/unread_news_num")
    suspend fun getUnreadNewsNum():ApiResultData<Any>

    //申请结交好友
    @GET("v1/friend_ask")
    suspend fun friendAsk(@Query("user_id")userId:String):ApiResult
}
