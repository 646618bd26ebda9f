package com.misalin.scriptkill.ui.main.home.model

/**
 * 包裹剧本列表的对象
 *
 * @param isRefresh 是否来自刷新
 * @param hasMore 为true表示有更多，false为无更多
 * @param data 剧本列表
 */
data class HomeScriptWrapper(val isRefresh: Boolean,  val hasMore: Boolean,  val data: List<ListItem>)
