/*
 * Describes one game record as parsed by fastjson: every property is bound to a snake_case JSON
 * key through @JSONField, and the nested classes model the relation, script, shop and player
 * sub-objects it carries.
 */
package com.misalin.scriptkill.ui.mine.game

import com.alibaba.fastjson.annotation.JSONField

/**
 * Relation is the only nullable top-level field, so readers must handle its absence; showDate and
 * showTime stay as raw strings.
 */
data class MyGameModel(
    @JSONField(name = "game_id")
    val gameId: String,
    @JSONField(name = "relation")
    val relation: Relation?,
    @JSONField(name = "script")
    val script: Script,
    @JSONField(name = "shop")
    val shop: Shop,
    @JSONField(name = "show_date")
    val showDate: String,
    @JSONField(name = "show_time")
    val showTime: String,
    @JSONField(name = "title")
    val title: String,
    @JSONField(name = "user_list")
    val userList: List<User>
){
    data class Relation(
        @JSONField(name = "user_game_relation")
        val userGameRelation: Int,
        @JSONField(name = "user_game_relation_info")
        val userGameRelationInfo: String
    )

    data class Script(
        @JSONField(name = "cover")
        val cover: String?,
        @JSONField(name = "female_num")
        val femaleNum: Int,
        @JSONField(name = "male_num")
        val maleNum: Int,
        @JSONField(name = "name")
        val name: String?,
        @JSONField(name = "script_id")
        val scriptId: String
    )

    /**
     * Every shop field is nullable, including the coordinates, which arrive as strings rather than
     * numbers.
     */
    data class Shop(
        @JSONField(name = "address")
        val address: String?,
        @JSONField(name = "full_name")
        val fullName: String?,
        @JSONField(name = "latitude")
        val latitude: String?,
        @JSONField(name = "longitude")
        val longitude: String?,
        @JSONField(name = "shop_id")
        val shopId: String?
    )

    /**
     * One player entry; gameFRate is kept as a string while gameNum is an integer.
     */
    data class User(
        @JSONField(name = "game_cover")
        val gameCover: String,
        @JSONField(name = "game_f_rate")
        val gameFRate: String,
        @JSONField(name = "game_num")
        val gameNum: Int,
        @JSONField(name = "header")
        val header: String,
        @JSONField(name = "nick")
        val nick: String,
        @JSONField(name = "sex")
        val sex: Int,
        @JSONField(name = "user_id")
        val userId: String
    )
}
