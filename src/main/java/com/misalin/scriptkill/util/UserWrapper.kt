/*
 * Pairs a user profile with optional share information.
 */
package com.misalin.scriptkill.util

import com.misalin.scriptkill.base.model.ShareInfo

data class UserWrapper(
	val info: User, val share_info: ShareInfo?
)
