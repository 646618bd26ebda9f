/*
 * Shows a paged list of blacklisted users and lets each row be removed or its profile opened. The
 * activity asks BlackListViewModel for pages and renders them through an inline adapter. The view
 * model publishes each page, each removal result and each error through LiveData that observe()
 * handles. Paging state lives in the view model's currentPage: requestBlackList reads it, and
 * observe() advances it after each delivered page, so each request fetches the page after the last
 * one delivered.
 */
package com.misalin.scriptkill.ui.mine.blacklist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.getDefaultImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DateUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.BlackUser
import com.misalin.scriptkill.databinding.ActivityBlackListBinding
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import java.util.Calendar

class BlackListActivity: BaseVmActivity<BlackListViewModel, ActivityBlackListBinding>() {

    /**
     * Lazy, so the adapter, with the click and load-more listeners wired in its init block, is
     * built on first use in initView.
     */
    private val blackListAdapter by lazy {
        object : BaseQuickAdapter<BlackUser, BaseViewHolder>(R.layout.item_black_list), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: BlackUser) {
                holder.getView<ImageView>(R.id.ivHead).loadImage(
                    context = context,
                    url = item.header,
                    options = getDefaultImageOptions().apply {
                        placeholder = R.drawable.ic_head_default
                        error = R.drawable.ic_head_default
                        fallback = R.drawable.ic_head_default
                    })
                holder.getView<TextView>(R.id.tvArea).text = item.city
                // The age is the current calendar year minus the digits before the first '-' in
                // birthday, so a prefix ten years before the current year shows 10. A null
                // birthday or a non-numeric prefix skips the update.
                item.birthday?.substringBefore("-")?.toIntOrNull()?.let { year ->
                    val age = Calendar.getInstance().get(Calendar.YEAR) - year
                    holder.getView<TextView>(R.id.tvGenderAge).setText("${age}")
                }
                // Sex 1 and 2 pick the male and female icons; any other value leaves the label
                // without an icon.
                val drawableSex: Drawable? = when(item.sex) {
                    1 -> ContextCompat.getDrawable(context, R.drawable.ic_male)
                    2 -> ContextCompat.getDrawable(context, R.drawable.ic_famale)
                    else -> null
                }
                // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum
                // width and height.
                drawableSex?.setBounds(0, 0, drawableSex.minimumWidth, drawableSex.minimumHeight)
                holder.getView<TextView>(R.id.tvGenderAge).compoundDrawablePadding = 5
                // The label's background is cast to GradientDrawable, so the layout must give it a
                // shape background. It is tinted pink only for sex 2 and cyan for every other
                // value.
                holder.getView<TextView>(R.id.tvGenderAge).setCompoundDrawables(drawableSex, null, null, null)
                (holder.getView<TextView>(R.id.tvGenderAge).background as GradientDrawable).setColor(
                    if (item.sex == 2) Color.parseColor("#FBA0BF") else Color.parseColor("#25D2EC"))

                val emotions = listOf("保密", "单身", "热恋", "已婚")
                // Emotion indexes the four labels, so 0 shows the first label and 3 shows the
                // last. Anything outside 0..3 shows empty text.
                holder.getView<TextView>(R.id.tvEmotion).text = if (item.emotion in 0..emotions.lastIndex) emotions[item.emotion] else ""
                holder.getView<TextView>(R.id.tvNick).text = item.nick
                holder.setText(R.id.tvDesc, DateUtil.formatReadTime(item.blackTime))
            }

            init {
                // Only these two views trigger the child-click listener below.
                addChildClickViewIds(R.id.btnRemove, R.id.ivHead)

                setOnItemChildClickListener { _,view,position ->
                    when(view.id) {
                        // This only sends the request; the row leaves the list once
                        // removeBlackUserLiveData reports the userId.
                        R.id.btnRemove -> removeItem(position)
                        R.id.ivHead -> {
                            UserMainPageActivity.start(this@BlackListActivity, getItem(position).userId)
                        }
                        else -> {}
                    }
                }

                // Reaching the end fetches the next page, because currentPage was already advanced
                // when the last page arrived.
                loadMoreModule.setOnLoadMoreListener {
                    viewModel.requestBlackList()
                }
            }
        }
    }

    private fun removeItem(position: Int) {
        val item = blackListAdapter.getItem(position)
        viewModel.removeBlackUser(item.userId)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BlackListActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        vb.recyclerView.adapter = blackListAdapter
    }

    private fun initData() {
        viewModel.requestBlackList()
    }

    override fun observe() {
        super.observe()
        // Any view model error marks a pending load-more as failed. Errors outside a load-more
        // leave the list unchanged.
        viewModel.errorLiveData.observe(this) {
            if (blackListAdapter.loadMoreModule.isLoading) blackListAdapter.loadMoreModule.loadMoreFail()
        }
        viewModel.blackListLiveData.observe(this) {
            // currentPage is checked before it is incremented below, so 1 means this is the first
            // page. That page replaces the list, and only then is the empty view set.
            if (viewModel.currentPage == 1) {
                blackListAdapter.setList(it.list)
                blackListAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                blackListAdapter.addData(it.list)
            }
            // Moves to the page the next requestBlackList will ask for; after page 1 arrives,
            // load-more requests page 2.
            viewModel.currentPage++
            if (it.end_flag) {
                // end_flag marks the last page, so load-more stops. Otherwise load-more is reset
                // for the next scroll.
                blackListAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                blackListAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.removeBlackUserLiveData.observe(this) {
            // The row is found by userId rather than by the clicked position. A userId that is not
            // in the list causes no removal and no toast.
            val index = blackListAdapter.data.indexOfFirst { b-> b.userId == it }
            if (index >= 0) {
                blackListAdapter.removeAt(index)
                toastCenter("移除成功")
            }
        }
    }
}
