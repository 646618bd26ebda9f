/*
 * Wraps the default greenrobot EventBus: subscribers register and unregister on it, and the
 * code-plus-data overloads build an Event before posting. Sticky posts are kept by EventBus and
 * also delivered to subscribers that register later.
 */
package com.misalin.base.util

import org.greenrobot.eventbus.EventBus

object EventBusUtil {
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun <T : Any?> sendEvent(event: Event<T>) {
        EventBus.getDefault().post(event)
    }

    fun <T : Any?> sendStickyEvent(event: Event<T>) {
        EventBus.getDefault().postSticky(event)
    }

    fun <T : Any?> sendEvent(code: Int, data :T) {
        sendEvent(Event(code,data))
    }

    fun <T : Any?> sendStickyEvent(code: Int, data :T) {
        sendStickyEvent(Event(code,data))
    }
}
