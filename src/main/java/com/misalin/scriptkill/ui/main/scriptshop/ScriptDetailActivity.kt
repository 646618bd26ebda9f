/*
 * Shows one script's details, its open games and a paged list of comments, opened either through
 * intent extras or through a link whose query carries script_id. init reads the id, attaches the
 * two lists and asks the view model for the script info and the first comment page. observe then
 * fills the header, the game list and the comments from LiveData. mCommentPage is shared by the
 * load-more listener, init and the comment observer, which advances it after each page arrives.
 * When the activity is started with select, a button hands RESULT_OK back to the caller.
 */
package com.misalin.scriptkill.ui.main.scriptshop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityScriptDetailBinding
import com.misalin.scriptkill.ui.main.scriptshop.adapter.ScriptGameAdapter
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel
import com.misalin.scriptkill.ui.mine.moment.adapter.MomentCommentOneAdapter
import com.misalin.scriptkill.util.ShareUtil
import com.misalin.scriptkill.view.picker.PickerUtil
import com.misalin.scriptkill.view.picker.SharePopup
import com.umeng.socialize.bean.SHARE_MEDIA

class ScriptDetailActivity
    : BaseVmActivity<ScriptViewModel, ActivityScriptDetailBinding>() {

    // True while the description is held to three lines; the fold button flips it after each
    // click.
    private var mFoldDes = true

    //剧本id
    private var mScriptId: String? = ""

    //评论页码
    private var mCommentPage = 1

    private val mScriptAdapter: ScriptGameAdapter = ScriptGameAdapter()
    // Load-more asks for the page in mCommentPage, which the comment observer has already moved
    // past the last delivered page.
    private val commentOneAdapter = MomentCommentOneAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            mScriptId?.let { viewModel.commentListOne(it, mCommentPage) }
        }
    }

    companion object {
        /** 选择剧本，回调结果 */
        fun startActivityForResult(activity: Activity, script_id: String, requestCode: Int) {
            val intent = Intent(activity, ScriptDetailActivity::class.java)
            intent.putExtra("script_id", script_id)
            // With this flag set, init shows the select bar, so the caller can get RESULT_OK
            // through mbtSelect.
            intent.putExtra("select", true)
            activity.startActivityForResult(intent, requestCode)
            // The select flow slides in from the bottom, while plain starts keep the default
            // transition.
            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.no_anim)
        }

        fun start(context: Context, script_id: String) {
            val intent = Intent(context, ScriptDetailActivity::class.java)
            intent.putExtra("script_id", script_id)
            context.startActivity(intent)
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

    override fun init(savedInstanceState: Bundle?) {

        mScriptId = intent.getStringExtra("script_id")
        // Falls back to the link's query parameter when the extra is missing or empty, as when the
        // page is opened from a URI.
        if (TextUtils.isEmpty(mScriptId)) {
            mScriptId = intent.data?.getQueryParameter("script_id")
        }
        val select = intent.getBooleanExtra("select", false)
        vb.flSelect.visibility = if (select) View.VISIBLE else View.GONE

        vb.gameRecyclerView.layoutManager = LinearLayoutManager(this)
        vb.gameRecyclerView.adapter = mScriptAdapter
        vb.commentRecyclerView.layoutManager = LinearLayoutManager(this)
        vb.commentRecyclerView.adapter = commentOneAdapter

        (vb.ratingBar.progressDrawable as LayerDrawable).getDrawable(2)
            .setColorFilter(resources.getColor(R.color.color_text_fff000), PorterDuff.Mode.SRC_ATOP)
        // Nothing is requested when neither source gives an id, so the page stays empty.
        mScriptId?.let {
            viewModel.getScriptInfo(it)
            viewModel.commentListOne(it, mCommentPage)
        }
        initListener()
    }

    override fun observe() {
        super.observe()
        // Any error while a comment page is loading marks load-more as failed, so the footer lets
        // the user retry that same page.
        viewModel.errorLiveData.observe(this) {
            if (commentOneAdapter.loadMoreModule.isLoading) commentOneAdapter.loadMoreModule.loadMoreFail()
        }
        viewModel.scriptInfoLiveData.observe(this) {
            val script = it.script
            Glide.with(this@ScriptDetailActivity).load(script.cover).into(vb.ivScriptCover)
            vb.tvName.text = script.name
            // A null score shows zero stars, and the text view shows the raw score string.
            vb.ratingBar.rating = script.score?.toFloat() ?: 0f
            vb.tvScore.text = script.score
            setDes(script.desc)
            vb.tvNum.text = "${script.male_num}男${script.female_num}女"
            // With 3 male, 2 female, a duration of 4 and grade G, this builds "5人/4小时/G"; a part
            // is left out when its value is null or empty.
            val builder = StringBuilder("${script.male_num + script.female_num}人")
            script.need_duration?.let { duration ->
                builder.append("/${duration}小时")
            }
            if (!TextUtils.isEmpty(script.grade_name)) builder.append("/" + script.grade_name)
            vb.tvDurationGrade.text = builder
            val count = it.script.count
            //拼场列表
            it.game_list?.let {list->
                if (list.isNotEmpty()) {
                    vb.tvGameList.text = "正在拼场（${count?.gaming_num}）"
                    // The current script goes along with the games so the rows can use its data.
                    mScriptAdapter.setData(list, viewModel.scriptInfoLiveData.value?.script)
                    vb.tvMoreGameList.text = "查看全部（${count?.gaming_num}）>"
                    vb.tvMoreGameList.visibility = View.VISIBLE
                } else {
                    vb.tvMoreGameList.visibility = View.GONE
                }
            }
            // The header shows only for a count above zero, for example 12 gives "用户评价（12）"; a
            // null count hides it.
            vb.tvComment.visibility = if ((count?.comment_num ?: 0) > 0) {
                vb.tvComment.text = "用户评价（${count?.comment_num}）"
                View.VISIBLE
            } else View.GONE
        }
        viewModel.commentListLiveData.observe(this) {
            // Page 1 replaces the whole list and later pages append to it.
            if (mCommentPage == 1) {
                commentOneAdapter.setList(it.list)
            } else {
                commentOneAdapter.addData(it.list!!)
            }
            // end_flag stops further load-more; otherwise the footer is reset so the next scroll
            // can ask for the following page.
            if (it.end_flag) {
                commentOneAdapter.loadMoreModule.loadMoreEnd()
            } else {
                commentOneAdapter.loadMoreModule.loadMoreComplete()
            }
            // The comment list is hidden whenever the adapter holds no rows after the update.
            if (commentOneAdapter.data.isEmpty()) {
                vb.commentRecyclerView.visibility = View.GONE
            } else vb.commentRecyclerView.visibility = View.VISIBLE
            // Advancing after every delivered page makes the next request ask for the following
            // page.
            mCommentPage++
        }
    }

    private fun initListener() {
        vb.ivBack.clickThrottleFirst {
            finish()
        }
        vb.ivShare.clickThrottleFirst {
            PickerUtil.showShareDialog(this, object : SharePopup.EventListener {
                override fun onShareMediaClick(media: SHARE_MEDIA) {
                    // Sharing does nothing until script info with share_info has arrived; the
                    // loading dialog stays up until ShareUtil's callback runs.
                    viewModel.scriptInfoLiveData.value?.share_info?.let {
                        showLoading("获取分享内容...")
                        ShareUtil.share(
                            this@ScriptDetailActivity, it, media
                        ) { dismissLoading() }
                    }
                }

                override fun onAccusationClick() {
                    toastCenter("举报")
                }
            })
        }
        vb.mbtSelect.clickThrottleFirst {
            // Returns RESULT_OK with no data, so the caller has to rely on the script id it passed
            // in.
            setResult(RESULT_OK)
            finish()
        }
        vb.ivScriptCover.clickThrottleFirst {
            viewModel.scriptInfoLiveData.value?.script?.cover?.let { it1 ->
                DialogUtil.showPicViewer(
                    this,
                    vb.ivScriptCover, it1
                )
            }
        }
        vb.tvMoreGameList.clickThrottleFirst {
            mScriptId?.let {
                ScriptGameListActivity.start(this, it)
            }
        }
        vb.tvFold.clickThrottleFirst {
            if (mFoldDes) {
                // Shows every line; collapsing sets back the three-line limit that setDes measures
                // against.
                vb.tvDesc.maxLines = Integer.MAX_VALUE
                vb.tvFold.text = "收起"
            } else {
                vb.tvDesc.maxLines = 3
                vb.tvFold.text = "展开"
            }
            mFoldDes = !mFoldDes
        }
    }

    private fun setDes(des: String?) {
        vb.tvDesc.text = des
        // 文本排版完成后再判断是否需要显示展开按钮
        vb.tvDesc.post {
            // Read after layout, so lineCount is the real number of lines; four lines shows the
            // fold button and three or fewer hide it.
            if (vb.tvDesc.lineCount > 3) {
                vb.tvFold.visibility = View.VISIBLE
            } else vb.tvFold.visibility = View.GONE
        }
    }
}
