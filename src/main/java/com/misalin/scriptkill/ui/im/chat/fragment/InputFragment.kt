/*
 * Builds the chat input bar by restyling an EaseUI input menu. Voice input is disabled, the send
 * button becomes a text-free 27dp icon, and the text field gets its own background, hint, size and
 * colors. The extend menu is reduced to a single picture item. Input events go to the listener
 * passed to the second constructor, which stays null after the no-argument constructor.
 */
package com.misalin.scriptkill.ui.im.chat.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Gravity
import android.widget.Button
import com.hyphenate.easeui.modules.chat.EaseChatPrimaryMenu
import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.ext.getDp2px
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.FragmentInputBinding

class InputFragment() : BaseVmFragment<BaseViewModel, FragmentInputBinding>() {

    var listener: ChatInputMenuListener? = null

    constructor(listener: ChatInputMenuListener) : this() {
        this.listener = listener
    }

    override fun initView() {
        vb.easeInputMenu.primaryMenu.setMenuShowType(EaseInputMenuStyle.DISABLE_VOICE)
        (vb.easeInputMenu.primaryMenu as EaseChatPrimaryMenu).findViewById<Button>(R.id.btn_send)
            .apply {
                // Cleared so only the background drawable shows; the DST mode leaves that drawable
                // untinted.
                text = ""
                backgroundTintMode = PorterDuff.Mode.DST
                // Reassigning layoutParams applies the new size; getDp2px turns 27dp into pixels.
                layoutParams = layoutParams.apply {
                    height = 27f.getDp2px()
                    width = 27f.getDp2px()
                }
                setBackgroundResource(R.drawable.ic_send_enable)
            }
        vb.easeInputMenu.primaryMenu.editText.background =
            resources.getDrawable(R.drawable.bg_et_comment)
        vb.easeInputMenu.primaryMenu.editText.hint = "说点好听的"
        vb.easeInputMenu.primaryMenu.editText.textSize = 14f
        vb.easeInputMenu.primaryMenu.editText.gravity = Gravity.CENTER_VERTICAL
        vb.easeInputMenu.primaryMenu.editText.setTextColor(Color.parseColor("#313131"))
        vb.easeInputMenu.primaryMenu.editText.setHintTextColor(Color.parseColor("#999999"))
        // Clears the default items first so the picture entry is the only one.
        vb.easeInputMenu.chatExtendMenu.clear()
        vb.easeInputMenu.chatExtendMenu.registerMenuItem(
            R.string.attach_picture,
            R.drawable.ease_chat_image_selector,
            R.id.extend_item_picture
        )

        // Passes null when the no-argument constructor was used.
        vb.easeInputMenu.setChatInputMenuListener(listener)
    }
}
