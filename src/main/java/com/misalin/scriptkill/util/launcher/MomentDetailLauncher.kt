/*
 * Opens a moment's detail screen by id and reads back a snapshot of that moment's comment count,
 * like count and like state. MomentParams carries the snapshot and can be built straight from a
 * Moment. It writes and reads its own Parcel, so the reply can travel in an intent extra.
 */
package com.misalin.scriptkill.util.launcher

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

import com.misalin.base.common.baseLauncher.BaseActivityResultLauncher
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.ui.mine.moment.MomentDetailActivity

class MomentDetailLauncher(caller: ActivityResultCaller) :
    BaseActivityResultLauncher<String, MomentDetailLauncher.MomentParams>(caller, MomentDetailResultContract()) {

    class MomentDetailResultContract : ActivityResultContract<String, MomentParams?>() {
        override fun createIntent(context: Context, momentId: String?): Intent {
            return Intent(context, MomentDetailActivity::class.java).apply {
                putExtra("moment_id", momentId)
            }
        }

        /**
         * Any result code is accepted here. Only a missing intent, or a missing extra, yields
         * null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): MomentParams? {
            if (intent == null) return null
            return intent.getParcelableExtra(KEY_MOMENT_PARAM)
        }
    }

    companion object{
        const val KEY_MOMENT_PARAM = "key_moment_param"
    }

    data class MomentParams (val momentId: String, val commentCount: Int, val likeCount: Int, val isLike: Boolean) :
        Parcelable {
        /**
         * Copies the id, the two counts and the like flag out of the Moment's nested count and
         * relation objects.
         */
        constructor(moment: Moment) : this(moment.moment_id, moment.count.comment_num, moment.count.like_num, moment.relation.is_like)

        /**
         * Fields are written as string, int, int, int. createFromParcel must read them back in
         * that same order, or the values will be mixed up.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(momentId)
            parcel.writeInt(commentCount)
            parcel.writeInt(likeCount)
            // The boolean is stored as an int: true is written as 1 and false as 0. On reading,
            // any non-zero value counts as true.
            parcel.writeInt(if (isLike) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MomentParams> {
            override fun createFromParcel(parcel: Parcel): MomentParams = MomentParams(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<MomentParams?> = arrayOfNulls(size)
        }
    }
}
