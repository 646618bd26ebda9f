/*
 * Shows a user's album as a paged image grid and opens a viewer when an image is tapped. The user
 * id comes from the extra set by start and is copied into the view model, which then requests the
 * first page. The adapter's load-more listener requests each later page. The list observer uses
 * the view model's currentAlbumPage to decide between replacing and appending, while errors fail
 * any load in progress.
 */
package com.misalin.scriptkill.ui.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.databinding.ActivityUserAlbumBinding
import com.misalin.scriptkill.ui.discovery.viewModel.UserAlbumViewModel
import com.misalin.scriptkill.util.launcher.CheckAlbumLauncher

/**
 * 我的相册
 */
class UserAlbumActivity : BaseVmActivity<UserAlbumViewModel, ActivityUserAlbumBinding>() {

    companion object{
        private const val USER_ID = "userId"

        /**
         * A null userId is stored as a null extra, and initData turns it into an empty string.
         */
        fun start(context: Context,userId:String?){
            val intent = Intent(context,UserAlbumActivity::class.java)
            intent.putExtra(USER_ID,userId)
            context.startActivity(intent)
        }
    }

    private val albumAdapter: PhotoAdapter by lazy {
        PhotoAdapter().apply {
            setOnItemClickListener { _, _, pos ->
                checkAlbum(pos)
            }
            loadMoreModule.setOnLoadMoreListener {
                viewModel.requestUserAlbum()
            }
        }
    }

    private var checkAlbumActivityLauncher: CheckAlbumLauncher = CheckAlbumLauncher(this)

    private fun checkAlbum(pos: Int) {
        checkAlbumActivityLauncher.launch(pos, albumAdapter.data, false){}
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData(){
        viewModel.userId=intent.getStringExtra(USER_ID) ?: ""
        viewModel.requestUserAlbum()
    }

    override fun observe() {
        super.observe()
        viewModel.errorLiveData.observe(this) {
            if (albumAdapter.loadMoreModule.isLoading) albumAdapter.loadMoreModule.loadMoreFail()
        }
        viewModel.myAlbumListLiveData.observe(this){ dataPage->
            if (viewModel.currentAlbumPage==1){
                // The page counter is read before it is incremented below, so 1 marks the first
                // result and replaces the list. It then becomes 2, and the next result is
                // appended.
                albumAdapter.setList(dataPage.list)
            }else{
                albumAdapter.addData(dataPage.list)
            }
            viewModel.currentAlbumPage++
            if (dataPage.end_flag){
                // A true end_flag stops further load-more calls; otherwise the footer resets so
                // that scrolling can request the next page.
                albumAdapter.loadMoreModule.loadMoreEnd()
            }else{
                albumAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun initView(){
        vb.recyclerView.adapter=albumAdapter
    }

    inner class PhotoAdapter: BaseQuickAdapter<Album, BaseViewHolder>(R.layout.item_photo_all),LoadMoreModule{
        override fun convert(holder: BaseViewHolder, item: Album) {
            holder.getView<ImageView>(R.id.ivPhoto).loadImage(context = context, url = item.url)
        }
    }
}
