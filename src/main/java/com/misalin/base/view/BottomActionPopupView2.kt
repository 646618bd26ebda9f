/*
 * Shows a bottom sheet with one action per label, inflated from a shared item layout, added in
 * list order, with no highlighted entry.
 */
package com.misalin.base.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lxj.xpopup.core.BottomPopupView
import com.misalin.base.R
import com.misalin.base.databinding.ItemBottomAction2Binding

/**
 * 底部按钮弹窗
 */
class BottomActionPopupView2(
    context: Context,
    private val buttons: List<String>,
    private val onClick: ((Int) -> Unit)?
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_dialog_bottom_action2

    override fun onCreate() {
        super.onCreate()
        val llContainer: LinearLayout = findViewById(R.id.llContainer)
        for (index in buttons.indices) {
            // attachToRoot is false, so the view is appended explicitly by addView below.
            val button = ItemBottomAction2Binding.inflate(
                LayoutInflater.from(context),
                llContainer,
                false
            ).root
            button.text = buttons[index]
            // Reports the label's list index, then runs the popup's dismiss animation.
            button.setOnClickListener {
                onClick?.invoke(index)
                doDismissAnimation()
            }
            llContainer.addView(button)
        }
    }
}
