/*
 * Shows a user's head image and, for the current user, lets them pick a new image, crop it and
 * upload it. start passes the image URL and an ownership flag as intent extras, and init reads
 * them to load the image and to show or hide the change button. Each choice in the bottom sheet
 * runs the photo or album launcher, and both hand a crop result to uploadHeadImage, which previews
 * it locally and passes the file to the view model. When the view model publishes the uploaded
 * URL, observe saves it into the stored user, broadcasts the update and shows a toast.
 */
package com.misalin.scriptkill.ui.mine.head

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityHeadImagePreviewBinding
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.eventUpdateUser
import com.misalin.scriptkill.util.launcher.SelectAlbumLauncher
import com.misalin.scriptkill.util.launcher.SelectPhotoLauncher
import com.misalin.scriptkill.util.launcher.UcropLauncher

/**
 * 头像预览
 */
class HeadImagePreviewActivity : BaseVmActivity<HeadImagePreviewViewModel, ActivityHeadImagePreviewBinding>() {

    private val selectPhotoLauncher = SelectPhotoLauncher(this)
    private val selectAlbumLauncher = SelectAlbumLauncher(this)

    override fun init(savedInstanceState: Bundle?) {
        // 头像图片地址
        val headImage = intent.getStringExtra(HEAD_IMAGE)

        // 是否是自己的头像
        val isCurrentUser = intent.getBooleanExtra(IS_CURRENT_USER, true)

        // The default icon covers both the loading state and a failed load, because the URL extra
        // may be missing or null.
        vb.ivHeadImage.loadImage(
            activity = this,
            url = headImage,
            options = ImageOptions().apply {
                centerInside = true
                placeholder = R.drawable.ic_head_default
                error = R.drawable.ic_head_default
            }
        )

        // 如果是自己的头像，那么显示“更换头像”按钮
        vb.btnChangeHead.isVisible = isCurrentUser

        vb.btnChangeHead.clickThrottleFirst {
            // 弹出底部框，选择本地上传还是从我的相册选择
            val items = listOf("本地上传", "从我的相册选择")
            // The callback receives the position in items, so 0 is the device upload and 1 is the
            // album pick; keep both in step if items are reordered.
            DialogUtil.showBottomAction(this, items, 1) {
                when (it) {
                    0 -> {
                        // 本地上传
                        selectPhotoLauncher.launchSingleCrop {
                            uploadHeadImage(it)
                        }
                    }
                    1 -> {
                        // 从我的相册选择
                        selectAlbumLauncher.launchAndCrop {
                            uploadHeadImage(it)
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val HEAD_IMAGE = "head_image"
        private const val IS_CURRENT_USER = "is_current_user"

        /**
         * 打开头像预览页面
         */
        fun start(context: Context, headImage: String?, isCurrentUser: Boolean = true) {
            // init also defaults the ownership flag to true, so a caller that omits it still sees
            // the change button.
            context.startActivity(Intent(context, HeadImagePreviewActivity::class.java).apply {
                putExtra(HEAD_IMAGE, headImage)
                putExtra(IS_CURRENT_USER, isCurrentUser)
            })
        }
    }

    /**
     * 上传头像
     */
    private fun uploadHeadImage(cropModel: UcropLauncher.CropModel) {
        // 显示预览图
        vb.ivHeadImage.loadImage(activity = this, url = cropModel.uri, options = ImageOptions().apply { centerInside = true })
        // 上传
        viewModel.uploadHeadImage(this, FileUtil.uri2File(cropModel.uri).requireNotNull { "获取文件失败" }, cropModel.width, cropModel.height)
    }

    override fun observe() {
        super.observe()
        // This fires only after the storage upload and the report have both succeeded, because the
        // view model sets the value last.
        viewModel.uploadHeadImageUrlLiveData.observe(this) {
            val currentUser = UserManager.currentUser
            currentUser?.header = it
            UserManager.saveUser(currentUser)
            eventUpdateUser(UserManager.currentUser)
            "更换头像成功".toastCenter()
        }
    }
}
