/*
 * Shows one shop's detail page: a cover banner, rating, opening hours, contact and price, the
 * shop's ongoing games, its scripts and paged user comments. init reads the shop id from an intent
 * extra or a deep-link query parameter, then asks ScriptViewModel once for the shop info and for
 * the first comment page. observe reacts to the ViewModel's LiveData: shop info fills every
 * section, and each comment page is replaced or appended. mCommentPage is shared between the
 * load-more listener and the comment observer, so the next page is requested only after the
 * previous one arrived.
 */
package com.misalin.scriptkill.ui.main.scriptshop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import com.gyf.immersionbar.ImmersionBar
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityShopDetailBinding
import com.misalin.scriptkill.ui.main.game.LaunchGameActivity
import com.misalin.scriptkill.ui.main.scriptshop.adapter.ScriptGameAdapter
import com.misalin.scriptkill.ui.main.scriptshop.adapter.ScriptSelectAdapter
import com.misalin.scriptkill.ui.main.scriptshop.model.Cover
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel
import com.misalin.scriptkill.ui.mine.moment.adapter.MomentCommentOneAdapter
import com.misalin.scriptkill.ui.map.MapActivity
import com.misalin.scriptkill.util.ShareUtil
import com.misalin.scriptkill.view.picker.PickerUtil
import com.misalin.scriptkill.view.picker.SharePopup
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

class ShopDetailActivity : BaseVmActivity<ScriptViewModel, ActivityShopDetailBinding>() {


    /**
     * Stays null when neither the extra nor the query parameter is present, and every request is
     * guarded by ?.let. An empty string is not null, so it still passes those guards.
     */
    var mShopId: String? = ""
    /**
     * Number of the next comment page to request. It starts at 1 and only the comment observer
     * increments it, after a page has arrived.
     */
    private var mCommentPage = 1

    private val mGameAdapter = ScriptGameAdapter(true)
    private val mScriptAdapter = ScriptSelectAdapter(false, 4)
    private val commentOneAdapter = MomentCommentOneAdapter().apply {
        // By the time this fires, the observer has already advanced mCommentPage, so this asks for
        // the page after the last one shown.
        loadMoreModule.setOnLoadMoreListener {
            mShopId?.let {
                viewModel.commentListOne(it,mCommentPage)
            }

        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true, getKeyboardMode())
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The shop id comes either as an extra or as a query parameter of a deep link
        mShopId=intent.getStringExtra("shop_id")
        // isEmpty is true for both null and "", so the deep-link data is read whenever the extra
        // is absent or blank.
        if (TextUtils.isEmpty(mShopId)){
            val data = intent.data
            mShopId = data?.getQueryParameter("shop_id")
        }

        vb.gameRecyclerView.adapter = mGameAdapter
        vb.scriptRecyclerView.layoutManager = GridLayoutManager(this, 2)
        vb.scriptRecyclerView.adapter = mScriptAdapter
        vb.commentRecyclerView.adapter = commentOneAdapter

        // In a RatingBar's layer list, index 0 is the background, 1 is the secondary progress and
        // 2 is the progress. Only the filled stars are tinted, and SRC_ATOP keeps their shape.
        val layerDrawable = vb.ratingBar.progressDrawable as LayerDrawable
        val drawable = layerDrawable.getDrawable(2)
        drawable.setColorFilter(resources.getColor(R.color.color_text_fff000), PorterDuff.Mode.SRC_ATOP)


        // Both requests run once, here. A null id leaves every section unfilled.
        mShopId?.let {
            viewModel.getShopInfo(it)
            viewModel.commentListOne(it,mCommentPage)
        }
        initListener()
    }

