/*
 * Keeps the current user in memory, lazily loaded from and written back to a JSON preference
 * entry; login state requires a stored user with a non-empty token.
 */
package com.misalin.scriptkill.util

import android.content.Context
import com.google.gson.Gson
import com.misalin.base.ext.parseObject
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.SpUtil
import com.misalin.scriptkill.ui.login.LoginActivity

object UserManager {

	private const val KEY_USER = "currentUser"

	private var _currentUser: User? = null
	val token: String
		get() = currentUser?.token ?: ""

	val hx_pwd: String
		get() = currentUser?.hx_pwd ?: ""

	val currentUser: User?
		get() {
			// Reloads only while the cache is null, so after logout each access re-reads the
			// removed entry.
			return _currentUser ?: kotlin.run {
				_currentUser = SpUtil.get(KEY_USER, "").parseObject(User::class.java)
				_currentUser
			}

		}

	fun saveUser(user: User?) {
		when (user) {
			null -> {
				SpUtil.remove(KEY_USER)
			}
			else -> {
				SpUtil.put(KEY_USER, Gson().toJson(user))
			}
		}

		// A null user clears both the cache and the store, which logs the user out.
		_currentUser = user
	}


	val isLogin: Boolean // 是否登录
		get() = currentUser != null && token.isNotEmpty()


	fun clearUserInfo() {
		saveUser(null)
	}

	fun checkLogin(context: Context, invoke: () -> Unit) {
		if (isLogin) {
			invoke()
		} else {
			"请先登录".toastCenter()
			LoginActivity.start(context)
		}
	}
}
