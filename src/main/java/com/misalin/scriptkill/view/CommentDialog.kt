/*
 * Shows a full-width comment box pinned to the bottom of the screen, with an emoji-capable text
 * field, an emoji toggle and a send button. onStart reshapes the dialog window each time it
 * becomes visible. onViewCreated ties an EmojiPopup to the text field and passes soft-keyboard
 * open and close events out through keyboardListener. Sending passes trimmed, non-empty text to
 * onAddComment. The host should assign both callbacks before those events happen, because a null
 * callback drops them.
 */
package com.misalin.scriptkill.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.lllog
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.focusAndShowKeyboardDelayed
import com.misalin.scriptkill.R
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.NoRecentEmoji

/**
 * 评论
 */
class CommentDialog : DialogFragment(R.layout.layout_add_comment) {

    companion object {

        fun newInstance(): CommentDialog {
            return CommentDialog()
        }
    }

    /**
     * Receives the trimmed text. The dialog does not dismiss itself here, so closing it after a
     * send is left to the caller.
     */
    var onAddComment: ((String) -> Unit)? = null
    /**
     * On open, offset is the value EmojiPopup reports to its soft-keyboard open listener. On close
     * it is always 0.
     */
    var keyboardListener: ((isOpen: Boolean, offset: Int) -> Unit)? = null
    override fun onStart() {
        super.onStart()
        dialog?.also {
            val window = it.window
            val params = window?.attributes
            // The window and its attributes can be null, so the size and gravity change is applied
            // only when both exist.
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.BOTTOM
                window?.attributes = params
            }
        }
        // No dimming, no cancel on outside touch and a transparent window background. The screen
        // behind stays visible, and only the layout's own drawing shows.
        dialog?.window?.setDimAmount(0F)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val etContent = view.findViewById<EmojiEditText>(R.id.etComment)
        etContent.focusAndShowKeyboardDelayed()

        // The popup is measured against the root view and bound to the text field by
        // build(etContent), so emoji input goes into etContent.
        val emojiPopup = EmojiPopup.Builder.fromRootView(view.findViewById(R.id.root))
            .setOnEmojiBackspaceClickListener { lllog("Clicked on Backspace") }
            .setOnEmojiClickListener { _, _ -> lllog("Clicked on emoji") }
            .setOnEmojiPopupShownListener {}
            .setOnSoftKeyboardOpenListener {
                keyboardListener?.invoke(true, it)
                lllog("Opened soft keyboard -- $it")
            }
            .setOnEmojiPopupDismissListener {}
            .setOnSoftKeyboardCloseListener {
                keyboardListener?.invoke(false, 0)
                lllog("Closed soft keyboard")
            }
            .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
            .setRecentEmoji(NoRecentEmoji.INSTANCE)
            .build(etContent)

        view.findViewById<View>(R.id.ivEmoji).clickThrottleFirst {
            // EmojiPopup.toggle switches between showing and hiding the emoji panel.
            emojiPopup.toggle()
        }

        view.findViewById<View>(R.id.btnSend).clickThrottleFirst {
            val trim = etContent.text.toString().trim()
            // Whitespace-only input such as "   " trims to empty, so a toast is shown and
            // onAddComment is not called.
            if (trim.isEmpty()) {
                "请输入评论内容！".toastCenter()
                return@clickThrottleFirst
            }
            onAddComment?.invoke(trim)
        }
    }
}