    override fun observe() {
        super.observe()
        // A failed load-more is reported to the adapter so it stops loading and shows its failure
        // state. mCommentPage is not advanced, so a retry asks for the same page.
        viewModel.errorLiveData.observe(this) {
            if (commentOneAdapter.loadMoreModule.isLoading) commentOneAdapter.loadMoreModule.loadMoreFail()
        }
        viewModel.shopInfoLiveData.observe(this) {
            val shop = it.shop


            // A new banner adapter is set on each shop-info emission. Each item view is cast to
            // ImageView and loaded from the cover's url.
            vb.banner.setAdapter(object : BannerImageAdapter<Cover>(shop.cover_list) {
                override fun onBindView(holder: BannerImageHolder?, data: Cover?, position: Int, size: Int) {
                    (holder?.itemView as ImageView).loadImage(url = data?.url)
                }
            }).indicator = RectangleIndicator(this)
            vb.tvShopName.text = shop.name
            vb.ratingBar.rating = shop.score
            vb.tvScore.text = "${shop.score}"
            // Only business_status 1 shows the open state with the start and end times. Any other
            // value shows the resting text.
            vb.tvState.text = if (shop.business_status == 1) "营业中 周一至周日 ${shop.business_start_time}-${shop.business_end_time}" else "休息中"
            vb.tvPhone.text = "店家电话：${shop.phone}"
            vb.tvPrice.text = "单价：¥${shop.average_price}元"
            vb.tvLocation.text = shop.full_name
            // Rebound on every emission. The map receives a home-package Shop built from mShopId
            // and this shop's address and coordinates.
            vb.tvLocation.clickThrottleFirst() {
                mShopId?.let {
                    MapActivity.start(this, com.misalin.scriptkill.ui.main.home.model.Shop(
                        shop_id = it,
                        full_name = shop.full_name,
                        phone = shop.phone,
                        address = shop.address,
                        latitude = shop.latitude,
                        longitude = shop.longitude
                    )
                    )
                }
            }

            // The divider, title, "see all" link and list are hidden or shown together, depending
            // on whether game_list has items.
            if (it.game_list.isNullOrEmpty()) {
                vb.viewGap.visibility = View.GONE
                vb.tvGameList.visibility = View.GONE
                vb.tvMoreGameList.visibility = View.GONE
                vb.gameRecyclerView.visibility = View.GONE
            } else {
                vb.tvGameList.text = "正在拼场（${shop.count?.gaming_num}）"
                // Here the game adapter gets a Shop whose shop_id is an empty string, while its
                // address and coordinates come from this shop.
                mGameAdapter.setData(it.game_list, null, com.misalin.scriptkill.ui.main.home.model.Shop(
                shop_id = "",
                full_name = shop.full_name,
                phone = shop.phone,
                address = shop.address,
                latitude = shop.latitude,
                longitude = shop.longitude))
                vb.tvMoreGameList.text = "查看全部（${shop.count?.gaming_num}）>"
                vb.viewGap.visibility = View.VISIBLE
                vb.tvGameList.visibility = View.VISIBLE
                vb.tvMoreGameList.visibility = View.VISIBLE
                vb.gameRecyclerView.visibility = View.VISIBLE
            }

            // The script section follows the same all-or-nothing visibility rule, keyed on
            // script_list.
            if (it.script_list.isNullOrEmpty()) {
                vb.scriptViewGap.visibility = View.GONE
                vb.tvScriptList.visibility = View.GONE
                vb.tvMoreScriptList.visibility = View.GONE
                vb.scriptRecyclerView.visibility = View.GONE
            } else {
                vb.tvScriptList.text = "剧本列表（${shop.count?.script_num}）"
                vb.tvMoreScriptList.text = "查看全部（${shop.count?.script_num}）>"
                mScriptAdapter.setList(it.script_list)
                vb.scriptViewGap.visibility = View.VISIBLE
                vb.tvScriptList.visibility = View.VISIBLE
                vb.tvMoreScriptList.visibility = View.VISIBLE
                vb.scriptRecyclerView.visibility = View.VISIBLE
            }

            vb.tvComment.text = "用户评价（${shop.count?.comment_num}）"
            // Elvis binds tighter than <=, so this reads (comment_num ?: 0) <= 0. A null count or
            // a zero comment count hides the tags, even when tags exist.
            if (it.shop.tags.isNullOrEmpty() || shop.count?.comment_num?:0 <= 0) vb.tvCommentTag.visibility =
                View.GONE else {
                vb.tvCommentTag.visibility = View.VISIBLE
                // Old chips are cleared first, so a repeated shop-info emission does not duplicate
                // them.
                vb.tvCommentTag.removeAllViews()
                it.shop.tags.forEach { str ->
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.layout_comment_tag, null) as Chip
                    view.text = str
                    vb.tvCommentTag.addView(view)
                }

            }


        }
        viewModel.commentListLiveData.observe(this) {
            // Page 1 replaces the list; later pages are appended. For example, after two responses
            // mCommentPage is 3 and the adapter holds both pages.
            if(mCommentPage==1){
                commentOneAdapter.setList(it.list)
            }else commentOneAdapter.addData(it.list)
            // When end_flag is true, the adapter stops offering further load-more.
            if (it.end_flag) commentOneAdapter.loadMoreModule.loadMoreEnd() else commentOneAdapter.loadMoreModule.loadMoreComplete()


            // Visibility depends on all loaded comments, not just the latest page, so an empty
            // later page does not hide earlier ones.
            if (commentOneAdapter.data.isEmpty()) {
                vb.tvComment.visibility = View.GONE
                vb.commentViewGap.visibility = View.GONE
                vb.commentRecyclerView.visibility = View.GONE
            } else {
                vb.tvComment.visibility = View.VISIBLE
                vb.commentViewGap.visibility = View.VISIBLE
                vb.commentRecyclerView.visibility = View.VISIBLE
            }
            // Runs only on a successful response, which keeps failed pages retryable.
            mCommentPage++
        }

    }

    private fun initListener() {
        vb.ivShare.clickThrottleFirst() {
            PickerUtil.showShareDialog(this, object : SharePopup.EventListener {
                override fun onShareMediaClick(media: SHARE_MEDIA) {
                    showLoading("获取分享内容...")
                    // Uses share_info from the most recent shop info. Before that arrives, or when
                    // it is null, nothing is shared.
                    viewModel.shopInfoLiveData.value?.share_info?.let {

                        ShareUtil.share(
                            this@ShopDetailActivity,
                            it,
                            media
                        ) {
                            dismissLoading()
                        }
                    }

                    // Runs right after ShareUtil.share returns, in addition to the dismiss in its
                    // callback, so the loading view closes immediately in every case.
                    dismissLoading()
                }

                override fun onAccusationClick() {
                    "举报".toastCenter()
                }

            })
        }

        vb.flGame.clickThrottleFirst() {
            LaunchGameActivity.start(this)
        }
        // Both "see all" links pass mShopId to their list screens and do nothing while it is null.
        vb.tvMoreGameList.clickThrottleFirst(){
            mShopId?.let { id ->
                ScriptGameListActivity.start(this, shop_id = id)
            }
        }
        vb.tvMoreScriptList.clickThrottleFirst(){
            mShopId?.let {
                ShopScriptListActivity.start(this, it)
            }
        }
    }

    companion object {
        /**
         * Opens the page for a result with the caller's request code and replaces the default
         * transition with the slide_bottom_in and no_anim resources.
         */
        fun startActivityForResult(activity: Activity, shop_id: String, requestCode: Int) {
            val intent = Intent(activity, ShopDetailActivity::class.java)
            intent.putExtra("shop_id", shop_id)
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.no_anim)
        }

        /**
         * Plain start from any Context, without changing the transition.
         */
        fun start(context: Context, shop_id: String) {
            val intent = Intent(context, ShopDetailActivity::class.java)
            intent.putExtra("shop_id", shop_id)
            context.startActivity(intent)
        }
    }
}
