/*
 * Defines integer event ids and helpers that post them through EventBusUtil. eventUpdateUser posts
 * only for a non-null user. toMainActivityWithTabChecked first finishes activities down to
 * MainActivity, then posts EVENT_TO_MAIN carrying the tab index.
 */
package com.misalin.scriptkill.util

import com.blankj.utilcode.util.ActivityUtils
import com.misalin.base.util.Event
import com.misalin.base.util.EventBusUtil
import com.misalin.scriptkill.ui.main.MainActivity

/**
 * 发送事件
 */
const val EVENT_UPDATE_USER = 1
const val EVENT_REFRESH_ALBUM = 2
const val EVENT_PUBLISH_MOMENT = 3
const val EVENT_TO_MAIN = 4
const val EVENT_OPEN_MEMBER_SUCCESS = 5
const val EVENT_SEND_MSG = 6
const val EVENT_REFRESH_SESSION = 7
const val EVENT_DELETE_SESSION = 8
fun eventUpdateUser(user: User?) {
    user?.let { EventBusUtil.sendEvent(Event(EVENT_UPDATE_USER, it)) }
}

fun toMainActivityWithTabChecked(tabIndex: Int) {
    ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
    EventBusUtil.sendEvent(Event(EVENT_TO_MAIN, tabIndex))
}
