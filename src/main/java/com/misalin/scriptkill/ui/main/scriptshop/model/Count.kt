/*
 * Makes a script's two counters Parcelable. writeToParcel and createFromParcel both go gaming_num
 * then comment_num. That order must stay the same on both sides, because two swapped ints still
 * read without error but land in the wrong fields.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A script's counters: games being gathered and comments.
 */
data class Count(
    val gaming_num: Int,
    val comment_num: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gaming_num)
        parcel.writeInt(comment_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Count> {
        override fun createFromParcel(parcel: Parcel): Count {
            return Count(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Count?> {
            return arrayOfNulls(size)
        }
    }
}
