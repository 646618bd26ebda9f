/*
 * Shows the user's album photos as a paged grid and lets them delete and drag-reorder photos in an
 * edit mode before saving through the view model. On start, a skeleton placeholder is shown and
 * page one is requested. Each page delivered in observe either replaces or extends the adapter
 * list, and load-more asks for the next page. Long press or the edit icon enters edit mode.
 * Deletions collect in deleteAlbums and drags reorder the adapter data, and either one sets
 * changed, which enables the finish button. Finish confirms and sends both to the view model,
 * while back with unsaved changes discards them by reloading page one.
 */
package com.misalin.scriptkill.ui.mine.myAlbums

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.lllog
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.Event
import com.misalin.base.view.skeleton.Skeleton
import com.misalin.base.view.skeleton.SkeletonScreen
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.databinding.ActivityPhotoAllBinding
import com.misalin.scriptkill.ui.mine.myAlbums.viewModel.AlbumAllViewModel
import com.misalin.scriptkill.util.EVENT_REFRESH_ALBUM
import com.misalin.scriptkill.util.launcher.CheckAlbumLauncher
import com.misalin.scriptkill.util.launcher.SelectPhotoLauncher
import org.greenrobot.eventbus.Subscribe
import java.util.Collections

class AlbumAllActivity : BaseVmActivity<AlbumAllViewModel, ActivityPhotoAllBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AlbumAllActivity::class.java))
        }
    }

    /**
     * Read by convert, the item listeners and TouchCallback, so changing it needs a full rebind,
     * which setEditMode does.
     */
    private var editMode = false
    /**
     * True once a photo was deleted or moved in the current edit session; decides whether finish
     * saves or just exits, and whether back asks for confirmation.
     */
    private var changed = false

    /**
     * Shown in initView and hidden when the first page arrives in observe.
     */
    private val skeletonScreen: SkeletonScreen by lazy {
        Skeleton.bind(vb.recyclerView)
            .load(R.layout.item_photo_all_skeleton)
            .frozen(true)
            .count(20)
            .adapter(albumAdapter)
            .build()
    }

    /**
     * Albums removed during the current edit session, sent with the new order on save; cleared
     * each time edit mode is entered.
     */
    private val deleteAlbums = mutableListOf<Album>()
    private val albumAdapter: PhotoAdapter by lazy {
        PhotoAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (editMode.not()) {
                    checkAlbum(position)
                }
            }
            // The only registered child view is ivDel, which convert shows only in edit mode; the
            // item moves from the adapter into deleteAlbums.
            setOnItemChildClickListener { _, _, position ->
                deleteAlbums.add(getItem(position))
                removeAt(position)
                setChanged(true)
            }
            setOnItemLongClickListener { _, _, _ ->
                if (editMode.not()) {
                    setEditMode(true)
                }
                // Returning true consumes the long press so it is not also handled as a click.
                true
            }

            // The next page number comes from viewModel.currentAlbumPage, which observe advances
            // after each delivery.
            loadMoreModule.setOnLoadMoreListener { viewModel.requestMyAlbum() }
            loadMoreModule.preLoadNumber = 5
        }
    }

    private val selectAlbumLauncher = SelectPhotoLauncher(this)

    /**
     * Added only in edit mode; TouchCallback refuses drags from or onto its position.
     */
    private val footerView: TextView by lazy {
        TextView(this).apply {
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = ConvertUtils.dp2px(10F)
            setPadding(padding, padding, padding, padding)
            textSize = 12f
            text = "拖动可以调整照片顺序～"
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#4C000000"))
            gravity = Gravity.CENTER
        }
    }


    private var checkAlbumActivityLauncher = CheckAlbumLauncher(this)

    private fun checkAlbum(position: Int) {
        // Each id returned by the viewer removes the matching album by meta_id, and ids not found
        // are skipped; these removals do not touch deleteAlbums or changed.
        checkAlbumActivityLauncher.launch(position, albumAdapter.data, true) { ids ->
            ids.forEach {
                val index = albumAdapter.data.indexOfFirst { album -> album.meta_id == it }
                if (index >= 0) {
                    albumAdapter.removeAt(index)
                }
            }
        }
    }

    /**
     * Entering edit mode clears deleteAlbums and leaves finish disabled until setChanged(true);
     * both branches rebind every item so the delete icon follows editMode.
     */
    private fun setEditMode(value: Boolean) {
        this.editMode = value
        if (value) {
            albumAdapter.setFooterView(footerView)
            albumAdapter.notifyDataSetChanged()

            vb.editDefault.visibility = View.GONE
            vb.btnFinish.visibility = View.VISIBLE
            vb.btnFinish.text = "编辑"
            vb.btnFinish.isEnabled = false

            deleteAlbums.clear()
        } else {
            albumAdapter.removeAllFooterView()
            albumAdapter.notifyDataSetChanged()

            vb.editDefault.visibility = View.VISIBLE
            vb.btnFinish.visibility = View.GONE
        }
    }

    /**
     * Only true updates the button; false just resets the flag, and setEditMode decides the
     * button's visibility.
     */
    private fun setChanged(value: Boolean) {
        this.changed = value
        if (value) {
            vb.btnFinish.text = "完成"
            vb.btnFinish.isEnabled = true
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        viewModel.requestMyAlbum()
    }

    override fun observe() {
        super.observe()
        viewModel.errorLiveData.observe(this) {
            // Only an in-progress load-more is marked failed; an error on the first request leaves
            // the skeleton state as is.
            if (albumAdapter.loadMoreModule.isLoading) albumAdapter.loadMoreModule.loadMoreFail()
        }
        viewModel.apply {
            myAlbumListLiveData.observe(this@AlbumAllActivity) {
                skeletonScreen.hide()
                // Page 1 replaces the list and later pages append; the counter is then advanced,
                // e.g. after page 1 arrives it becomes 2, so load-more fetches page 2.
                if (viewModel.currentAlbumPage == 1) {
                    albumAdapter.setList(it.list)
                    if (it.list.isEmpty()) {
                        albumAdapter.setEmptyView(R.layout.layout_empty)
                    }
                } else {
                    albumAdapter.addData(it.list)
                }
                viewModel.currentAlbumPage++
                if (it.end_flag) {
                    // end_flag means no further pages, so load-more stops requesting.
                    albumAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    albumAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    private fun initView() {
        skeletonScreen.show()

        // Attached in all modes, but getMovementFlags allows drags only in edit mode.
        ItemTouchHelper(TouchCallback()).attachToRecyclerView(vb.recyclerView)

        vb.ivEdit.clickThrottleFirst {
            setEditMode(true)
        }

        vb.ivAdd.clickThrottleFirst {
            selectAlbumLauncher.launchMulti(9) {
                // A null result means nothing was picked, so no upload starts.
                if (it != null) {
                    viewModel.uploadFiles(this, it)
                }
            }
        }

        vb.btnFinish.clickThrottleFirst {
            // The button is visible only in edit mode; without changes it simply leaves edit mode.
            if (editMode.not()) return@clickThrottleFirst
            if (changed) {
                saveChanged()
            } else {
                setEditMode(false)
            }
        }
    }

    private fun saveChanged() {
        DialogUtil.showConfirmCancel(this, "是否确定编辑相片？", "是") {
            // Runs only when confirmed; the adapter's current order and the collected deletions go
            // to the view model together.
            setEditMode(false)
            setChanged(false)
            viewModel.saveChanged(albumAdapter.data, deleteAlbums)
        }
    }

    inner class PhotoAdapter : BaseQuickAdapter<Album, BaseViewHolder>(R.layout.item_photo_all), LoadMoreModule {
        init {
            addChildClickViewIds(R.id.ivDel)
        }

        override fun convert(holder: BaseViewHolder, item: Album) {
            holder.getView<ImageView>(R.id.ivPhoto).loadImage(context = context, url = item.url)
            // Visibility is decided at bind time, which is why edit mode toggles trigger
            // notifyDataSetChanged.
            holder.getView<View>(R.id.ivDel).visibility = if (editMode) View.VISIBLE else View.GONE
        }
    }

    inner class TouchCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Drag is allowed in four directions, but not on the footer; swipe flags are 0, so
            // onSwiped is never reached.
            val dragFlag =
                if (editMode && albumAdapter.footerViewPosition != viewHolder.bindingAdapterPosition)
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                else
                    0
            return makeMovementFlags(dragFlag, 0)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Both offsets are clipped so the dragged view stays within the RecyclerView.
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                clip(recyclerView.width, viewHolder.itemView.left, viewHolder.itemView.right, dX),
                clip(recyclerView.height, viewHolder.itemView.top, viewHolder.itemView.bottom, dY),
                actionState,
                isCurrentlyActive
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPos = viewHolder.bindingAdapterPosition
            val toPos = target.bindingAdapterPosition
            lllog("from = $fromPos , to = $toPos")
            // A drag onto or from the footer is refused so it always stays last.
            if (fromPos == albumAdapter.footerViewPosition || toPos == albumAdapter.footerViewPosition) {
                return false
            }
            // Adjacent swaps shift every item in between by one; e.g. from 1 to 4 swaps (1,2),
            // (2,3), (3,4), putting the dragged item at 4 and moving items 2 to 4 up one.
            if (fromPos < toPos) {
                for (i in fromPos until toPos) {
                    Collections.swap(albumAdapter.data, i, i + 1)
                }
            } else {
                for (i in fromPos downTo toPos + 1) {
                    Collections.swap(albumAdapter.data, i, i - 1)
                }
            }

            setChanged(true)
            albumAdapter.notifyItemMoved(fromPos, toPos)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        // Keeps the dragged item inside the bounds of the RecyclerView
        private fun clip(size: Int, start: Int, end: Int, delta: Float): Float {
            // With size 1000, start 100, end 300 and delta -150, l is 50, so value becomes -100
            // and the left edge stops at 0. With delta 800, r is 100, so value becomes 700 and the
            // right edge stops at 1000.
            var value = delta
            val l = 0 - (start + value)
            val r = end + value - size

            if (l > 0) value += l
            else if (r > 0) value -= r
            return value
        }
    }

    override fun onBackPressed() {
        // Confirming the dialog drops local edits by resetting to page 1 and reloading from the
        // view model; cancelling keeps edit mode.
        if (editMode) {
            if (changed) {
                DialogUtil.showConfirmCancel(this, "是否退出编辑相片？") {
                    setEditMode(false)
                    setChanged(false)
                    viewModel.currentAlbumPage = 1
                    viewModel.requestMyAlbum()
                }
            } else {
                setEditMode(false)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Turns on event delivery to onRefreshAlbum.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onRefreshAlbum(event: Event<MutableList<Album>>) {
        // Only EVENT_REFRESH_ALBUM is handled, and null data is ignored; the list is replaced
        // without resetting currentAlbumPage.
        if (event.code == EVENT_REFRESH_ALBUM) {
            event.data?.let { albumAdapter.setList(it) }
        }
    }
}
