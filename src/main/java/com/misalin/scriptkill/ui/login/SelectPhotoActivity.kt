/*
 * Lets the user pick photos from device storage in a grid with a large preview, then returns
 * either the chosen media or a cropped image to the caller. Intent extras are read first; crop
 * mode forces a single selection. After storage permission is granted, media loads off the main
 * thread and fills the adapter. checkedIndexes holds adapter positions in the order they were
 * checked, and both the adapter's badges and the confirm button read it. In crop mode the chosen
 * image goes to UcropLauncher, and its output is passed back through setResult.
 */
package com.misalin.scriptkill.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.CheckBox

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.model.LocalMediaLoader
import com.permissionx.guolindev.PermissionX
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivitySelectPhotoBinding
import com.misalin.scriptkill.util.launcher.UcropLauncher
import com.misalin.scriptkill.view.SelectImageView

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectPhotoActivity : BaseVmActivity<BaseViewModel, ActivitySelectPhotoBinding>() {
    private var isCrop: Boolean = false

    private val cropLauncher = UcropLauncher(this)

    /**
     * Adapter positions in the order they were checked. A position's badge number is its index
     * here plus one, and the returned media list keeps this order.
     */
    private val checkedIndexes = mutableListOf<Int>()

    val imageAdapter by lazy { ImageAdapter() }

    /**
     * With no extra this means no limit. Crop mode overrides it to 1.
     */
    private var maxSelectCount: Int = Int.MAX_VALUE

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initData()
        initView()
        loadImageData()
    }

    private fun initData() {
        isCrop = intent.getBooleanExtra("isCrop", false)
        maxSelectCount = if (isCrop) {
            1
        } else {
            intent.getIntExtra("maxSelectCount", Int.MAX_VALUE)
        }
    }

    private fun initView() {
        vb.recyclerView.adapter = imageAdapter
        vb.recyclerView.layoutParams = vb.recyclerView.layoutParams.apply {
            // Integer division runs before the multiply. For example, a 1080px-wide screen gives
            // 1080/4*3 = 810px.
            height = ScreenUtils.getScreenWidth() / 4 * 3
        }

        vb.tvCancel.clickThrottleFirst {
            onBackPressed()
        }
        vb.tvConfirm.clickThrottleFirst {
            if (checkedIndexes.isEmpty()) {
                "当前未选择任何照片".toastCenter()
            } else if (isCrop) {
                // Single selection is forced in crop mode, so only the first entry is used.
                val media = imageAdapter.getItem(checkedIndexes.first())
                // The temp directory is wiped and recreated on every crop, so only the newest
                // output file stays there.
                val tempFile = File(externalCacheDir, "temp").apply {
                    deleteRecursively()
                    mkdirs()
                }

                val cropFile = File(tempFile.absolutePath, "${System.currentTimeMillis()}.jpg").apply {
                    createNewFile()
                }

                // media.path may not be a readable file path. It is then resolved through
                // FileUtil, and realPath is the fallback if that yields nothing.
                val imageFile = if (File(media.path).exists()) {
                    File(media.path)
                } else {
                    val realPath = FileUtil.getFilePathByUri(this, Uri.parse(media.path))
                    if (realPath.isNullOrEmpty()) {
                        File(media.realPath)
                    } else {
                        File(realPath)
                    }
                }

                cropLauncher.launch(
                    UriUtils.file2Uri(imageFile),
                    Uri.fromFile(cropFile)
                ) {
                    // Only a successful crop closes the picker. A cancelled crop leaves the
                    // selection on screen.
                    if (it.resultCode == Activity.RESULT_OK) {
                        setResult(Activity.RESULT_OK, it.data)
                        finish()
                    }
                }
            } else {
                val list = ArrayList<LocalMedia>()
                // The result list follows selection order, not grid order.
                checkedIndexes.forEach {
                    list.add(imageAdapter.getItem(it))
                }
                val intent = Intent().apply {
                    putParcelableArrayListExtra("localMedia", list)
                }
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    private fun loadImageData() {
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    showLoading()
                    // Media is loaded on the IO dispatcher. The code switches back to Main before
                    // touching the loading dialog or the adapter.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val list = LocalMediaLoader(this@SelectPhotoActivity).loadAllMedia()
                        withContext(Dispatchers.Main) {
                            dismissLoading()
                            if (list.isNotEmpty()) {
                                // Only the data of the first loaded entry is shown. It is
                                // previewed from item 0, and if nothing loads the grid stays
                                // empty.
                                imageAdapter.setList(list.first().data)
                                setBigImage(imageAdapter.getItem(0), 0, false)
                            }
                        }
                    }
                } else {
                    // When permission is denied, the dialog's action opens this app's system
                    // settings page and closes the picker.
                    DialogUtil.showBottomStorageDialog(this) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.parse("package:${packageName}")
                        }
                        startActivityForResult(intent, 100)
                        finish()
                    }
                }
            }
    }

    fun setBigImage(
        media: LocalMedia,
        position: Int,
        expandAppBar: Boolean
    ) {
        // Only media.path is used to load the preview.
        vb.ivBigImage.loadImage(
            activity = this,
            path = media.path,
            options = null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            setResult(Activity.RESULT_OK, data)
            onBackPressed()
        }
    }

    inner class ImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_select_photo) {
        override fun convert(holder: BaseViewHolder, item: LocalMedia) {
            val selectImageView = holder.getView<SelectImageView>(R.id.selectImageView)
            selectImageView.setImageUrl(item.path)
            // The badge value is -1 when unchecked and 0 in single-select mode. Otherwise it is
            // the 1-based selection order: with checkedIndexes [5, 2], position 2 shows 2.
            selectImageView.checkedIndex = (
                if (checkedIndexes.contains(holder.bindingAdapterPosition)) {
                    if (maxSelectCount == 1) {
                        0
                    } else {
                        checkedIndexes.indexOf(holder.bindingAdapterPosition) + 1
                    }
                } else -1
            )
            selectImageView.findViewById<CheckBox>(R.id.chkIndex).setOnCheckedChangeListener { buttonView, isChecked ->
                // Only react to changes made by the user, not by rebinding
                if (!buttonView.isPressed) {
                    return@setOnCheckedChangeListener
                }

                // In single-select mode the old choice is replaced. The whole list is then rebound
                // so the previous item's check clears.
                if (isChecked) {
                    if (maxSelectCount == 1) {
                        checkedIndexes.clear()
                        checkedIndexes.add(holder.bindingAdapterPosition)
                        notifyDataSetChanged()
                        setBigImage(item, holder.bindingAdapterPosition, true)
                    } else if (checkedIndexes.size < maxSelectCount) {
                        checkedIndexes.add(holder.bindingAdapterPosition)
                        selectImageView.checkedIndex = checkedIndexes.indexOf(holder.bindingAdapterPosition) + 1
                        notifyItemChanged(holder.bindingAdapterPosition)
                        setBigImage(item, holder.bindingAdapterPosition, true)
                    } else {
                        "当前最多选择${maxSelectCount}张".toastCenter()
                        // At the limit the box is unchecked again. That change does not re-enter
                        // this branch, because isChecked is false.
                        buttonView.isChecked = false
                    }
                } else {
                    // Removing a selection shifts later selections' numbers down by one. That is
                    // why every item is rebound, not just this one.
                    checkedIndexes.remove(holder.bindingAdapterPosition)
                    selectImageView.checkedIndex = -1
                    notifyDataSetChanged()
                }
            }
        }

        init {
            // Tapping an item always previews it. Only in single-select mode does the tap also
            // make it the selection.
            setOnItemClickListener { _, _, position ->
                setBigImage(getItem(position), position, false)

                if (maxSelectCount == 1) {
                    checkedIndexes.clear()
                    checkedIndexes.add(position)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
