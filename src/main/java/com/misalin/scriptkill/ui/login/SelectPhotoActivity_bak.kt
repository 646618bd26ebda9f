/*
 * Lets the user pick photos from the first media folder on the device and hands them back to the
 * caller, either as a list of LocalMedia or, in crop mode, as the result of cropping the one
 * chosen photo. init reads the intent extras, wires the views, then asks for storage read
 * permission and loads media off the main thread into ImageAdapter. The selection lives in
 * checkedIndexes, a list of adapter positions kept in the order they were checked. The adapter
 * reads it to number each thumbnail, and the confirm button reads it to build the result.
 * setBigImage shows a photo in the large preview and, when asked, expands the app bar and scrolls
 * the list to that photo.
 */
package com.misalin.scriptkill.ui.login

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.model.LocalMediaLoader
import com.permissionx.guolindev.PermissionX
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.FileUtil
import com.misalin.base.util.delayDo
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivitySelectPhotoBakBinding
import com.misalin.scriptkill.util.launcher.UcropLauncher
import com.misalin.scriptkill.view.SelectImageView
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectPhotoActivity_bak : BaseVmActivity<BaseViewModel, ActivitySelectPhotoBakBinding>() {

    /**
     * Set by the offset listener in initView; setBigImage reads it so that it only expands the app
     * bar when the bar is not already mostly open.
     */
    private var isAppBarExpand: Boolean = false
    private var isCrop: Boolean = false
    /**
     * Built with this activity; its launch callback receives the crop result code and data.
     */
    private val cropLauncher = UcropLauncher(this)
    /**
     * Adapter positions in the order they were checked; a position's index here plus one is the
     * badge number drawn on its thumbnail.
     */
    private val checkedIndexes: MutableList<Int> = ArrayList()
    private val imageAdapter: ImageAdapter by lazy { ImageAdapter() }

    /**
     * Int.MAX_VALUE means no limit unless the caller passes maxSelectCount; crop mode forces 1.
     */
    private var maxSelectCount = Int.MAX_VALUE

    /**
     * initData runs first so that isCrop and maxSelectCount are set before any row binds or the
     * confirm button is used.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initData()
        initView()
        loadImageData()
    }

    private fun initData() {
        isCrop = intent.getBooleanExtra("isCrop", false)
        maxSelectCount = if (isCrop) 1 else intent.getIntExtra("maxSelectCount", Int.MAX_VALUE)
    }

    private fun initView() {
        vb.recyclerView.adapter = this.imageAdapter
        vb.tvCancel.clickThrottleFirst {
            onBackPressed()
        }
        vb.tvConfirm.clickThrottleFirst {
            // With nothing checked, a toast is shown and no result is set.
            if (checkedIndexes.isEmpty()) {
                toastCenter("当前未选择任何照片")
                return@clickThrottleFirst
            }
            if (isCrop) {
                var item = imageAdapter.getItem(checkedIndexes.first())
                // The temp folder under the external cache is deleted and recreated on each crop,
                // so only the newest output file is kept; the file is named by the current time in
                // milliseconds.
                val tempDir = File(externalCacheDir, "temp").apply {
                    deleteRecursively()
                    mkdirs()
                }
                val destFile = File(tempDir.absolutePath, "${System.currentTimeMillis()}.jpg").apply {
                    createNewFile()
                }
                // item.path may be a plain file path or a content Uri string. If no file exists at
                // that path, the Uri is resolved to a file path, and realPath is used when that
                // gives null or empty.
                var srcFile = if (File(item.path).exists()){
                    File(item.path)
                }else {
                    val uri = Uri.parse(item.path)
                    val realFilePath = FileUtil.getFilePathByUri(this@SelectPhotoActivity_bak, uri)
                    if (realFilePath.isNullOrEmpty()) {
                        File(item.realPath)
                    }else {
                        File(realFilePath)
                    }
                }
                cropLauncher.launch(UriUtils.file2Uri(srcFile), Uri.fromFile(destFile)) {
                    // Only a successful crop sets the result and finishes; any other result code
                    // leaves the picker open.
                    if (it.resultCode == RESULT_OK) {
                        setResult(RESULT_OK, it.data)
                        finish()
                    }
                }
            }else {
                // Items are added in checkedIndexes order, so the returned list keeps the order in
                // which the user checked them.
                val localMedias: MutableList<LocalMedia> = ArrayList()
                checkedIndexes.forEach {
                    localMedias.add(imageAdapter.getItem(it))
                }
                Intent().let {
                    it.putParcelableArrayListExtra("localMedia", localMedias as ArrayList<LocalMedia>)
                    setResult(RESULT_OK, it)
                    onBackPressed()
                }
            }
        }
        // With a height of 600, an offset of -250 counts as expanded and an offset of -350 counts
        // as collapsed.
        vb.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            // i == 0 表示展开， i == -appBarLayout.getTotalScrollRange表示折叠
            isAppBarExpand = abs(i) < appBarLayout.height / 2
        })
    }

    private fun loadImageData() {
        // If the permission is denied, nothing is loaded and the list stays empty.
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    showLoading()

                    // The media query runs on the IO dispatcher, and the code switches back to
                    // Main before touching the loading dialog or the adapter.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val folders = LocalMediaLoader(this@SelectPhotoActivity_bak).loadAllMedia()
                        withContext(Dispatchers.Main) {
                            dismissLoading()
                            // Only the first folder's items are listed; the first item is
                            // previewed without expanding the app bar or scrolling.
                            if (folders.isNotEmpty()) {
                                imageAdapter.setList(folders.first().data)
                                setBigImage(imageAdapter.getItem(0), 0, false)
                            }
                        }
                    }
                }
            }
    }

    fun setBigImage(localMedia: LocalMedia, index: Int, needHoverAppbar: Boolean) {
        vb.ivBigImage.loadImage(this, localMedia.path)
        // Only the checkbox handlers pass true; row taps and the initial load pass false.
        if (needHoverAppbar && !isAppBarExpand) {
            vb.appBar.setExpanded(true, true)

            // The scroll starts 200 ms after the expand call instead of alongside it.
            delayDo(delayMills = 200) {
                val linearSmoothScroller = object : LinearSmoothScroller(this) {
                    // -1 is LinearSmoothScroller.SNAP_TO_START, so the target row is aligned to
                    // the start of the list.
                    override fun getVerticalSnapPreference(): Int {
                        return -1
                    }

                    override fun getHorizontalSnapPreference(): Int {
                        return -1
                    }
                }
                linearSmoothScroller.targetPosition = index
                (vb.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                    linearSmoothScroller
                )
            }
        }
    }

    inner class ImageAdapter :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_select_photo) {

        init {
            // A tap only changes the preview; it never changes the selection.
            setOnItemClickListener { adapter,view,position ->
                val item = getItem(position)
                setBigImage(item, position, false)
            }
        }

        override fun convert(holder: BaseViewHolder, item: LocalMedia) {
            var selectImageView: SelectImageView = holder.getView(R.id.selectImageView)

            selectImageView.setImageUrl(item.path)
            // The badge is -1 when unchecked and 0 in single-select mode; otherwise it is the rank
            // in checkedIndexes. For example, with [5, 2], row 2 shows 2.
            selectImageView.checkedIndex = (if (checkedIndexes.contains(holder.bindingAdapterPosition)) {
                if (maxSelectCount == 1) 0
                else (checkedIndexes.indexOf(holder.bindingAdapterPosition) + 1)
            }
            else -1)
            // The listener is set again on every bind because rows are recycled and the handler
            // captures this row's item and holder.
            selectImageView.findViewById<CheckBox>(R.id.chkIndex).setOnCheckedChangeListener { checkBox, isChecked ->
                if (!checkBox.isPressed) {
                    return@setOnCheckedChangeListener
                }
                if (isChecked) {
                    if (maxSelectCount == 1) {
                        // In single-select mode the new position replaces the old one, and all
                        // rows are refreshed so the previous badge clears.
                        checkedIndexes.clear()
                        checkedIndexes.add(holder.bindingAdapterPosition)
                        notifyDataSetChanged()
                        setBigImage(item, holder.bindingAdapterPosition, true)
                    }
                    else {
                        // At the limit the box is unchecked again and checkedIndexes is left
                        // unchanged.
                        if (checkedIndexes.size >= maxSelectCount) {
                            toastCenter("当前最多选择${maxSelectCount}张")
                            checkBox.isChecked = false
                        }
                        else {
                            checkedIndexes.add(holder.bindingAdapterPosition)
                            selectImageView.checkedIndex = checkedIndexes.indexOf(holder.bindingAdapterPosition) + 1
                            notifyItemChanged(holder.bindingAdapterPosition)
                            setBigImage(item, holder.bindingAdapterPosition, true)
                        }
                    }

                }else {
                    // This removes the position by value. All rows are refreshed because later
                    // badges shift down: with [5, 2, 7], unchecking 2 leaves [5, 7], and row 7
                    // goes from 3 to 2.
                    checkedIndexes.remove(holder.bindingAdapterPosition)
                    selectImageView.checkedIndex = -1
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 69: UCrop request code
        if (resultCode == RESULT_OK && requestCode == 69) {
            // 启动人的地方，处理Activity.setResult(RESULT_OK, data)
            setResult(RESULT_OK, data)
            onBackPressed()
        }
    }
}
