package com.misalin.scriptkill.ui.im.sys.model

/**
 * 用户和目标用户的关系
 */
data class Relation(var user_relation: Int)
