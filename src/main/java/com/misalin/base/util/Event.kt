package com.misalin.base.util

// 事件：code 标识事件类型，data 为携带的数据
data class Event<out T>(val code: Int, val data :T)
