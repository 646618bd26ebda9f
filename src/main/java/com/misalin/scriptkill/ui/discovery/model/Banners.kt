/*
 * Describes one banner entry; each JSONField annotation maps a Kotlin property to its snake_case
 * JSON key for fastjson, such as pic_url to picUrl.
 */
package com.misalin.scriptkill.ui.discovery.model

import com.alibaba.fastjson.annotation.JSONField

data class Banners(
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "pg_id")
    val pgId: String,
    @JSONField(name = "pic_url")
    val picUrl: String,
    @JSONField(name = "redirect_type")
    val redirectType: Int,
    @JSONField(name = "url")
    val url: String
)
