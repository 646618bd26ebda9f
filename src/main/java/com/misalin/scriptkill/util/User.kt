/*
 * User profile persisted as JSON, with helpers deriving display text.
 */
package com.misalin.scriptkill.util

import java.util.Calendar

data class User(
	val user_id: String?,
	var hx_pwd: String?,
	var token: String?,
	var nick: String?,
	var header: String?,
	var sex: Int = 0,
	var desc: String?,
	var birthday: String?,
	var city: String?,
	val v: Boolean = false,
	val game_num: Int = 0,
	val game_f_rate: Int = 0,
	val phone: String?,
	val relation: Relation?,
	val album_list: List<Any>?,
	val type: Int = 0,
	var emotion: Int = 0 //0保密1单身2热恋3已婚
) {
	data class Relation(
		val user_relation: Int
	)

	fun getEmotionStr(): String {
		val list = listOf("保密", "单身", "热恋", "已婚")
		/**
		 * Codes outside 0..3 yield an empty string.
		 */
		return if (emotion in 0..list.lastIndex) list[emotion] else ""
	}

	fun getAge(): String {
		// The year before the first dash, e.g. "1995-...", is subtracted from the current calendar
		// year, ignoring month and day; a null or non-numeric year gives "".
		return birthday?.substringBefore("-")?.toIntOrNull()?.let {
			val year: Int = Calendar.getInstance().get(Calendar.YEAR)
			return (year - it).toString()
		}?: ""
	}

}
