/*
 * Builds a fragment whose view model and binding come from its two generic arguments, both created
 * in onCreateView. Once the view exists, onViewCreated registers the loading observers, calls
 * initView and schedules initData on the view's message queue. lazyLoad runs on the first onResume
 * only, because the firstLoad flag guards it.
 */
package com.misalin.base.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.misalin.base.util.inflateWithGeneric
import java.lang.reflect.ParameterizedType

abstract class BaseVmFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment() {

    lateinit var vb: VB
    lateinit var viewModel: VM

    /**
     * Nothing here sets this back to true, so lazyLoad fires once per instance.
     */
    var firstLoad: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        initView()
        // initData runs 100 ms later, after initView, only if the view is still attached to
        // process the post.
        view.postDelayed({
            initData()
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
            lazyLoad()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must be set before observe in onViewCreated reads it.
        initViewModel()
        vb = inflateWithGeneric(inflater, container, false)
        return vb.root
    }

    open fun observe() {
        // Tying observers to viewLifecycleOwner drops them when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.dialogStatus.observe(viewLifecycleOwner) {
            if (it) showLoading()
            else dismissLoading()
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            showLoading(it ?: "加载中")
        }
    }

    private fun initViewModel() {
        val vmClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this)[vmClass]
    }

    open fun initView() {}
    open fun initData() {}

    open fun lazyLoad() {

    }

}
