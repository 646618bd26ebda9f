/*
 * Shows a bottom sheet of actions built at runtime from a list of labels, where the entry at
 * btnBgIndex is a black rounded button and the rest are plain black text. Tapping an action
 * reports its list position to the callback and closes the sheet. The cancel view from the layout
 * only closes it.
 */
package com.misalin.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.BottomPopupView
import com.misalin.base.R

/**
 * 底部列表弹窗
 */
class BottomActionPopupView(
    context: Context,
    private val buttons: List<String>,
    private val btnBgIndex: Int = 0,
    private val onClick: ((Int) -> Unit)?
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_dialog_bottom_action

    override fun onCreate() {
        super.onCreate()
        val llContainer: LinearLayout = findViewById(R.id.llContainer)


        // Walking backwards and inserting each view at position 0 keeps list order ahead of
        // anything the layout already holds: for [A, B, C], C goes in first, then B before it,
        // then A, giving A, B, C.
        for (index in buttons.indices.reversed()) {
            // Only the item whose index equals btnBgIndex gets the filled style; if btnBgIndex is
            // outside the list, every item is plain text.
            val button = if (index == btnBgIndex) {
                MaterialButton(context).apply {
                    cornerRadius = ConvertUtils.dp2px(20f)
                    setTextColor(Color.WHITE)
                    backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                }
            } else {
                TextView(context).apply {
                    setTextColor(Color.BLACK)
                }
            }
            button.text = buttons[index]
            button.textSize = 16F
            button.typeface = Typeface.DEFAULT_BOLD
            button.setPadding(
                ConvertUtils.dp2px(15f),
                ConvertUtils.dp2px(15f),
                ConvertUtils.dp2px(15f),
                ConvertUtils.dp2px(15f)
            )
            button.layoutParams = LinearLayout.LayoutParams(
                ConvertUtils.dp2px(187f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            button.gravity = Gravity.CENTER
            button.setOnClickListener {
                onClick?.invoke(index)
                dismiss()
            }
            llContainer.addView(button, 0)
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

    }
}
