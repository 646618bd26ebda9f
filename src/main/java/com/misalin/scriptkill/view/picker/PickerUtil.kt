/*
 * Gathers one-call helpers that build and show the app's popups: area, marriage, gender and
 * birthday pickers, a bottom publish popup, a share popup and a comment dialog. Each picker helper
 * builds an XPopup centered horizontally with offsetY set to the screen height minus 800 pixels.
 * It wraps the caller's callback so that the callback runs only when the popup reports non-null
 * values. The publish and share popups are destroyed on dismiss, and the comment dialog is a
 * fragment shown through the given FragmentManager.
 */
package com.misalin.scriptkill.view.picker

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.misalin.scriptkill.view.CommentDialog

object PickerUtil {
    fun selectArea(
        context: Context,
        defaultSelected: Array<String> = emptyArray(),
        onSelected: (Area, Area?, Area?) -> Unit
    ) {
        // For a screen 2000 pixels tall, offsetY comes out as 1200.
        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .offsetY(ScreenUtils.getScreenHeight()-800)
            .asCustom(CityPickerPopView(context,defaultSelected).setOnPicked { p, c, a ->
                if (p != null) {
                    onSelected(p, c, a)
                }
            }).show()
    }

    fun selectMarriage(
        context: Context,
        currentIndex: Int=1,
        onSelected: (String?, Int) -> Unit
    ) {
        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .offsetY(ScreenUtils.getScreenHeight()-800)
            .asCustom(MarriagePickerPopView(context,currentIndex)
                .setOnPicked { p, c ->
                    if (p != null) {
                        onSelected(p, c)
                    }
                }).show()
    }

    fun selectGender(
        context: Context,
        currentSelect: String = "男",
        onSelected: (String, Int) -> Unit
    ) {
        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .offsetY(ScreenUtils.getScreenHeight()-800)
            .asCustom(GenderPickerPopView(context,currentSelect)
                .setOnPicked { p, c ->
                    if (p != null) {
                        onSelected(p, c)
                    }
                }).show()
    }

    fun selectBirthday(
        context: Context,
        defaultSelected: Array<String> =emptyArray(),
        onSelected: (String, String, String) -> Unit
    ) {
        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .offsetY(ScreenUtils.getScreenHeight()-800)
            .asCustom(BirthdayPickerPopView(context,defaultSelected)
                .setOnPicked { p, c, a ->
                    if (p != null && c != null && a != null) {
                        onSelected(p, c, a)
                    }
                }).show()
    }

    fun showBottomPublish(context: Context){
        // isDestroyOnDismiss asks XPopup to destroy the popup when it closes, which the picker
        // helpers do not request.
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .asCustom(BottomPublishPopup(context)).show()
    }

    fun showCommentDialog(fragmentManager: FragmentManager,onKeyBoardHeightChange: ((isShow:Boolean,selectItem:Int)->Unit)? = null,onAddComment:((commentDialog:CommentDialog,comment:String)->Unit)? = null){
        val commentDialog = CommentDialog.newInstance()
        commentDialog.keyboardListener = onKeyBoardHeightChange
        // Forwards each submitted comment together with the dialog instance; if onAddComment was
        // not given, the comment is dropped.
        commentDialog.onAddComment = {commentDialog.apply {
            onAddComment?.invoke(commentDialog,it)
        } }
        commentDialog.show(fragmentManager,"")
    }

    fun showShareDialog(context: Context,shareEventListener: SharePopup.EventListener){
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .asCustom(SharePopup(context,shareEventListener)).show()
    }
}
