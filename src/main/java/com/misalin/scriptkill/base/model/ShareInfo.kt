/*
 * Holds share content (cover, description, title, link and applet link and title) mapped from JSON
 * keys by fastjson; every field is nullable, so absent keys stay null.
 */
package com.misalin.scriptkill.base.model

import com.alibaba.fastjson.annotation.JSONField

data class ShareInfo(
    @JSONField(name = "cover")
    val cover: String?,
    @JSONField(name = "desc")
    val desc: String?,
    @JSONField(name = "title")
    val title: String?,
    @JSONField(name = "url")
    val url: String?,
    @JSONField(name = "applet_url")
    val applet_url: String?,
    @JSONField(name = "applet_title")
    val applet_title: String?
)
