/*
 * Server base addresses and web page links; ROOT_URL is a var that starts as the release address
 * and can be reassigned at runtime.
 */
package com.misalin.base.net

/**
 *  接口地址常量类
 */
object UrlConstant {

    /**
     * 地址
     */
    const val ROOT_URL_TEST = "http://203.0.113.10:8080/" //测试地址

    /**
     * ROOT_URL takes this value by default.
     */
    const val ROOT_URL_RELEASE = "https://api.app.example/" //正式地址

    //注册协议
    const val URL_USER_AGREEMENT = "https://www.app.example/h5/user_agreement.html"

    //隐私协议
    const val URL_PRIVACY_AGREEMENT = "https://www.app.example/h5/privacy_agreement.html"

    //关于我们
    const val URL_ABOUT_US = "https://www.app.example/h5/about.html"

    //商务合作
    const val URL_BUSINESS = "https://www.app.example/h5/contact.html"

    /**
     * 当前使用的接口地址
     */
    var ROOT_URL = ROOT_URL_RELEASE
}
