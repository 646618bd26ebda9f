/*
 * Describes an app version that fastjson maps from snake_case JSON keys; all fields are mutable
 * and have defaults, so Version() needs no arguments.
 */
package com.misalin.scriptkill.base.model

import com.alibaba.fastjson.annotation.JSONField

data class Version(
    @JSONField(name = "ver_name")
    var verName: String = "",
    @JSONField(name = "force_flag")
    var forceFlag: Int = 0,//是否强更 1强更 0不强更
    @JSONField(name = "ver_code")
    var verCode: String = "",
    @JSONField(name = "url")
    var url: String = "",
    @JSONField(name = "info")
    var info: String = ""
)
