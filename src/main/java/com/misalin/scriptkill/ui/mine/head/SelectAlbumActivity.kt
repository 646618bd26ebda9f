/*
 * Shows the user's album photos in a paged list and hands a chosen photo back to the screen that
 * opened it. Without the crop flag, a tap finishes at once with the album in the result. With it,
 * the photo is first downloaded to the cache, then opened in a crop screen, and that screen's
 * result is passed back. The view model's page counter drives loading: page 1 replaces the list,
 * later pages append, and each delivered page moves the counter on.
 */
package com.misalin.scriptkill.ui.mine.head

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.databinding.ActivitySelectAlbumBinding
import com.misalin.scriptkill.ui.mine.myAlbums.viewModel.AlbumAllViewModel
import com.misalin.scriptkill.util.launcher.UcropLauncher
import java.io.File

class SelectAlbumActivity : BaseVmActivity<AlbumAllViewModel, ActivitySelectAlbumBinding>() {
    /**
     * Read from the "is_crop" extra in init; picks between returning the album directly and the
     * download-and-crop path.
     */
    private var isCrop: Boolean = false

    // Registered at construction so the result launcher is set up before the activity starts
    private val cropLauncher = UcropLauncher(this)

    private val albumAdapter by lazy {
        object : BaseQuickAdapter<Album, BaseViewHolder>(R.layout.item_photo_all),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: Album) {
                holder.getView<ImageView>(R.id.ivPhoto)
                    .loadImage(context = context, url = item.url)
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                if (isCrop) {
                    downloadImage(getItem(position))
                } else {
                    val intent = Intent()
                    intent.putExtra("selected_album", getItem(position))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            // Asks for the page held in currentAlbumPage, which the list observer raises after
            // each delivered page.
            loadMoreModule.setOnLoadMoreListener {
                viewModel.requestMyAlbum()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.recyclerView.adapter = albumAdapter

        isCrop = intent.getBooleanExtra("is_crop", false)

        viewModel.requestMyAlbum()
    }

    override fun observe() {
        super.observe()
        viewModel.errorLiveData.observe(this) {
            // Only a pending load-more is marked failed, so an error on the first load leaves the
            // footer alone.
            if (albumAdapter.loadMoreModule.isLoading) albumAdapter.loadMoreModule.loadMoreFail()
        }
        viewModel.myAlbumListLiveData.observe(this) {
            //刷新
            if (viewModel.currentAlbumPage == 1) {
                albumAdapter.setList(it.list)
            } else { //加载
                albumAdapter.addData(it.list)
            }

            viewModel.currentAlbumPage++
            //是否全部加载完成
            if (it.end_flag) albumAdapter.loadMoreModule.loadMoreEnd() else albumAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun downloadImage(album: Album) {
        // Keyed by meta_id, so the same album always downloads to one path; the internal cache is
        // used when there is no external cache.
        val filePath = "${(externalCacheDir ?: cacheDir).absolutePath}/album/${album.meta_id}.jpg"
        viewModel.downloadImage(album, filePath).observe(this) {
            // The crop output goes to its own subfolder so it never overwrites the downloaded
            // source, and the file is created before cropping starts.
            val dir = File("${(externalCacheDir ?: cacheDir).absolutePath}/album/crop")
            dir.mkdirs()
            val file = File(dir, "${album.meta_id}.jpg")
            file.createNewFile()

            val sourceUri = Uri.fromFile(File(filePath))
            val targetUri = Uri.fromFile(file)

            cropLauncher.launch(sourceUri, targetUri) {
                // A cancelled crop keeps this screen open for another pick; a successful one
                // forwards the crop result intent unchanged.
                if (it.resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, it.data)
                    onBackPressed()
                }
            }
        }
    }
}
