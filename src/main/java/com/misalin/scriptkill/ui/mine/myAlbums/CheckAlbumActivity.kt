/*
 * A full-screen album viewer that receives a list of Album parcelables, a start index and a menu
 * flag through start, and shows the images in a ViewPager2 of zoomable pages above a horizontal
 * thumbnail strip. Both adapters are filled from the same list, and currentPage is the shared
 * position: its setter updates the counter label, and thumbnail binding compares against it to
 * highlight one item. Menu actions go to the view model, and its LiveData results update both
 * adapters at the same index and broadcast the remaining list. Deleted ids are collected and
 * handed back as the activity result on back press.
 */
package com.misalin.scriptkill.ui.mine.myAlbums

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.photoview.PhotoView
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.EventBusUtil
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.databinding.ActivityCheckAlbumBinding
import com.misalin.scriptkill.ui.mine.myAlbums.viewModel.CheckAlbumViewModel
import com.misalin.scriptkill.util.EVENT_REFRESH_ALBUM
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.eventUpdateUser
import com.misalin.scriptkill.util.launcher.SelectPhotoLauncher
import com.misalin.scriptkill.util.launcher.UcropLauncher
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.toDownload
import rxhttp.wrapper.param.RxHttp
import java.io.File

class CheckAlbumActivity : BaseVmActivity<CheckAlbumViewModel, ActivityCheckAlbumBinding>() {
    companion object {
        fun start(context: Context, albums: List<Album>, index: Int = 0, showMore: Boolean = false) {
            val intent = Intent(context, CheckAlbumActivity::class.java)
            // The extra needs an ArrayList of Parcelable, so the albums are copied into one; index
            // and showMore are read back in initView.
            intent.putParcelableArrayListExtra(KEY_ALBUM_MODELS, ArrayList<Parcelable>().apply { addAll(albums) })
            intent.putExtra(KEY_ALBUM_INDEX, index)
            intent.putExtra(KEY_SHOW_MORE, showMore)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.a5, R.anim.no_anim)

        }

