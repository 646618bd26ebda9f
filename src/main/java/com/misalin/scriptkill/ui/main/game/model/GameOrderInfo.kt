/*
 * Describes an order payload as a tree of nested data classes, with GameOrderInfo grouping the
 * coupon, game, member, script, user and game-user sections. Each @JSONField name maps a
 * snake_case JSON key to the camelCase Kotlin property beside it, so renaming a property does not
 * change the key it binds to. Money amounts are held as String throughout, and any arithmetic on
 * them needs an explicit parse.
 */
package com.misalin.scriptkill.ui.main.game.model

import com.alibaba.fastjson.annotation.JSONField

data class GameOrderInfo(
    @JSONField(name = "coupon_rec")
    val couponRec: CouponRec,
    @JSONField(name = "game")
    val game: Game,
    @JSONField(name = "member")
    val member: Member,
    @JSONField(name = "script")
    val script: Script,
    @JSONField(name = "user")
    val user: User,
    @JSONField(name = "game_user")
    val gameUser: GameUser
) {
    /**
     * maxCouponMoney is the only property in this whole tree declared var, so it alone can be
     * reassigned after the object is built, while couponIdList stays a read-only List.
     */
    data class CouponRec(
        @JSONField(name = "coupon_id_list")
        val couponIdList: List<String>,
        @JSONField(name = "max_coupon_money")
        var maxCouponMoney: String
    )

    /**
     * The four price fields stay strings as received. group_id is one of only two nullable
     * properties here and the one property that keeps its snake_case spelling. It still binds to
     * the same-named key through its annotation.
     */
    data class Game(
        @JSONField(name = "discount_price")
        val discountPrice: String,
        @JSONField(name = "game_id")
        val gameId: String,
        @JSONField(name = "origin_price")
        val originPrice: String,
        @JSONField(name = "platform_price")
        val platformPrice: String,
        @JSONField(name = "reversal_status")
        val reversalStatus: Int,
        @JSONField(name = "script_id")
        val scriptId: String,
        @JSONField(name = "show_date")
        val showDate: String,
        @JSONField(name = "show_time")
        val showTime: String,
        @JSONField(name = "group_id")
        val group_id: String?,
    )

    data class Member(
        @JSONField(name = "coupon_info")
        val couponInfo: CouponInfo,
        @JSONField(name = "member_info")
        val memberInfo: MemberInfo
    ) {
        /**
         * Counts and type codes are Int, but discount and money are String, so they keep whatever
         * textual format the payload uses.
         */
        data class CouponInfo(
            @JSONField(name = "coupon_num")
            val couponNum: Int,
            @JSONField(name = "coupon_tid")
            val couponTid: String,
            @JSONField(name = "coupon_time")
            val couponTime: Int,
            @JSONField(name = "coupon_type")
            val couponType: Int,
            @JSONField(name = "discount")
            val discount: String,
            @JSONField(name = "money")
            val money: String,
            @JSONField(name = "title")
            val title: String
        )

        data class MemberInfo(
            @JSONField(name = "info")
            val info: String,
            @JSONField(name = "month_member_price")
            val monthMemberPrice: String,
            @JSONField(name = "month_member_time")
            val monthMemberTime: Int,
            @JSONField(name = "origin_month_member_price")
            val originMonthMemberPrice: String,
            @JSONField(name = "origin_year_member_price")
            val originYearMemberPrice: String,
            @JSONField(name = "title")
            val title: String,
            @JSONField(name = "year_member_price")
            val yearMemberPrice: String,
            @JSONField(name = "year_member_time")
            val yearMemberTime: Int
        )
    }

    /**
     * scriptId and scriptIdInt64 are both String, which keeps a 64-bit identifier as text.
     * topicList holds nested Topic entries.
     */
    data class Script(
        @JSONField(name = "cover")
        val cover: String,
        @JSONField(name = "female_num")
        val femaleNum: Int,
        @JSONField(name = "male_num")
        val maleNum: Int,
        @JSONField(name = "name")
        val name: String,
        @JSONField(name = "script_id")
        val scriptId: String,
        @JSONField(name = "script_id_int64")
        val scriptIdInt64: String,
        @JSONField(name = "topic_list")
        val topicList: List<Topic>
    ) {
        data class Topic(
            @JSONField(name = "name")
            val name: String,
            @JSONField(name = "topic_id")
            val topicId: String
        )
    }

    data class User(
        @JSONField(name = "phone")
        val phone: String,
        @JSONField(name = "sex")
        val sex: Int,
        @JSONField(name = "v")
        val v: Boolean
    )

    /**
     * gameCover is nullable, so this cover can arrive as null, unlike the non-null strings
     * elsewhere.
     */
    data class GameUser(
        @JSONField(name = "game_cover")
        val gameCover: String?,
    )
}
