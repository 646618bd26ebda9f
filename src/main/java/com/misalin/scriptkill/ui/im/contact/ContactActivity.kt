/*
 * Shows pending friend requests and current friends in one list, with pull-to-refresh. getData
 * starts both view model requests, and each result arrives through its own LiveData observer. Each
 * observer stops the refresh spinner, passes its list to the shared adapter (requests to setList,
 * friends to setData) and switches the empty view on the adapter's total item count. Row actions
 * come back from the adapter: a tap opens a single chat, delete removes a friend, and agree or
 * ignore send friendSet and then reload both lists.
 */
package com.misalin.scriptkill.ui.im.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.listener.OnItemSelectedListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.misalin.scriptkill.base.model.FriendInfo
import com.misalin.scriptkill.databinding.ActivityContactBinding
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.contact.adapter.ContactAdapter
import com.misalin.scriptkill.ui.im.contact.viewModel.ContactViewModel

class ContactActivity : BaseVmActivity<ContactViewModel, ActivityContactBinding>(),
    OnItemSelectedListener, OnRefreshListener {
    /**
     * A single adapter holds both the request rows and the friend rows.
     */
    private val mAdapter = ContactAdapter()
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vb.refresh.setOnRefreshListener(this@ContactActivity)
        vb.recyclerView.adapter = mAdapter
        mAdapter.setSelectedListener(this)
        getData()
    }

    override fun observe() {
        super.observe()
        // Both observers run the same empty check, so after each response the empty view reflects
        // everything the adapter holds at that moment. A null value fails at the !! operator.
        viewModel.friendAskListLiveData.observe(this) {
            vb.refresh.finishRefresh()
            mAdapter.setList(it!!.list)
            if (mAdapter.itemCount > 0) {
                vb.emptyErrorView.success()
            } else {
                vb.emptyErrorView.empty()
            }
        }
        viewModel.friendListLiveData.observe(this) {
            vb.refresh.finishRefresh()
            mAdapter.setData(it!!.list)
            if (mAdapter.itemCount > 0) {
                vb.emptyErrorView.success()
            } else {
                vb.emptyErrorView.empty()
            }
        }
    }

    /**
     * The row position goes to getFriendItem to find the chat partner's id.
     */
    override fun onItemClick(pos: Int) {
        IMHelper.getInstance().startChatActivity(
            this,
            mAdapter.getFriendItem(pos).user_id,
            IMConstant.CHATTYPE_SINGLE
        )
    }

    override fun onItemDeleteClick(pos: Int) {
        // The item is taken before the request so the callback removes that same object; the row
        // is only announced as removed if it was actually in the list, with the friends title
        // above it when it was the last friend.
        val item = mAdapter.getFriendItem(pos)
        viewModel.friendDel(item.user_id) {
            // If the adapter's data is not an ArrayList, the safe cast gives null, so nothing is
            // removed or announced.
            val data = mAdapter.data as? ArrayList<FriendInfo?>
            if (data?.remove(item) == true) {
                mAdapter.notifyItemRemoved(pos)
                if (data.isEmpty()) mAdapter.notifyItemRemoved(pos - 1)
            }
        }
    }

    override fun onAddFriendAgree(userId: String, pos: Int) {
        // Status 1 is sent for agree; after success both lists are fetched again.
        viewModel.friendSet(userId, 1) {
            getData()
        }
    }

    override fun onAddFriendIgnore(userId: String, pos: Int) {
        // Same as agree, but with status 2.
        viewModel.friendSet(userId, 2) {
            getData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    /**
     * The two requests are independent, so either response may arrive first and stop the refresh.
     */
    private fun getData() {
        viewModel.getFriendAskList()
        viewModel.getFriendList()
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, ContactActivity::class.java)
            context.startActivity(intent)
        }
    }
}
