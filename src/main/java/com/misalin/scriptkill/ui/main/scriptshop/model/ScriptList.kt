/*
 * Pairs a possibly null batch of Script entries with an integer end_flag.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

data class ScriptList(
    val end_flag: Int,
    val list: List<Script>?
)
