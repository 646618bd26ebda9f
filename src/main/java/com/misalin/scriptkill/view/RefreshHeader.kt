/*
 * A pull-to-refresh header for SmartRefreshLayout that plays an animated loading image. Glide
 * loads the refresh drawable once, when the layout initializes the header. The drag, release,
 * state and colour callbacks are empty, so the animation keeps playing regardless of pull
 * progress. The only timing set here is the delay returned from onFinish.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.RefreshHeaderBinding

class RefreshHeader @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr), com.scwang.smart.refresh.layout.api.RefreshHeader {

    private val vb = RefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getView(): RefreshHeader {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header slide down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // Glide plays an animated drawable in vb.gifLoading, and it is loaded in this callback
        // rather than in the constructor.
        Glide.with(context).load(R.drawable.refresh).into(vb.gifLoading)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The number of milliseconds the layout waits after a refresh finishes before it retracts
        // the header, the same for success or failure.
        return 500
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Returning false tells the layout not to send horizontal drag events to this header.
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }
}
