/*
 * Single-chat screen built on ChatBaseActivity. It posts the peer's ID and the current user's ID
 * to the viewmodel, then reacts to the user info and relation data that come back. User info sets
 * the title to the peer's nickname or ID. Relation data chooses between the add-friend icon and
 * the more icon, and drops the block option when the peer is already blocked. The more icon opens
 * a bottom sheet whose tapped index is looked up in buttons, leading either to a report toast or
 * to a confirmed block request.
 */
package com.misalin.scriptkill.ui.im.chat.activity

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMUserInfo
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMsgClickListener
import com.misalin.scriptkill.ui.im.chat.viewmodel.ChatViewModel

class ChatActivity : ChatBaseActivity<ChatViewModel>(), IMsgClickListener {

    /**
     * The bottom dialog reports the tapped index, and initListener maps it to its entry in this
     * list.
     */
    var buttons: List<String> = listOf("举报","拉黑","取消") // 弹框按钮
    /**
     * Keeps the status bar visible with dark icons and lets ImmersionBar adjust the layout for the
     * soft keyboard.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(false)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun observe() {
        super.observe()
        viewModel.chatUserRepository.usersInfoLiveData.observe(this) {
            // The !! throws if the repository ever posts null.
            setDefaultTitle(it!!)
        }
        viewModel.usersRelationLiveData.observe(this) {
            // Only the entry for this conversation's peer matters, and the loop stops at the first
            // match.
            for (relation in it.list) {
                if (TextUtils.equals(mConversationId, relation.user_id)) {
                    // A black relation of 1 means the peer is already blocked, so the sheet offers
                    // only report and cancel.
                    if (relation.user_black_relation != null && relation.user_black_relation == 1){
                        buttons = listOf("举报","取消") // 弹框按钮   // 已经拉黑就没有拉黑选项了
                    }
                    // A user_relation of 0 shows the add-friend icon; any other value shows the
                    // more icon instead.
                    if (relation.user_relation == 0) {
                        vb.ivAddFriend.visibility = View.VISIBLE
                        vb.ivMore.visibility = View.GONE
                    }else{
                        vb.ivAddFriend.visibility = View.GONE
                        vb.ivMore.visibility = View.VISIBLE
                    }
                    break
                }

            }
        }
    }

    override fun initListener() {
        super.initListener()
        vb.ivAddFriend.clickThrottleFirst {
            mConversationId?.let {
                // In the callback, code 0 shows an applied toast and 1 shows an added toast; in
                // both cases the add icon is swapped for the more icon.
                viewModel.friendAsk(it){
                    vb.ivAddFriend.visibility = View.GONE
                    vb.ivMore.visibility = View.VISIBLE
                    when(it){
                        0 -> ToastUtils.showLong("已申请")
                        1 -> ToastUtils.showLong("添加成功")
                    }
                }
            }
        }

        vb.ivMore.clickThrottleFirst {
            DialogUtil.showBottomAction2(this,buttons){
                // Matching on the label instead of the index works whether or not 拉黑 was removed;
                // 取消 matches no branch and does nothing.
                when(buttons[it]){
                    "举报" -> toastCenter("举报成功")
                    "拉黑" -> {
                        // Blocking only goes ahead after the user confirms in a second dialog.
                        DialogUtil.showConfirmCancel(this, "是否确定拉黑？"
                            , "确定") {
                            mConversationId?.let {
                                viewModel.blackSet(it,1){
                                    toastCenter("拉黑成功")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The peer ID comes first and the current user second. Setting the array triggers the base
        // observer that loads user info and relations. A null conversation ID becomes the string
        // "null" through toString.
        val data = arrayOf(
            mConversationId.toString(),
            IMHelper.getInstance().getEMClient().currentUser
        )
        viewModel.userIdsLiveData.value = data

    }

    /**
     * Falls back to the raw conversation ID when the map has no entry for the peer or the nickname
     * is empty. For example, a map without the peer makes the title show the peer's ID.
     */
    private fun setDefaultTitle(usersMap: HashMap<String, EMUserInfo>) {
        vb.tvTitle.visibility = View.VISIBLE
        vb.tvTitle.text =
            if (usersMap.containsKey(mConversationId)) {
                if (TextUtils.isEmpty(
                        usersMap[mConversationId]?.nickName)
                ) mConversationId!! else usersMap[mConversationId]?.nickName
            } else {
                mConversationId!!
            }
    }

}
