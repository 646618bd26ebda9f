package com.misalin.base.common

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.misalin.base.util.ActivityHelper
import com.tencent.mmkv.MMKV

open class DApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        init()
    }

    /** Called once from onCreate; subclasses add their own set-up after super.init(). */
    open fun init() {
        Utils.init(this)
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(ActivityHelper)
    }

    companion object {
        lateinit var appContext: Context
    }
}
