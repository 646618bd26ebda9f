package com.misalin.base.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

open class BaseFragment : Fragment() {

    /** true: registered on EventBus from onCreate to onDestroy (the class then needs a @Subscribe). */
    open fun registerEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (registerEventBus()) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (registerEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The loading dialog belongs to the host activity. */
    fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    fun showLoading(msg: String) {
        (activity as? BaseActivity)?.showLoading(msg)
    }

    fun dismissLoading() {
        (activity as? BaseActivity)?.dismissLoading()
    }
}
