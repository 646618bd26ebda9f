/*
 * Opens the coupon list screen with a caller-built Bundle and returns the coupons chosen there.
 * The companion keys are shared names for filling that Bundle and for reading the reply.
 */
package com.misalin.scriptkill.util.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

import com.misalin.base.common.baseLauncher.BaseActivityResultLauncher
import com.misalin.scriptkill.base.model.Coupon
import com.misalin.scriptkill.ui.main.game.CouponListActivity

class CouponListLauncher(caller: ActivityResultCaller) :
    BaseActivityResultLauncher<Bundle, List<Coupon>>(caller, CouponListResultContract()) {
    /**
     * The input Bundle is passed through unchanged, so every extra the caller put in reaches the
     * screen.
     */
    class CouponListResultContract : ActivityResultContract<Bundle, List<Coupon>?>() {
        override fun createIntent(context: Context, input: Bundle?): Intent {
            return Intent(context, CouponListActivity::class.java).apply {
                if (input != null) {
                    putExtras(input)
                }
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Coupon>? {
            // A result other than RESULT_OK, or one with no data, maps to null instead of an empty
            // list.
            if (resultCode != Activity.RESULT_OK || intent == null) return null
            // This returns a copy of the parcelable list, or null when the reply has no extra
            // under this key.
            return intent.getParcelableArrayListExtra<Coupon>(KEY_SELECT_COUPONS)?.toList()
        }
    }

    companion object{
        const val KEY_PRICE = "key_price"
        const val KEY_SELECT_COUPONS = "key_select_coupons"
        const val KEY_SELECT_COUPON_IDS = "key_select_coupon_ids"
    }
}
