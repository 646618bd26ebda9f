package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.FriendList
import com.misalin.scriptkill.base.model.UserRelationList
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * user_ids in getUsersRelation is one String sent as a single query value; a List parameter would
 * repeat the key per id instead. Both list calls take no page argument, so each returns whatever a
 * single response holds.
 */
internal interface IMApi {

    /**
     * 改变user的黑名单状态
     * @param user_id String
     * @param status Int 1拉黑 0 取消拉黑
     * @return ApiResultData<Any>
     */
    @GET("v1/user_black_set")
    suspend fun blackSet(
        @Query("user_id") user_id: String,
        @Query("status") status: Int
    ): ApiResultData<Any>

    /**
     * 加好友
     * @param user_id String
     * @return ApiResultData<Any>
     */
    @GET("v1/friend_ask")
    suspend fun friendAsk(@Query("user_id") user_id: String): ApiResultData<Any>

    /**
     * 删除好友
     * @param user_id String
     * @return ApiResultData<Any>
     */
    @GET("v1/friend_del")
    suspend fun friendDel(@Query("user_id") user_id: String): ApiResultData<Any>

    /**
     * 设置对user的好友状态
     * @param user_id String
     * @param status Int //1同意，0拒绝
     * @return ApiResultData<Any>
     */
    @GET("v1/friend_set")
    suspend fun friendSet(
        @Query("user_id") user_id: String,
        @Query("status") status: Int
    ): ApiResultData<Any>

    /**
     * 获取申请好友列表
     * @return ApiResultData<FriendList>
     */
    @GET("v1/my_friend_ask_list")
    suspend fun getFriendAskList(): ApiResultData<FriendList>

    /**
     * 获取好友列表
     * @return ApiResultData<FriendList>
     */
    @GET("v1/my_friend_list")
    suspend fun getFriendList(): ApiResultData<FriendList>

    /**
     * 获取与用户们的关系
     * @return ApiResultData<UserRelationList>
     */
    @GET("v1/my_user_relation")
    suspend fun getUsersRelation(@Query("user_ids") user_ids: String): ApiResultData<UserRelationList>
}
