/*
 * Shows a group chat screen with a header card for the game tied to the group. initData uses the
 * conversation id to request both the group and its game details. Two observers react to the
 * results: the group result sets the chat fragment's admin and requests members, and the game
 * result fills the card with the script, players and shop. initListener wires the more-menu
 * (members, share, mute toggle, leaving the game) and the fold and unfold buttons for the card.
 * The card's avatar adapter is created by the game observer and later resized by the fold buttons.
 */
package com.misalin.scriptkill.ui.im.chat.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMCallBack
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getDp2px
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.EventBusUtil
import com.misalin.base.util.getActivity
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityChatBinding
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.chat.IMsgClickListener
import com.misalin.scriptkill.ui.im.chat.viewmodel.ChatGroupViewModel
import com.misalin.scriptkill.ui.im.contact.GroupMemberActivity
import com.misalin.scriptkill.ui.main.home.adapter.ChatGroupUserAvatarAdapter
import com.misalin.scriptkill.ui.main.home.model.Shop
import com.misalin.scriptkill.ui.map.MapActivity
import com.misalin.scriptkill.util.EVENT_DELETE_SESSION
import com.misalin.scriptkill.util.EVENT_REFRESH_SESSION
import com.misalin.scriptkill.util.ImUtil
import com.misalin.scriptkill.util.ShareUtil
import com.misalin.scriptkill.util.ThreadManager
import com.misalin.scriptkill.view.picker.PickerUtil
import com.misalin.scriptkill.view.picker.SharePopup
import com.umeng.socialize.bean.SHARE_MEDIA

class ChatGroupActivity : ChatBaseActivity<ChatGroupViewModel>(), IMsgClickListener {

    /**
     * Stays null until the first game detail arrives, so fold or unfold clicks before then leave
     * the avatars untouched.
     */
    var userCoverAdapter: ChatGroupUserAvatarAdapter? = null

