/*
 * Shows one game session, loaded by an id that comes from an intent extra or from a deep-link
 * query. The screen is redrawn each time the view model's gameDetailInfo emits. The observer fills
 * a member-cover ViewPager and a thumbnail row that a page listener keeps in step, then the title,
 * time, price and script sections, and finally a bottom button. That button's label, look and
 * action depend on the user relation and the game status. The same load is repeated after a
 * successful order (request code 10), after an EventBus delete-session event, and after a
 * confirmed leave; click handlers read the latest emitted value when tapped.
 */
package com.misalin.scriptkill.ui.main.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.formatStr
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.Event
import com.misalin.base.util.EventBusUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityGameDetailBinding
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.main.game.viewmodel.GameViewModel
import com.misalin.scriptkill.ui.main.home.view.AdapterItemHomeScript
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.main.scriptshop.adapter.ScriptPicAdapter
import com.misalin.scriptkill.ui.map.MapActivity
import com.misalin.scriptkill.ui.main.home.adapter.UserCoverAdapter
import com.misalin.scriptkill.util.EVENT_DELETE_SESSION
import com.misalin.scriptkill.util.ShareUtil
import com.misalin.scriptkill.view.picker.PickerUtil
import com.misalin.scriptkill.view.picker.SharePopup
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.Subscribe

class GameDetailActivity : BaseVmActivity<GameViewModel, ActivityGameDetailBinding>() {

