/*
 * Helpers for list dividers and for closing activities from a given one onward.
 */
package com.misalin.scriptkill.util

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.misalin.base.util.ActivityHelper
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.view.LinearItemDecoration

object Utils {
	fun getRecyclerViewDivider(
		context: Context,
		paddingLeftDp: Float = 0f,
		paddingRightDp: Float = 0f,
		dividerHeightPx: Int = 1,
		@ColorInt dividerColor: Int = ContextCompat.getColor(context, R.color.divider)
	): LinearItemDecoration {
		// Padding is converted from dp to px; the height is already in px; no line is drawn after
		// the last item.
		val decoration =
			LinearItemDecoration.Builder(context).setSpan(dividerHeightPx.toFloat())
				.setLeftPadding(ConvertUtils.dp2px(paddingLeftDp).toFloat())
				.setRightPadding(ConvertUtils.dp2px(paddingRightDp).toFloat())
				.setColor(dividerColor).setShowLastLine(false).build()
		return decoration
	}


	fun finishActivitiesAfter(clazz: Class<out Activity>) {
		val index = ActivityHelper.getAllActivities().indexOfFirst { it.javaClass == clazz }

		// A match at position 0 goes to MainActivity instead; no match (-1) does nothing.
		if (index == 0) {
			MainActivity.toMainActivity()
		} else if (index > 0) {
			// Finishes the match and everything after it, e.g. 5 activities with index 2 closes 4,
			// 3 and 2.
			for (i in (ActivityHelper.getAllActivities().size - 1) downTo index) {
				ActivityHelper.getAllActivities()[i].finish()
			}
		}
	}

}
