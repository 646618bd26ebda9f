package com.misalin.base.common

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: ProgressDialog? = null
    private val disposables = CompositeDisposable()

    /** true: registered on EventBus from onCreate to onDestroy (the class then needs a @Subscribe). */
    open fun registerEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (registerEventBus()) EventBus.getDefault().register(this)
    }

    fun showLoading() = showLoading("加载中")

    /** One dialog per screen: a second call only changes its text (e.g. upload progress). */
    fun showLoading(msg: String) {
        if (isFinishing) return
        val dialog = loadingDialog ?: ProgressDialog(this).also { loadingDialog = it }
        dialog.setMessage(msg)
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun disposeOnDestroy(d: Disposable) {
        disposables.add(d)
    }

    override fun onDestroy() {
        dismissLoading()
        disposables.dispose()
        if (registerEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