        const val KEY_SHOW_MORE = "key_show_more"
        const val KEY_ALBUM_MODELS = "key_album_models"
        const val KEY_ALBUM_INDEX = "key_album_index"
    }

    /**
     * Zero-based position shared by pager and strip; the label is one-based, so value 2 with five
     * items shows "3/5". The total comes from the thumbnail adapter, which is why the first
     * assignment happens only after that adapter is attached.
     */
    private var currentPage = 0
        set(value) {
            field = value
            vb.tvCurrentPage.text = "${value + 1}/${vb.recyclerView.adapter?.itemCount}"
        }

    /**
     * meta_ids confirmed deleted by the view model, returned as a String array under
     * "KEY_ALBUM_DEL_LIST" in onBackPressed.
     */
    private val delList = arrayListOf<String>()

    private val pagerAdapter: AlbumPagerAdapter by lazy { AlbumPagerAdapter() }
    private val selectPhotoLauncher = SelectPhotoLauncher(this)

    /**
     * Page captured when a replacement photo is picked, so the result updates that slot even if
     * the user swiped meanwhile; -1 means none, and getOrNull then matches nothing.
     */
    private var changeAlbumIndex = -1

    private val recyclerViewAdapter: RecyclerViewAdapter by lazy {
        RecyclerViewAdapter().apply {
            // Sets the page first so the full rebind moves the highlight, then moves the pager,
            // whose callback runs onPageSelected as well.
            setOnItemClickListener { _, _, position ->
                currentPage = position
                notifyDataSetChanged()
                vb.viewPager.setCurrentItem(currentPage)
            }
        }
    }
    private val cropImageLauncher = UcropLauncher(this)

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        val models = intent.getParcelableArrayListExtra<Album>(KEY_ALBUM_MODELS)
        // On a missing or empty list the activity stays open with nothing bound; nothing further
        // is set up.
        if (models.isNullOrEmpty()) {
            toastCenter("无相册")
            return
        }
        vb.ivMore.visibility = if (intent.getBooleanExtra(KEY_SHOW_MORE, false)) View.VISIBLE else View.GONE

        vb.viewPager.run {
            adapter = pagerAdapter.apply {
                setList(models)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the strip in step with swipes: scrolls the thumbnail into view and rebinds
                // all items because the highlight depends on currentPage.
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    vb.recyclerView.smoothScrollToPosition(position)
                    vb.recyclerView.adapter?.notifyDataSetChanged()
                }
            })
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
        }

        vb.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CheckAlbumActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = recyclerViewAdapter.apply {
                setList(models)
            }
            // A single image needs no strip, so it is hidden.
            visibility = if (pagerAdapter.data.size>1) View.VISIBLE else View.GONE
        }
        currentPage = intent.getIntExtra(KEY_ALBUM_INDEX, 0)
        // false jumps to the start index without the scroll animation.
        vb.viewPager.setCurrentItem(currentPage, false)

        vb.ivClose.clickThrottleFirst {
            onBackPressed()
        }

        vb.ivMore.clickThrottleFirst {
            DialogUtil.showBottomAction(
                this@CheckAlbumActivity,
                listOf("设为头像", "更换", "删除"),
                1
            ) {
                // The choice index follows the order of the labels passed above: avatar, replace,
                // delete.
                when (it) {
                    0 -> {
                        setUserHead()
                    }

                    1 -> {
                        changeAlbum()
                    }

                    2 -> {
                        // Only albums with a meta_id can be deleted; the item stays on screen
                        // until delAlbumLiveData confirms.
                        pagerAdapter.getItemOrNull(currentPage)?.meta_id?.let {
                            viewModel.delAlbum(it)
                        }
                    }
                }
            }
        }

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            keyboardEnable(true, getKeyboardMode())
            statusBarDarkFont(false)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            init()
        }
    }

    private fun changeAlbum() {
        selectPhotoLauncher.launchSingle {
            // A null result means no photo was chosen, so nothing changes.
            if (it == null) return@launchSingle
            changeAlbumIndex = currentPage
            val model = pagerAdapter.getItem(currentPage)
            viewModel.changeAlbum(this, model, it)
        }
    }

    // Downloads the current image, lets the user crop it and uploads the result as the avatar
    private fun setUserHead() {

        val model = pagerAdapter.getItemOrNull(currentPage) ?: return
        // The folder is wiped and recreated on every call, so only the current download and crop
        // files exist in it.
        val dir = File(externalCacheDir, "album")
        dir.deleteRecursively()
        dir.mkdirs()
        val cropFile = File(dir, "${model.meta_id}_crop.jpg")
        cropFile.createNewFile()


        val file = File(dir, "${model.meta_id}.jpg")

        lifecycleScope.launch {
            try {
            // Progress is delivered on Main so the loading text can be updated; on reaching 100
            // the downloaded file is handed to the crop screen, which writes into cropFile.
            RxHttp.get(model.url).toDownload(
                file.absolutePath,
                Dispatchers.Main
            ) {
                showLoading("下载中...\n${it.progress}%")
                if (it.progress == 100) {
                    dismissLoading()
                    cropImageLauncher.launch(Uri.fromFile(file), Uri.fromFile(cropFile)) { result ->
                        result.data?.let { data ->

                            val width = UCrop.getOutputImageWidth(data)
                            val height = UCrop.getOutputImageHeight(data)
                            viewModel.uploadHeadImage(
                                this@CheckAlbumActivity,
                                requireNotNull(FileUtil.uri2File(UCrop.getOutput(data))) {
                                    "获取文件失败"
                                }, width, height
                            )
                        }

                    }
                }
            }.await()
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled lifecycleScope job ends normally instead
                // of showing the failure toast.
                if (e is CancellationException) throw e
                dismissLoading()
                toastCenter("下载失败")
            }
        }
    }

    override fun observe() {
        super.observe()
        viewModel.run {
            uploadHeadImageUrlLiveData.observe(this@CheckAlbumActivity) {
                // The returned URL becomes the user's header, then the user is saved and an update
                // event is sent.
                UserManager.currentUser?.header = it
                UserManager.saveUser(UserManager.currentUser)
                eventUpdateUser(UserManager.currentUser)
                toastCenter("设置头像成功")
            }

            delAlbumLiveData.observe(this@CheckAlbumActivity) {
                delList.add(it)
                // Both adapters were loaded from the same list in the same order, so one index is
                // removed from each.
                val index = pagerAdapter.data.indexOfFirst { item ->
                    item.meta_id == it
                }
                pagerAdapter.removeAt(index)
                recyclerViewAdapter.removeAt(index)
                // Reads the pager's position after removal so the label matches the page now
                // shown.
                currentPage = vb.viewPager.currentItem
                EventBusUtil.sendEvent(EVENT_REFRESH_ALBUM, pagerAdapter.data)
                toastCenter("删除成功！")
                vb.recyclerView.visibility = if (pagerAdapter.data.size>1) View.VISIBLE else View.GONE
                // Deleting the last image closes the viewer; finish here does not pass through
                // onBackPressed, so no result intent is set on this path.
                if (pagerAdapter.data.isEmpty()) {
                    finish()
                }
            }

            changeAlbumLiveData.observe(this@CheckAlbumActivity) {
                pagerAdapter.data.getOrNull(changeAlbumIndex)?.let { album ->
                    album.url = it.url
                    album.meta_id = it.meta_id
                    pagerAdapter.notifyItemChanged(changeAlbumIndex)
                    recyclerViewAdapter.notifyItemChanged(changeAlbumIndex)
                    EventBusUtil.sendEvent(EVENT_REFRESH_ALBUM, pagerAdapter.data)
                    toastCenter("更换成功！")
                }

            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Always sets RESULT_OK, with an empty array when nothing was deleted.
        intent.putExtra("KEY_ALBUM_DEL_LIST", delList.toTypedArray())
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Exit animation applies to every close, including back and the delete-all path.
        overridePendingTransition( R.anim.no_anim,R.anim.a3)
    }

    /**
     * Layout id 0 because each page view is built in code as a full-size PhotoView on black,
     * fitted to the center.
     */
    class AlbumPagerAdapter : BaseQuickAdapter<Album, BaseViewHolder>(0) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return createBaseViewHolder(PhotoView(context).apply {
                setBackgroundColor(Color.BLACK)
                layoutParams = LinearLayout.LayoutParams(-1, -1)
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
        }

        override fun convert(holder: BaseViewHolder, item: Album) {
            // The holder's root is the PhotoView itself, so it is cast directly.
            val imageView = holder.itemView as ImageView
            Glide.with(context).load(item.url).into(imageView)
        }

    }

    /**
     * Inner so that binding can read the activity's currentPage.
     */
    inner class RecyclerViewAdapter :
        BaseQuickAdapter<Album, BaseViewHolder>(R.layout.item_check_album_small) {
        override fun convert(holder: BaseViewHolder, item: Album) {
            Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.iv_image))
            // Highlight is decided per bind, so changing currentPage only shows after the items
            // are rebound.
            val selected = holder.bindingAdapterPosition == currentPage
            // mutate keeps the colour change on this item's background rather than on drawable
            // state shared with other items; non-gradient or missing backgrounds are left alone.
            holder.itemView.background?.mutate().apply {
                if (this is GradientDrawable) {
                    this.setColor(if (selected) Color.WHITE else Color.GRAY)
                }
            }
            // Unselected thumbnails are dimmed to 0.7 opacity.
            holder.getView<ImageView>(R.id.iv_image).alpha = if (selected) 1f else 0.7f
        }

    }
}
