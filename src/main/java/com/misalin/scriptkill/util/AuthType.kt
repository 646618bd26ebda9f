package com.misalin.scriptkill.util

/**
 * Each provider carries its own fixed number, from 1 to 3.
 */
enum class AuthType(val type: Int) {
    WECHAT(1),  // 微信授权
    QQ(2),   // QQ授权
    Weibo(3),  // 微博授权
}