    /**
     * Draws full screen with transparent system bars and light icons, and uses statusView as the
     * status-bar spacer; keyboardEnable lets the layout move with the soft keyboard.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .keyboardEnable(true)
            .statusBarDarkFont(false)
            .barColor(R.color.transparent)
            .applySystemFits(false)
            .navigationBarColor(R.color.transparent)
            .navigationBarDarkIcon(false)
            .statusBarView(vb.statusView)
            .init()
    }

    override fun observe() {
        super.observe()
        // Runs for each group result. Only the first admin in adminList is passed to the chat
        // fragment, and member loading starts with a null cursor and init = true.
        viewModel.chatGroupLiveData.observe(this) {
            if (it.adminList.isNotEmpty()) {
                mChatFragment?.setAdmin(it.adminList[0])
            }
            viewModel.getGroupMembers(
                groupId = it.groupId,
                cursor = null,
                init = true
            )
        }
        // Reveals the game card and fills it. Each emission builds a new avatar adapter, replacing
        // any earlier one.
        viewModel.gameDetailInfo.observe(this) {
            vb.llGroupTitle.visibility = View.VISIBLE
            vb.gameInfoCard.visibility = View.VISIBLE
            vb.ivScriptCover.visibility = View.VISIBLE
            findViewById<View>(R.id.line).visibility = View.GONE
            vb.tvScriptTitle.text = it.game.title
            // Date and time are joined with a single space, so an empty show_time leaves a
            // trailing space.
            vb.tvTimeTitle.text = it.game.show_date + " " + it.game.show_time
            // The click handler looks up the user by position in the user_list from this emission
            // and opens that user's page.
            userCoverAdapter = ChatGroupUserAvatarAdapter { position ->
                UserMainPageActivity.start(this, it.game.user_list[position].user_id)
            }
            vb.rcUserCover.adapter = userCoverAdapter
            userCoverAdapter?.setData(it.game.user_list)
            val totalPlayerNum = it.script.female_num + it.script.male_num
            val haveJoin = it.game.user_list.size
            // Joined count over seats, where seats = female_num + male_num; for example, 3 players
            // with 2 female and 4 male seats shows "3/6".
            vb.tvScriptJoinInfo.text = String.format("%d/%d", haveJoin, totalPlayerNum)
            vb.tvScriptType.text = it.script.desc

            val shop = it.shop
            vb.tvShopName.text = shop.full_name
            vb.tvLocation.text = shop.address
            vb.rlLocation.clickThrottleFirst {
                // Builds a Shop from the game's shop fields, passing an empty string for the third
                // argument, and opens the map at its latitude and longitude.
                MapActivity.start(
                    this, Shop(
                        shop.shop_id,
                        shop.full_name,
                        "",
                        shop.address,
                        shop.latitude,
                        shop.longitude
                    )
                )
            }
            // The icon forwards to rlLocation's handler, so both views take the same path to the
            // map.
            vb.ivLocation.clickThrottleFirst {
                vb.rlLocation.performClick()
            }
            vb.ivScriptCover.loadImage(
                context = this.getActivity(),
                url = it.script.cover,
                options = ImageOptions().apply { centerCrop = true }
            )
        }
    }

    override fun initIntent() {
        super.initIntent()
        mChatType = IMConstant.CHATTYPE_GROUP
    }

    override fun initListener() {
        super.initListener()
        // Menu entries are built in a fixed order, and the dialog callback switches on the index:
        // 0 members, 1 share, 2 mute toggle, 3 leave. Reordering the list also requires changing
        // the when branches.
        vb.ivMore.clickThrottleFirst {
            val list = ArrayList<String>()
            list.add("查看群成员")
            list.add("邀请好友上车")

            // The flag is read from isMsgBlocked despite its name, and it picks which of the two
            // mute labels appears at index 2.
            val isGroupOwner = viewModel.chatGroupLiveData.value?.isMsgBlocked == true
            if (!isGroupOwner) {
                list.add("开启消息免打扰")
            } else {
                list.add("取消消息免打扰")
            }
            list.add("跳车退群/退出群聊")
            DialogUtil.showBottomAction2(this, list) {
                when (it) {
                    0 -> {
                        // Opens the member list only when both the group and its groupId are
                        // loaded; otherwise the tap does nothing.
                        viewModel.chatGroupLiveData.value?.let { it1 ->
                            it1.groupId?.let { it2 ->
                                GroupMemberActivity.start(this, it2)
                            }
                        }
                    }
                    1 -> {
                        PickerUtil.showShareDialog(this, object : SharePopup.EventListener {
                            override fun onShareMediaClick(media: SHARE_MEDIA) {
                                // Sharing needs share_info from the game detail. The loading
                                // dialog is dismissed by the callback passed to ShareUtil.share.
                                viewModel.gameDetailInfo.value?.share_info?.let {
                                    showLoading("获取分享内容...")
                                    ShareUtil.share(this@ChatGroupActivity, it, media) {
                                        dismissLoading()
                                    }
                                }
                            }

                            override fun onAccusationClick() {
                                toastCenter("举报")
                            }

                        })
                    }
                    2 -> {
                        // The flag is read again when the entry is tapped, so the action matches
                        // the current blocked state rather than the label shown when the menu
                        // opened.
                        val isGroupOwner = viewModel.chatGroupLiveData.value?.isMsgBlocked == true
                        if (!isGroupOwner) {
                            viewModel.chatGroupLiveData.value?.let {
                                IMHelper.getInstance().getEMGroupManager().asyncBlockGroupMessage(
                                    it.groupId,
                                    object : EMCallBack {
                                        override fun onSuccess() {
                                            // A session refresh event is sent so other screens can
                                            // show the new mute state; a failure only shows a
                                            // toast.
                                            EventBusUtil.sendEvent(EVENT_REFRESH_SESSION, null)
                                            ToastUtils.showLong("开启消息免打扰成功")
                                        }

                                        override fun onError(code: Int, error: String) {
                                            ToastUtils.showLong("开启消息免打扰失败")
                                        }

                                        override fun onProgress(progress: Int, status: String?) {

                                        }
                                    })
                            }
                        } else { // 取消消息免打扰开关
                            viewModel.chatGroupLiveData.value?.let {
                                IMHelper.getInstance().getEMGroupManager().asyncUnblockGroupMessage(
                                    it.groupId, object : EMCallBack {
                                        override fun onSuccess() {
                                            EventBusUtil.sendEvent(EVENT_REFRESH_SESSION, null)
                                            ToastUtils.showLong("取消消息免打扰成功")
                                        }

                                        override fun onError(code: Int, error: String) {
                                            ToastUtils.showLong("取消消息免打扰失败")
                                        }

                                        override fun onProgress(progress: Int, status: String?) {

                                        }
                                    })
                            }
                        }
                    }
                    3 -> {
                        // The game id is taken from the loaded game detail. Cancel info is fetched
                        // first, and its text (empty if null) is shown in a popup with the script
                        // cover.
                        viewModel.gameDetailInfo.value?.let { gameDetailInfo ->
                            gameDetailInfo.game?.let { game ->
                                game.game_id?.let { id ->
                                    viewModel.gameOrderCancelInfo(id) {
                                        DialogUtil.showJumpPopupView(
                                            this,
                                            viewModel.gameDetailInfo.value?.script?.cover,
                                            it.orEmpty()
                                        ) {
                                            // Runs only when the user confirms in the popup. The
                                            // order is cancelled, then the completion work is
                                            // moved to the main thread before touching the UI.
                                            viewModel.gameOrderCancel(id) {
                                                ThreadManager.getInstance().runOnMainThread {
                                                    // Records the current time for this conversation,
                                                    // asks listeners to delete the session, then closes
                                                    // the screen, in that order.
                                                    ImUtil.putConversationTime(mConversationId, System.currentTimeMillis())
                                                    EventBusUtil.sendEvent(EVENT_DELETE_SESSION, mConversationId)
                                                    finish()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Collapses the card: hides group, shows the location icon and the unfold button, switches
        // the avatars to the small size and sets the cover to 120dp.
        vb.ivFold.clickThrottleFirst {
            vb.group.visibility = View.GONE
            findViewById<ImageView>(R.id.ivLocation).visibility = View.VISIBLE
            vb.ivFoldOpen.visibility = View.VISIBLE
            vb.ivFold.visibility = View.GONE
            userCoverAdapter?.setSize(false)
            vb.rcUserCover.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            vb.ivScriptCover.layoutParams.height = getDp2px(120f)
        }
        // Expands the card, undoing the collapse, with avatars at the large size and the cover at
        // 130dp.
        vb.ivFoldOpen.clickThrottleFirst {
            vb.group.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivLocation).visibility = View.GONE
            vb.ivFoldOpen.visibility = View.GONE
            vb.ivFold.visibility = View.VISIBLE
            userCoverAdapter?.setSize(true)
            vb.rcUserCover.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            vb.ivScriptCover.layoutParams.height = getDp2px(130f)
        }
    }

    /**
     * Makes the title bar transparent with white icons so they sit over the top background and
     * cover.
     */
    override fun initData() {
        super.initData()
        vb.statusView.visibility = View.VISIBLE
        vb.topBg.visibility = View.VISIBLE
        vb.topGradientBg.visibility = View.VISIBLE
        vb.ivScriptCover.visibility = View.VISIBLE
        vb.rlTitleBar.setBackgroundColor(resources.getColor(R.color.transparent))
        findViewById<ImageView>(R.id.ivBack).setColorFilter(resources.getColor(R.color.white))
        vb.ivMore.setColorFilter(resources.getColor(R.color.white))
        vb.ivAddFriend.setColorFilter(resources.getColor(R.color.white))
        // The conversation id serves as the group id for both requests. If it is null, nothing
        // loads and the card stays in its initial state.
        mConversationId?.let {
            viewModel.getGroup(it)
            viewModel.getGameInfoByGroupId(it)
        }

    }
}
