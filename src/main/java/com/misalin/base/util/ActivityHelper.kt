package com.misalin.base.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The open activities, bottom first; fed by DApp through the lifecycle callbacks. */
object ActivityHelper : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun getAllActivities(): List<Activity> = activities.toList()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
    override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
