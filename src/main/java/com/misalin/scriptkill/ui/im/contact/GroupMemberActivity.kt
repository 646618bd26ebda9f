/*
 * Lists a group's members in two lists, each with an add-friend button: admins in recyclerView and
 * everyone else in recyclerViewMember. Loading is a chain of observers. The groupId extra starts
 * getGroup, the group triggers getGroupMembers, and the member ids trigger both a user-info
 * request and a relation request. The user-info map is sorted into the two adapters by owner, the
 * admin list or an ext JSON "type" of 2. Relations go to both adapters, and the shared addFriend
 * marks a row as relation 1 once a friend request returns.
 */
package com.misalin.scriptkill.ui.im.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.hyphenate.chat.EMUserInfo
import com.misalin.base.common.BaseVmActivity
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.UserRelation
import com.misalin.scriptkill.databinding.ActivityGroupMemberBinding
import com.misalin.scriptkill.ui.im.chat.viewmodel.ChatGroupViewModel
import com.misalin.scriptkill.ui.im.contact.adapter.GroupContactAdapter
import org.json.JSONObject

class GroupMemberActivity : BaseVmActivity<ChatGroupViewModel, ActivityGroupMemberBinding>() {
    /**
     * Holds ordinary members and is shown in recyclerViewMember.
     */
    private val mAdapterMember = GroupContactAdapter().apply {
        // Only clicks on the ivAddFriend view act. The callback's adapter is cast back so
        // addFriend can read the item and update that row.
        setOnItemClickListener { adapter, view, position ->
            if (view.id == R.id.ivAddFriend) {
                addFriend(adapter as GroupContactAdapter, position)
            }
        }
    }
    /**
     * Holds the owner and admins and is shown in recyclerView.
     */
    private val mAdapter = GroupContactAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            if (view.id == R.id.ivAddFriend) {
                addFriend(adapter as GroupContactAdapter, position)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vb.recyclerViewMember.adapter = mAdapterMember
        vb.recyclerView.adapter = mAdapter
        // Without the extra nothing is requested, and both lists stay empty.
        intent.getStringExtra("groupId")?.let {
            viewModel.getGroup(it)
        }
    }

    override fun observe() {
        super.observe()
        viewModel.chatGroupLiveData.observe(this) { group ->
            val groupId = group.groupId
            viewModel.getGroupMembers(groupId, null, true)
        }
        // The same ids start two separate requests, so relations and user info may arrive in
        // either order.
        viewModel.userIdsLiveData.observe(this) { userIds ->
            viewModel.chatUserRepository.getUserInfo(userIds)
            viewModel.getUsersRelation(userIds)
        }
        viewModel.chatUserRepository.usersInfoLiveData.observe(this){map->
            val dataNormal = ArrayList<EMUserInfo>()
            val dataAdmin = ArrayList<EMUserInfo>()
            // The group value is already set here, because member ids are only requested from the
            // chatGroupLiveData observer.
            val emGroup = viewModel.chatGroupLiveData.value
            val adminList = emGroup?.adminList
            val owner = viewModel.chatGroupLiveData.value?.owner
            map?.let {
                for (entry in map.entries) {
                    var find = false
                    // "find" records whether this user already landed in the admin list, so they
                    // are not also added as ordinary.
                    if (TextUtils.equals(owner, entry.key)) {
                        dataAdmin.add(entry.value)
                        find = true
                    }
                    adminList?.let{
                        for (item in adminList) {
                            if (TextUtils.equals(item, entry.key)) {
                                dataAdmin.add(entry.value)
                                find = true
                                break
                            }
                        }
                    }
                    // A non-JSON ext makes the JSONObject constructor throw.
                    val ext = entry.value.ext
                    if(ext != null&& !TextUtils.isEmpty(ext)){
                        val extJsonObj = JSONObject(ext)
                        if(extJsonObj.has("type")){
                            // For example, with owner A, admins [B], C whose ext is {"type":2} and
                            // plain D, the admin list gets A, B and C, and D is ordinary.
                            if(!find && extJsonObj.optInt("type")==2){
                                dataAdmin.add(entry.value)
                                find = true
                            }
                        }
                    }
                    if(!find){
                        dataNormal.add(entry.value)
                    }
                }
            }
            // Both lists are replaced in full each time the user-info map arrives.
            mAdapterMember.setList(dataNormal)
            mAdapter.setList(dataAdmin)
        }
        viewModel.usersRelationLiveData.observe(this){
            // Both adapters receive the whole relation list, not a split by admin status.
            mAdapterMember.setRelation(it.list as ArrayList<UserRelation>)
            mAdapter.setRelation(it.list as ArrayList<UserRelation>)
        }
    }

    /**
     * The item is read by position from whichever adapter was clicked. Code 0 and code 1 each show
     * their own toast. Any other code shows nothing, but the row is still marked.
     */
    private fun addFriend(adapter: GroupContactAdapter, position: Int) {
        val item = adapter.getItem(position)
        viewModel.friendAsk(item.userId) {
            when (it) {
                0 -> ToastUtils.showLong("已申请")
                1 -> ToastUtils.showLong("添加成功")
            }
            // The position captured at click time is the one that gets updated.
            adapter.notifyItemRelation(UserRelation(item.userId, 1), position)
        }

    }

    companion object {
        /**
         * The group id travels under the "groupId" key that init reads.
         */
        fun start(context: Context, groupId: String) {
            val intent = Intent(context, GroupMemberActivity::class.java)
            intent.putExtra("groupId", groupId)
            context.startActivity(intent)
        }
    }
}
