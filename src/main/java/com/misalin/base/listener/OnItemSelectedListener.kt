/*
 * Callbacks for list item selection, clicks, deletion and friend request replies; each method has
 * an empty body, so an implementer overrides only what it uses.
 */
package com.misalin.base.listener

/**
 * 文件注释：item选中的回调事件
 */
interface OnItemSelectedListener {

    fun onItemSelect(pos: Int) {}

    fun onItemSelect(parentPos: Int, pos: Int, childPos: Int) {}

    fun onItemClick(pos: Int) {}

    /**
     * 同意添加好友
     */
    fun onAddFriendAgree(userId:String, pos: Int) {}

    /**
     * 忽略好友
     */
    fun onAddFriendIgnore(userId:String, pos: Int) {}

    /**
     * 删除item
     */
    fun onItemDeleteClick(pos: Int){}

}