    // 约局主键
    var mGameId: String? = ""

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy.
        EventBusUtil.register(this)
        mGameId = intent.getStringExtra("game_id")
        // start() always sets the extra, so this fallback covers launches from a URI such as a
        // deep link, where game_id is a query parameter.
        if (TextUtils.isEmpty(mGameId)) {
            val uri: Uri? = intent.data
            mGameId = uri?.getQueryParameter("game_id")
        }
        getGameDetailInfo()
        initListener()
    }

    override fun observe() {
        super.observe()

        // Runs on every emission, including reloads, so each view state below is assigned fresh
        // rather than assumed from the layout.
        viewModel.gameDetailInfo.observe(this) {
            val pagerAdapter = AdapterItemHomeScript.UserGameCoverAdapter(it.game.user_list)
            vb.vpUserGameCover.adapter = pagerAdapter
            // A thumbnail tap scrolls the pager and opens that user's page; the position indexes
            // pagerAdapter.mData, which holds the same user_list the thumbnails use.
            val coverInnerAdapter = UserCoverAdapter { position ->
                vb.vpUserGameCover.setCurrentItem(position, true)
                UserMainPageActivity.start(this, pagerAdapter.mData[position].user_id)
            }
            coverInnerAdapter.setData(it.game.user_list, true)
            val listener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    coverInnerAdapter.select(position)
                }
            }

            vb.vpUserGameCover.setOnPageChangeListener(listener)
            // Setting currentItem to 0 from another page fires onPageSelected through the
            // listener. If the pager is already on 0, no event fires, so the listener is called by
            // hand to select thumbnail 0. With an empty list, neither path runs.
            if (vb.vpUserGameCover.currentItem != 0 && pagerAdapter.count > 0) {
                vb.vpUserGameCover.currentItem = 0
            } else {
                if (pagerAdapter.count > 0) {
                    listener.onPageSelected(0) //第一次强制同步一下角标
                }
            }

            vb.rcUserCover.adapter = coverInnerAdapter
            vb.tvTitle.text = it.game.title
            vb.tvTime.text = it.game.show_date + " " + it.game.show_time
            vb.tvLocation.text = it.shop.full_name
            var reversStr = "不可反串"
            if (it.game.reversal_status == 0) {
                // Status 0 shows separate female and male needs, e.g. 3 joined, script 3+3, need 1
                // and 2 gives "3/6人本 ｜ Q1女2男". Otherwise the needs are summed into "Q3人" and the
                // game counts as reversible.
                vb.tvScriptJoinInfo.text = String.format(
                    "%d/%d人本 ｜ Q%d女%d男",
                    it.game.user_list.size,
                    (it.script.female_num + it.script.male_num),
                    it.game.need_female_num,
                    it.game.need_male_num
                )
            } else {
                vb.tvScriptJoinInfo.text = String.format(
                    "%d/%d人本 ｜ Q%d人",
                    it.game.user_list.size,
                    (it.script.female_num + it.script.male_num),
                    (it.game.need_female_num + it.game.need_male_num)
                )
                reversStr = "可反串"
            }
            vb.tvReversal.text = "是否可反串：$reversStr"
            vb.tvPhone.text = "商家电话：" + it.shop.phone
            vb.tvPrice.text = "价格：¥" + it.game.discount_price + "/人"
            vb.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Prices are compared as strings. The platform price is shown only if it differs from
            // the discount, and the original only if it differs from the platform price, joined by
            // "、". E.g. 88/98/98 gives "平台价¥98/人", while 88/98/128 gives "平台价¥98/人、原价¥128/人".
            var priceInfo: String = if (!TextUtils.equals(it.game.discount_price, it.game.platform_price)) {
                "平台价¥" + it.game.platform_price + "/人"
            } else {
                ""
            }
            if (!TextUtils.equals(it.game.platform_price, it.game.origin_price)) {
                if (!TextUtils.isEmpty(priceInfo)) priceInfo += "、"
                priceInfo += "原价¥" + it.game.origin_price + "/人"
            }
            vb.tvOriginPrice.text = priceInfo
            vb.ivScriptCover.loadImage(context = this, url = it.script.cover)
            vb.tvScriptName.text = it.script.name
            // A "、" is appended after every name and the last one is stripped. An empty list gives
            // empty text, and a null list leaves the previous text in place.
            it.script.topic_list?.let { topics ->
                val builder = StringBuilder()
                topics.forEach { subject ->
                    builder.append(subject.name).append("、")
                }
                vb.tvScriptTopic.text = builder.removeSuffix("、").toString()
            }
            vb.tvNum.text = (it.script.male_num + it.script.female_num).toString() + "人（${it.script.male_num}男${it.script.female_num}女）"
            vb.tvAuthor.text = it.script.author
            it.script.desc?.let { desc ->
                vb.tvScriptDes.formatStr(desc)
            }
            vb.rvScriptPic.setLayoutManager(GridLayoutManager(this, 3))
            // A new adapter is built on each emission; the grid is hidden when pics is null or
            // empty.
            vb.rvScriptPic.adapter = ScriptPicAdapter().apply {
                it.script.pics?.let { list -> setData(list) }
            }
            vb.rvScriptPic.isVisible = !it.script.pics.isNullOrEmpty();

            //开局单按钮状态
            vb.tvLeftBottom.setCompoundDrawables(null, null, null, null)
            vb.llLeftBottom.clickThrottleFirst { }
            vb.group.isVisible = true
            vb.ivGameCancel.isVisible = false
            // Relation 1 gets the chat-group entry and ivJump; any other relation gets the join
            // flow in the else branch.
            if (it.relation.user_game_relation == 1) {
                vb.llChatGroup.isVisible = true
                vb.ivJump.isVisible = true
                vb.llLeftBottom.isVisible = true
                vb.llLeftBottom.setBackgroundResource(R.drawable.bg_white_radius_30)
                // Status 1 replaces the white background set just above with the yellow invite
                // style. Statuses 2 and 3 keep white. Any other status hides both ivJump and the
                // bottom button.
                when (it.game.status) {
                    1 -> {
                        vb.tvLeftBottom.text = "邀请好友上车"
                        vb.llLeftBottom.setBackgroundResource(R.drawable.bg_yellow_radius18)
                        val drawable = getDrawable(R.drawable.ic_invite_frient)
                        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        vb.tvLeftBottom.setCompoundDrawables(drawable, null, null, null)
                        // Inviting reuses the share button's click, so both go through the same
                        // share dialog.
                        vb.llLeftBottom.clickThrottleFirst {
                            vb.ivShare.performClick()
                        }
                    }

                    2 -> vb.tvLeftBottom.text = "已满员"
                    3 -> vb.tvLeftBottom.text = "进行中"
                    else -> {
                        vb.ivJump.isVisible = false
                        vb.llLeftBottom.isVisible = false
                    }
                }
            } else {
                vb.ivJump.isVisible = false
                vb.llChatGroup.isVisible = false
                vb.llLeftBottom.isVisible = true
                vb.llLeftBottom.setBackgroundResource(R.drawable.bg_white_radius_30)
                // For statuses outside the listed ones, the button stays white with no drawable
                // and keeps whatever text it already had.
                when (it.game.status) {
                    -2,
                    3 -> vb.tvLeftBottom.text = "已结束"

                    -1 -> {
                        // A cancelled game hides the group views and shows the cancel icon
                        // instead.
                        vb.group.isVisible = false
                        vb.ivGameCancel.isVisible = true
                        vb.tvLeftBottom.text = "已取消"
                    }

                    0, 1 -> {
                        vb.tvLeftBottom.text = "我要上车¥${it.game.discount_price}"
                        val drawable = getDrawable(R.drawable.ic_join_game)
                        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        vb.tvLeftBottom.setCompoundDrawables(drawable, null, null, null)
                        vb.llLeftBottom.setBackgroundResource(R.drawable.bg_yellow_radius18)
                        // Request code 10 must match the check in onActivityResult, which reloads
                        // the detail when the order screen returns RESULT_OK.
                        vb.llLeftBottom.clickThrottleFirst { _ ->
                            PrepareGameOrderActivity.startActivityForResult(this, it.game.game_id, 10)
                        }
                    }

                    2 -> vb.tvLeftBottom.text = "已满员"
                    else -> {}
                }
            }
        }
    }

    /**
     * The exit slide mirrors the slide-in that start() applies when opening this screen.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_bottom_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == RESULT_OK) {
            getGameDetailInfo()
        }
    }

    /**
     * Any Event<String> posted on the bus reaches here; only EVENT_DELETE_SESSION triggers a
     * reload.
     */
    @Subscribe
    fun onEvent(event: Event<String>) {
        if (event.code == EVENT_DELETE_SESSION) {
            getGameDetailInfo()
        }
    }

    private fun initListener() {
        vb.ivBack.clickThrottleFirst {
            finish()
        }
        //分享
        vb.ivShare.clickThrottleFirst {
            // Both popup callbacks run in the context of this activity's view model and current
            // data.
            PickerUtil.showShareDialog(this, object : SharePopup.EventListener{
                override fun onShareMediaClick(media: SHARE_MEDIA) {
                    // If share_info is null, nothing is shared and no loading is shown.
                    viewModel.gameDetailInfo.value?.share_info?.let {
                        showLoading("获取分享内容...")
                        // The loading shown above is dismissed only from this completion callback.
                        ShareUtil.share(this@GameDetailActivity, it, media) {
                            dismissLoading()
                        }
                    }
                }

                override fun onAccusationClick() {
                    "举报".toastCenter()
                }
            })
        }
        vb.llChatGroup.clickThrottleFirst {
            // Nothing happens when the detail has not loaded yet or the game has no group_id.
            viewModel.gameDetailInfo.value?.game?.group_id?.let { groupId ->
                IMHelper.getInstance().startChatActivity(this, groupId, IMConstant.CHATTYPE_GROUP)
            }
        }
        // Opens the map with the whole shop object from the latest detail.
        vb.tvLocation.clickThrottleFirst {
            viewModel.gameDetailInfo.value?.shop?.let { shop ->
                MapActivity.start(this, shop)
            }
        }
        // Leaving takes two steps: cancel info is fetched for the game id captured at click time,
        // then shown in a popup with the script cover. Only on confirm is the order cancelled, and
        // the detail is then reloaded.
        vb.ivJump.clickThrottleFirst {
            viewModel.gameDetailInfo.value?.game?.game_id?.let { gameId ->
                viewModel.gameOrderCancelInfo(gameId) {
                    DialogUtil.showJumpPopupView(
                        this,
                        viewModel.gameDetailInfo.value?.script?.cover,
                        it
                    ) {
                        viewModel.gameOrderCancel(gameId) {
                            getGameDetailInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Single entry point for loading, shared by init, order results, bus events and leave
     * confirmation; a null id skips the request.
     */
    fun getGameDetailInfo() {
        mGameId?.let {
            viewModel.getGameDetailInfo(it)
        }
    }

    companion object {
        /**
         * Callers must pass the id, since init reads it back from the game_id extra. The slide-in
         * animation is applied only when the context is an Activity.
         */
        fun start(context: Context, gameId: String) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("game_id", gameId)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.slide_bottom_in, R.anim.no_anim)
            }
        }
    }
}
