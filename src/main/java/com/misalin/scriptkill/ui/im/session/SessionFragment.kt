package com.misalin.scriptkill.ui.im.session

import android.view.View
import com.hyphenate.chat.EMConversation
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.listener.OnItemSelectedListener
import com.misalin.base.util.Event
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.misalin.scriptkill.databinding.FragmentSessionBinding
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.contact.ContactActivity
import com.misalin.scriptkill.ui.im.session.adapter.SessionAdapter
import com.misalin.scriptkill.ui.im.session.viewmodel.SessionViewModel
import com.misalin.scriptkill.ui.im.sys.SysNoticeNewsMsgActivity
import com.misalin.scriptkill.util.EVENT_DELETE_SESSION
import com.misalin.scriptkill.util.EVENT_REFRESH_SESSION
import com.misalin.scriptkill.util.EVENT_SEND_MSG
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息：会话列表（单聊、车群），好友入口和通知入口
 */
class SessionFragment : BaseVmFragment<SessionViewModel, FragmentSessionBinding>(),
    OnItemSelectedListener, OnRefreshListener {

    private val mAdapter = SessionAdapter()

    override fun registerEventBus() = true

    override fun initView() {
        vb.recyclerView.adapter = mAdapter
        mAdapter.setSelectedListener(this)
        vb.refresh.setOnRefreshListener(this)
        vb.ivFriends.clickThrottleFirst {
            ContactActivity.startActivity(requireContext())
        }
        vb.llNotice.clickThrottleFirst {
            SysNoticeNewsMsgActivity.startActivity(requireContext())
        }
    }

    override fun observe() {
        super.observe()
        viewModel.sessionsLiveData.observe(viewLifecycleOwner) {
            vb.refresh.finishRefresh()
            mAdapter.setData(it)
            if (mAdapter.itemCount > 0) vb.emptyErrorView.success() else vb.emptyErrorView.empty()
        }
        viewModel.chatUserRepository.usersInfoLiveData.observe(viewLifecycleOwner) {
            it?.let { mAdapter.updateUsersInfo(it) }
        }
        viewModel.groupsInfoLiveData.observe(viewLifecycleOwner) {
            mAdapter.updateGroupsInfo(it)
        }
        viewModel.unreadNumLiveData.observe(viewLifecycleOwner) {
            vb.tvUnreadNotice.visibility = if (it > 0) View.VISIBLE else View.GONE
            vb.tvUnreadNotice.text = if (it > 99) "99+" else it.toString()
        }
    }

    // 回到消息页时刷新会话和通知数
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        viewModel.getSessions()
        viewModel.getUnreadNewsNum()
    }

    override fun onItemClick(pos: Int) {
        val item = mAdapter.getItem(pos)
        IMHelper.getInstance().startChatActivity(
            requireContext(),
            item.conversationId(),
            if (item.type == EMConversation.EMConversationType.GroupChat) IMConstant.CHATTYPE_GROUP else IMConstant.CHATTYPE_SINGLE
        )
    }

    override fun onItemDeleteClick(pos: Int) {
        viewModel.deleteSession(mAdapter.getItem(pos).conversationId())
        viewModel.getSessions()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    /**
     * 6 消息发出、7 会话有变化：刷新；8 退出车群：删除该会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<Any?>) {
        when (event.code) {
            EVENT_SEND_MSG, EVENT_REFRESH_SESSION -> viewModel.getSessions()
            EVENT_DELETE_SESSION -> (event.data as? String)?.let {
                viewModel.deleteSession(it)
                viewModel.getSessions()
            }
        }
    }

    companion object {
        fun newInstance() = SessionFragment()
    }
}
