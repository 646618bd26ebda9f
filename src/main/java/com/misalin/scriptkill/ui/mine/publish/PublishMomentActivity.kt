/*
 * Builds a post from typed text, picked photos and an optional current location, then hands all
 * three to the view model to publish. The publish button is enabled only while there is text or at
 * least one photo, and every edit to either re-checks it. Photos can be removed with their delete
 * icon or reordered by dragging. The location is requested once at start after permission is
 * granted, and the noLocation flag, set when the user turns location off, decides what both
 * location views do on click and whether a late result is kept. A publish result from the view
 * model triggers a toast, an event and a jump to the main screen.
 */
package com.misalin.scriptkill.ui.mine.publish

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.lllog
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.EventBusUtil
import com.misalin.base.util.focusAndShowKeyboardDelayed
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityPublishMomentBinding
import com.misalin.scriptkill.util.EVENT_PUBLISH_MOMENT
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.util.launcher.SelectPhotoLauncher
import com.misalin.scriptkill.util.toMainActivityWithTabChecked
import java.util.Collections

class PublishMomentActivity : BaseVmActivity<PublishMomentViewModel, ActivityPublishMomentBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PublishMomentActivity::class.java))
        }
    }

    /**
     * Last location received; it is cleared when the user turns location off, and is passed as-is
     * to publishMoment.
     */
    var locationWrapper: LocationUtil.LocationWrapper? = null
    /**
     * True after the user turned location off; it blocks incoming location results and makes
     * tvCurrentLocation start a new request.
     */
    private var noLocation = false
    /**
     * For example, empty text with one photo enables the button, and removing that photo disables
     * it again.
     */
    private fun refreshFinishState() {
        vb.btnPublish.isEnabled =
            findViewById<EditText>(R.id.etContent).text.toString().isNotEmpty()
                    || albumAdapter.data.isNotEmpty()
    }

    private val albumAdapter by lazy {
        AlbumAdapter().apply {
            setOnItemChildClickListener { _, _, position ->
                data.removeAt(position)
                notifyItemRemoved(position)
                refreshFinishState()
            }
        }
    }

    inner class AlbumAdapter :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_photo_all), LoadMoreModule {

        init {
            // Only views registered here send taps to the child click listener that deletes the
            // photo.
            addChildClickViewIds(R.id.ivDel)
        }

        override fun convert(holder: BaseViewHolder, item: LocalMedia) {
            holder.getView<View>(R.id.ivDel).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.ivPhoto).loadImage(
                context = context,
                uri = Uri.parse(item.path)
            )
        }

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        requestCurrentLocation()
    }

    private fun requestCurrentLocation() {
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    LocationUtil(this) {
                        // The location is skipped if the user closed it while the request was
                        // running.
                        onReceiveLocation = cb@{
                            if (noLocation) return@cb
                            locationWrapper = it
                            val adName = it.province ?: ""
                            val adCityName = it.city ?: ""
                            // The city is appended only when it differs from the province:
                            // province "A" with city "A" shows "A", and with city "B" shows "A B".
                            // A null field becomes an empty string, so a null province with city
                            // "B" shows " B".
                            vb.tvCurrentLocation.text =
                                adName + if (adCityName == adName) "" else " $adCityName"

                            // Once a location is shown, the icon switches to the close icon, so
                            // the next tap on ivCloseLocation turns location off.
                            vb.ivCloseLocation.setImageResource(R.drawable.ic_location_close)
                        }
                    }.requestOnceAmapLocation()

                } else {
                    vb.tvCurrentLocation.text = "获取位置失败"
                }


            }
    }

    private val selectAlbumLauncher = SelectPhotoLauncher(this)
    private fun initView() {
        vb.rvPhotos.adapter = albumAdapter

        val touchHelper = ItemTouchHelper(TouchCallback())
        touchHelper.attachToRecyclerView(vb.rvPhotos)

        vb.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                refreshFinishState()
            }

        })

        // This acts as a toggle. When location is off, it reuses the tvCurrentLocation click path
        // to request again. Otherwise it drops the stored location and shows the add prompt.
        vb.ivCloseLocation.clickThrottleFirst {
            if (noLocation) {
                vb.tvCurrentLocation.performClick()
            } else {
                noLocation = true
                locationWrapper = null
                vb.tvCurrentLocation.text = "添加位置"
                vb.ivCloseLocation.setImageResource(R.drawable.ic_location_add)
            }
        }

        // Taps while location is on do nothing. A new request is made only after the user has
        // turned location off.
        vb.tvCurrentLocation.clickThrottleFirst {
            if (noLocation) {
                noLocation = false
                toastCenter("正在获取位置...")
                requestCurrentLocation()
            }
        }

        vb.ivPhoto.clickThrottleFirst {
            // Picked photos are appended after any already in the list. A null result leaves the
            // list unchanged, but the keyboard is still brought back.
            selectAlbumLauncher.launchMulti(9) { result ->
                result?.let {
                    albumAdapter.addData(it)
                    refreshFinishState()
                }

                vb.etContent.focusAndShowKeyboardDelayed()
            }
        }

        vb.etContent.focusAndShowKeyboardDelayed()

        vb.btnPublish.clickThrottleFirst {
            publishMoment()
        }

    }

    /**
     * The window resizes above the keyboard and starts with it hidden. focusAndShowKeyboardDelayed
     * then opens it on purpose.
     */
    override fun getKeyboardMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    private fun publishMoment() {
        val content = vb.etContent.text.toString()

        // This guarantees no location is sent after the user turned it off, even if a stored value
        // is still present.
        if (noLocation)
            locationWrapper = null

        viewModel.publishMoment(content, albumAdapter.data, locationWrapper)
    }


    inner class TouchCallback : ItemTouchHelper.Callback() {
        /**
         * Items can be dragged in any direction. Swipe flags of 0 turn swiping off, so onSwiped is
         * never called.
         */
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) = makeMovementFlags(
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        )

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            lllog("from = $from , to = $to")

            // Moves onto or from the footer position are refused, so only photo items change
            // places.
            if (from == albumAdapter.footerViewPosition || to == albumAdapter.footerViewPosition)
                return false

            // Move the dragged item one step at a time so the others keep their order
            if (from < to) {
                // For example, from 1 to 3 swaps (1,2) then (2,3). The dragged item ends at 3, and
                // the items that were at 2 and 3 shift to 1 and 2.
                for (i in from until to) {
                    Collections.swap(albumAdapter.data, i, i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(albumAdapter.data, i, i - 1)
                }
            }
            // The list is reordered before the notification, so the move animation matches the
            // data.
            albumAdapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

    }

    override fun observe() {
        super.observe()
        // After each publish result, the activity sends the event with that result and opens the
        // main screen with tab 1 checked.
        viewModel.momentPublishLiveData.observe(this) {
            toastCenter("动态发布成功")
            EventBusUtil.sendEvent(EVENT_PUBLISH_MOMENT, it)
            toMainActivityWithTabChecked(1)
        }
    }


}
