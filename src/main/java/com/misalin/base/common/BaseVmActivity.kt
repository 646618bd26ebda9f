/*
 * Builds an activity from two generic arguments, a view model type and a view binding type.
 * onCreate first calls beforeInit, then gets the view model for the first type argument, inflates
 * the binding and sets its root as content. After that it sets up the system bars, registers the
 * loading observers and calls init. Subclasses hook in by overriding these open methods, and the
 * fixed order means each hook can use whatever the earlier steps created.
 */
package com.misalin.base.common

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.misalin.base.R
import com.misalin.base.util.inflateWithGeneric
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity() {

    lateinit var vb: VB
    lateinit var viewModel: VM
    /**
     * Runs before viewModel and vb are assigned, so overrides must not touch either.
     */
    open fun beforeInit() {}

    open fun fullScreen(): Boolean = false

    /**
     * Both bar branches pass this value to keyboardEnable; the default pans the window and keeps
     * the keyboard hidden at start.
     */
    open fun getKeyboardMode(): Int {

        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeInit()
        // genericSuperclass is taken from the runtime class, so argument 0 resolves to VM only
        // when that class directly extends this one with concrete types.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this)[vmClass]
        vb = inflateWithGeneric(layoutInflater)
        setContentView(vb.root)
        initImmersionBar()
        // Observers are registered before init, so loading signals sent from init are already
        // shown.
        observe()
        init(savedInstanceState)
    }

    open fun initImmersionBar() {
        // When true, both bars are hidden; otherwise the status text stays dark on a white
        // navigation bar.
        if (fullScreen()) {
            ImmersionBar.with(this)
                .keyboardEnable(true, getKeyboardMode())
                .fullScreen(true) // 让内容完全延伸到状态栏和导航栏下方（真正全屏）
                .keyboardEnable(true) // 避免软键盘被遮挡
                .hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏状态栏和导航栏
                .init()
        } else {
            ImmersionBar.with(this)
                .keyboardEnable(true, getKeyboardMode())
                .statusBarDarkFont(true) //状态栏文字颜色
                .navigationBarColor(R.color.white) // 设置导航栏颜色
                .navigationBarDarkIcon(true) //导航栏图标颜色
                .init()
        }
    }

    open fun observe() {
        viewModel.dialogStatus.observe(this) {
            if (it) showLoading()
            else dismissLoading()
        }
        viewModel.progressLiveData.observe(this) {
            // A null message falls back to the default loading text.
            showLoading(it ?: "加载中")
        }
    }

    open fun init(savedInstanceState: Bundle?) {}

}
